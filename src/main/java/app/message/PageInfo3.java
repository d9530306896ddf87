/*
 * Holds a two-field message, an int page number and a cursor value, and converts it to and from
 * the protobuf wire format. Instances are built through Builder, whose setters go through the
 * static ...For helpers to the private setters, or decoded from bytes with parseFrom. The writer
 * and the size method skip a zero number and an empty cursor, so those values take no bytes. The
 * dispatcher method handles each operation named by its enum argument: new instances, builders,
 * merging, stream decoding and the shared parser.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageInfo3 extends O0u3007ou3007.u3007u3007_2 implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Built once at class load and returned by both default-instance accessors; Builder starts from
   * it and parseFrom passes it in.
   */
  public static final PageInfo3 DEFAULT_INSTANCE = new PageInfo3();
  /**
   * Created lazily in the GET_PARSER case; volatile, so a parser assigned under the class lock is
   * visible to threads that read it without the lock.
   */
  public static volatile com.google.protobuf.Parser PARSER;
  /**
   * Starts as the shared static default value; VISIT treats the cursor as set only when it is a
   * different reference from that default.
   */
  public O0u3007ou3007.u3007oO_2 cursor_ = O0u3007ou3007.u3007oO_2.〇00oOOo;
  public int pageNumber_;

  static {
    // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual order.
    DEFAULT_INSTANCE.o8o0();
  }

  /**
   * Accepts any int, including negatives; zero cannot be told apart from unset on the wire,
   * because the writer skips it.
   */
  private void setPageNumber(int value) {

    this.pageNumber_ = value;
  }

  public static void setPageNumberFor(PageInfo3 instance, int value) {
    instance.setPageNumber(value);
  }

  /**
   * A null value throws NullPointerException and leaves the current cursor unchanged.
   */
  private void setCursor(O0u3007ou3007.u3007oO_2 value) {
    if (value != null) {
      this.cursor_ = value;
      return;
    }
    throw new NullPointerException();
  }

  public static void setCursorFor(PageInfo3 instance, O0u3007ou3007.u3007oO_2 value) {
    instance.setCursor(value);
  }

  public static PageInfo3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static PageInfo3 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser parser() {
    return DEFAULT_INSTANCE.O〇〇〇o();
  }

  public int getPageNumber() {
    return this.pageNumber_;
  }

  public O0u3007ou3007.u3007oO_2 getCursor() {
    return this.cursor_;
  }

  public static final class Builder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2 implements com.google.protobuf.MessageLiteOrBuilder {
    public Builder() {
      super(PageInfo3.getDefaultInstance());
    }

    public Builder setPageNumber(int value) {
      // Each builder setter calls this before writing to the message held in 〇00oOOo, then returns
      // the builder for chaining.
      〇8〇0();
      PageInfo3.setPageNumberFor((PageInfo3) this.〇00oOOo, value);
      return this;
    }

    public Builder setCursor(O0u3007ou3007.u3007oO_2 value) {
      〇8〇0();
      PageInfo3.setCursorFor((PageInfo3) this.〇00oOOo, value);
      return this;
    }
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.〇o0〇o0();
  }

  public static PageInfo3 parseFrom(O0u3007ou3007.u3007oO_2 data) throws InvalidProtocolBufferException {
    return (PageInfo3) O0u3007ou3007.u3007u3007_2.O〇0O8Oo(DEFAULT_INSTANCE, data);
  }

  @Override
  public void 〇〇(CodedOutputStream output)
      throws CodedOutputStream.OutOfSpaceException {
    // Field 1 is written only when nonzero, and the decoder reads it back under tag 8, which is (1
    // << 3) | 0 for a varint.
    if (this.pageNumber_ != 0) {
      output.O8(1, this.pageNumber_);
    }
    // A non-empty cursor goes out as field 2, and the decoder reads it back under tag 18, which is
    // (2 << 3) | 2 for a length-delimited value.
    if (!this.cursor_.isEmpty()) {
      output.〇O〇(2, this.cursor_);
    }

  }

  @Override
  public int O8〇oO8〇88() {
    // OO〇8 caches the size: -1 means not yet computed, and any other value is returned at once.
    int size = this.OO〇8;
    if (size != -1) {
      return size;
    }
    size = 0;
    // Follows the same field order and skip rules as 〇〇, so the computed size matches the bytes
    // that are written.
    if (this.pageNumber_ != 0) {
      size = 0 + CodedOutputStream.〇O8O00oo〇(1, this.pageNumber_);
    }
    if (!this.cursor_.isEmpty()) {
      size += CodedOutputStream.〇O(2, this.cursor_);
    }
    this.OO〇8 = size;
    return size;
  }

  @Override
  public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 method, Object arg0, Object arg1) {
    boolean otherNonZero = false;
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new PageInfo3();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new Builder();
      case VISIT:
        O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor = (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
        PageInfo3 other = (PageInfo3) arg1;
        boolean thisNonZero;
        // For the int, presence means nonzero, so 0 counts as absent on both sides.
        if (this.pageNumber_ != 0) {
          thisNonZero = true;
        } else {
          thisNonZero = false;
        }
        int current = this.pageNumber_;
        if (other.pageNumber_ != 0) {
          otherNonZero = true;
        }
        this.pageNumber_ = visitor.〇oO(thisNonZero, current, otherNonZero, other.pageNumber_);
        // Cursor presence is a reference comparison against the shared default, not an isEmpty
        // check.
        this.cursor_ = visitor.〇o0〇o0(this.cursor_ != O0u3007ou3007.u3007oO_2.〇00oOOo, this.cursor_, other.cursor_ != O0u3007ou3007.u3007oO_2.〇00oOOo, other.cursor_);
        O0u3007ou3007.u3007u3007_2.Oo0_2 sharedVisitor = O0u3007ou3007.u3007u3007_2.Oo0_2.O8〇oO8〇88;
        return this;
      case MERGE_FROM_STREAM:
        O0u3007ou3007.Oo0_2 input = (O0u3007ou3007.Oo0_2) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tags until tag 0, or until OoO08o returns false for an unlisted tag; a repeated
        // tag 8 or 18 overwrites the earlier value.
        while (!done) {
          try {
            int tag = input.〇O8O00oo〇();
            if (tag != 0) {
              if (tag == 8) {
                this.pageNumber_ = input.〇oO00O();
                continue;
              }
              if (tag == 18) {
                this.cursor_ = input.〇〇();
                continue;
              }
              if (input.OoO08o(tag)) {
                continue;
              }
            }
            done = true;
          } catch (InvalidProtocolBufferException e) {
            // Decoding errors leave as an unchecked RuntimeException; an IOException is first
            // wrapped in InvalidProtocolBufferException with its message.
            throw new RuntimeException(e.〇o〇0O〇0O(this));
          } catch (IOException ioe) {
            throw new RuntimeException(new InvalidProtocolBufferException(ioe.getMessage()).〇o〇0O〇0O(this));
          } catch(Throwable _t) {
            throw _t;
          }
        }
      // When the loop ends, control falls through from MERGE_FROM_STREAM and returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // Double-checked locking: the outer test skips the lock once PARSER is set, and the inner
        // test keeps two threads from both creating it.
        if (PARSER == null) {
          synchronized (PageInfo3.class) {
            if (PARSER == null) {
              PARSER = new O0u3007ou3007.u3007u3007_2.u3007O8_2(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
  }

}
