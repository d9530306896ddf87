/*
 * Holds a one-field message, an int page size carried as field number 2, and converts it to and
 * from the protobuf wire format. Builder writes the value through the static setPageSizeFor
 * helper, and parseFrom decodes bytes against the default instance. A zero size is neither written
 * nor counted by the size method. The dispatcher method handles each enum-named operation,
 * including stream decoding and lazy parser creation.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageSize extends O0u3007ou3007.u3007u3007_2 implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Built once at class load; getDefaultInstance and the Builder constructor both use it.
   */
  public static final PageSize DEFAULT_INSTANCE = new PageSize();
  /**
   * Assigned once under the class lock in GET_PARSER; volatile so readers outside the lock see the
   * assigned parser.
   */
  public static volatile com.google.protobuf.Parser PARSER;
  public int pageSize_;

  static {
    // Runs after DEFAULT_INSTANCE exists, since static initializers run in textual order.
    DEFAULT_INSTANCE.o8o0();
  }

  /**
   * Any int is accepted; 0 is not written, so it reads back as unset.
   */
  private void setPageSize(int value) {

    this.pageSize_ = value;
  }

  public static void setPageSizeFor(PageSize instance, int value) {
    instance.setPageSize(value);
  }

  public static PageSize getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public int getPageSize() {
    return this.pageSize_;
  }

  public static final class Builder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2 implements com.google.protobuf.MessageLiteOrBuilder {
    public Builder() {
      super(PageSize.getDefaultInstance());
    }

    public Builder setPageSize(int value) {
      // Called before the write on the message held in 〇00oOOo; the builder is returned for
      // chaining.
      〇8〇0();
      PageSize.setPageSizeFor((PageSize) this.〇00oOOo, value);
      return this;
    }
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.〇o0〇o0();
  }

  public static PageSize parseFrom(O0u3007ou3007.u3007oO_2 data) throws InvalidProtocolBufferException {
    return (PageSize) O0u3007ou3007.u3007u3007_2.O〇0O8Oo(DEFAULT_INSTANCE, data);
  }

  @Override
  public void 〇〇(CodedOutputStream output)
      throws CodedOutputStream.OutOfSpaceException {
    // Uses field number 2 with no field 1; the decoder matches tag 16, (2 << 3) | 0 for a varint.
    if (this.pageSize_ != 0) {
      output.O8(2, this.pageSize_);
    }

  }

  @Override
  public int O8〇oO8〇88() {
    // -1 marks the size as not yet computed; any other cached value is returned at once.
    int size = this.OO〇8;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (this.pageSize_ != 0) {
      size = 0 + CodedOutputStream.〇O8O00oo〇(2, this.pageSize_);
    }
    this.OO〇8 = size;
    return size;
  }

  @Override
  public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 method, Object arg0, Object arg1) {
    boolean otherNonZero = false;
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new PageSize();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new Builder();
      case VISIT:
        O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor = (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
        PageSize other = (PageSize) arg1;
        boolean thisNonZero;
        // A zero size counts as absent when the visitor merges the two values.
        if (this.pageSize_ != 0) {
          thisNonZero = true;
        } else {
          thisNonZero = false;
        }
        int current = this.pageSize_;
        if (other.pageSize_ != 0) {
          otherNonZero = true;
        }
        this.pageSize_ = visitor.〇oO(thisNonZero, current, otherNonZero, other.pageSize_);
        O0u3007ou3007.u3007u3007_2.Oo0_2 sharedVisitor = O0u3007ou3007.u3007u3007_2.Oo0_2.O8〇oO8〇88;
        return this;
      case MERGE_FROM_STREAM:
        O0u3007ou3007.Oo0_2 input = (O0u3007ou3007.Oo0_2) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.〇O8O00oo〇();
            // Only tag 16 is read; a field-1 value or any other tag goes to OoO08o, and a false
            // result or tag 0 ends the loop.
            if (tag != 0) {
              if (tag == 16) {
                this.pageSize_ = input.〇oO00O();
                continue;
              }
              if (input.OoO08o(tag)) {
                continue;
              }
            }
            done = true;
          } catch (InvalidProtocolBufferException e) {
            // Decoding failures become RuntimeException; an IOException is first wrapped in
            // InvalidProtocolBufferException carrying its message.
            throw new RuntimeException(e.〇o〇0O〇0O(this));
          } catch (IOException ioe) {
            throw new RuntimeException(new InvalidProtocolBufferException(ioe.getMessage()).〇o〇0O〇0O(this));
          } catch(Throwable _t) {
            throw _t;
          }
        }
      // MERGE_FROM_STREAM falls through to here after its loop, so it returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // The outer check skips the lock once PARSER is set; the inner check stops a second thread
        // from creating another parser.
        if (PARSER == null) {
          synchronized (PageSize.class) {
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
