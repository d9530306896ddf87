/*
 * Holds a message with an int page index and a payload value, and converts it to and from the
 * protobuf wire format. Builder setters reach the private setters through the static ...For
 * helpers, while parseFrom and the lazily built parser decode bytes against the default instance.
 * The writer and the size method both leave out a zero index and an empty payload. The dispatcher
 * method handles each operation named by its enum argument: instances, builders, merging and
 * stream decoding.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageRecord extends O0u3007ou3007.u3007u3007_2 implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Built once at class load and returned by getDefaultInstance; Builder and parseFrom both start
   * from it.
   */
  public static final PageRecord DEFAULT_INSTANCE = new PageRecord();
  /**
   * Set at most once inside the GET_PARSER case; volatile makes the assignment visible to
   * lock-free readers.
   */
  public static volatile com.google.protobuf.Parser PARSER;
  public int pageIndex_;
  /**
   * Begins as the shared static default value; VISIT counts the payload as present only when it is
   * a different reference from it.
   */
  public O0u3007ou3007.u3007oO_2 payload_ = O0u3007ou3007.u3007oO_2.〇00oOOo;

  static {
    // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in textual order.
    DEFAULT_INSTANCE.o8o0();
  }

  /**
   * Any int is accepted; a value of 0 is not written, so it reads back the same as an unset index.
   */
  private void setPageIndex(int value) {
    this.pageIndex_ = value;
  }

  public static void setPageIndexFor(PageRecord instance, int value) {
    instance.setPageIndex(value);
  }

  /**
   * A null payload throws NullPointerException, and the previous value is kept.
   */
  private void setPayload(O0u3007ou3007.u3007oO_2 value) {
    if (value != null) {
      this.payload_ = value;
      return;
    }
    throw new NullPointerException();
  }

  public static void setPayloadFor(PageRecord instance, O0u3007ou3007.u3007oO_2 value) {
    instance.setPayload(value);
  }

  public static PageRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public int getPageIndex() {
    return this.pageIndex_;
  }

  public O0u3007ou3007.u3007oO_2 getPayload() {
    return this.payload_;
  }

  public static final class Builder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2 implements com.google.protobuf.MessageLiteOrBuilder {
    public Builder() {
      super(PageRecord.getDefaultInstance());
    }

    public Builder setPageIndex(int value) {
      // Runs before every builder mutation; the write goes to the message held in 〇00oOOo.
      〇8〇0();
      PageRecord.setPageIndexFor((PageRecord) this.〇00oOOo, value);
      return this;
    }

    public Builder setPayload(O0u3007ou3007.u3007oO_2 value) {
      〇8〇0();
      PageRecord.setPayloadFor((PageRecord) this.〇00oOOo, value);
      return this;
    }
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.〇o0〇o0();
  }

  public static PageRecord parseFrom(O0u3007ou3007.u3007oO_2 data) throws InvalidProtocolBufferException {
    return (PageRecord) O0u3007ou3007.u3007u3007_2.O〇0O8Oo(DEFAULT_INSTANCE, data);
  }

  @Override
  public void 〇〇(CodedOutputStream output)
      throws CodedOutputStream.OutOfSpaceException {
    // Index 1 is emitted only when nonzero; it decodes under tag 8, (1 << 3) | 0 for a varint.
    if (this.pageIndex_ != 0) {
      output.O8(1, this.pageIndex_);
    }
    // Only a non-empty payload is emitted, as field 2; it decodes under tag 18, (2 << 3) | 2 for a
    // length-delimited value.
    if (!this.payload_.isEmpty()) {
      output.〇O〇(2, this.payload_);
    }

  }

  @Override
  public int O8〇oO8〇88() {
    // -1 in OO〇8 means the size has not been computed yet; any other cached value is returned
    // directly.
    int size = this.OO〇8;
    if (size != -1) {
      return size;
    }
    size = 0;
    // Applies the same skip rules and field order as 〇〇, keeping the size equal to the bytes
    // written.
    if (this.pageIndex_ != 0) {
      size = 0 + CodedOutputStream.〇O8O00oo〇(1, this.pageIndex_);
    }
    if (!this.payload_.isEmpty()) {
      size += CodedOutputStream.〇O(2, this.payload_);
    }
    this.OO〇8 = size;
    return size;
  }

  @Override
  public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 method, Object arg0, Object arg1) {
    boolean otherNonZero = false;
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new PageRecord();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new Builder();
      case VISIT:
        O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor = (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
        PageRecord other = (PageRecord) arg1;
        boolean thisNonZero;
        // A zero index counts as absent when the visitor combines the two messages.
        if (this.pageIndex_ != 0) {
          thisNonZero = true;
        } else {
          thisNonZero = false;
        }
        int current = this.pageIndex_;
        if (other.pageIndex_ != 0) {
          otherNonZero = true;
        }
        this.pageIndex_ = visitor.〇oO(thisNonZero, current, otherNonZero, other.pageIndex_);
        // Presence here is a reference comparison against the shared default, not an isEmpty test.
        this.payload_ = visitor.〇o0〇o0(this.payload_ != O0u3007ou3007.u3007oO_2.〇00oOOo, this.payload_, other.payload_ != O0u3007ou3007.u3007oO_2.〇00oOOo, other.payload_);
        O0u3007ou3007.u3007u3007_2.Oo0_2 sharedVisitor = O0u3007ou3007.u3007u3007_2.Oo0_2.O8〇oO8〇88;
        return this;
      case MERGE_FROM_STREAM:
        O0u3007ou3007.Oo0_2 input = (O0u3007ou3007.Oo0_2) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        // Tag 0 ends the loop, as does a false result from OoO08o for any unlisted tag; a repeated
        // field overwrites the earlier value.
        while (!done) {
          try {
            int tag = input.〇O8O00oo〇();
            if (tag != 0) {
              if (tag == 8) {
                this.pageIndex_ = input.〇oO00O();
                continue;
              }
              if (tag == 18) {
                this.payload_ = input.〇〇();
                continue;
              }
              if (input.OoO08o(tag)) {
                continue;
              }
            }
            done = true;
          } catch (InvalidProtocolBufferException e) {
            // Checked decoding failures become RuntimeException; an IOException is first converted
            // to InvalidProtocolBufferException carrying its message.
            throw new RuntimeException(e.〇o〇0O〇0O(this));
          } catch (IOException ioe) {
            throw new RuntimeException(new InvalidProtocolBufferException(ioe.getMessage()).〇o〇0O〇0O(this));
          } catch(Throwable _t) {
            throw _t;
          }
        }
      // After decoding, MERGE_FROM_STREAM falls through to here and returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // The unlocked test avoids locking once PARSER exists; the locked test keeps two threads
        // from building it twice.
        if (PARSER == null) {
          synchronized (PageRecord.class) {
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
