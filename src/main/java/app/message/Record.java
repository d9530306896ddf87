/*
 * Holds a three-field message, an int count, a nested Header detail and a byte-string label, in
 * the same protocol buffer pattern as Options. It has a shared immutable default instance and a
 * lazily created parser, and dynamicMethod picks each operation through a chain of enum
 * comparisons. Unlike the other fields, detail_ may be null, meaning unset: getDetail then returns
 * Header.getInstance(), and serialization writes field 2 only when detail_ is non-null. When field
 * 2 appears more than once on the wire, the later value is merged into the Header already held
 * instead of replacing it.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import app.message.ByteString;
import app.message.CodedInput;
import app.message.ExtensionRegistry;
import app.message.GeneratedMessage;
import app.message.MessageOrBuilder;
import app.message.Parser;

public final class Record
  extends GeneratedMessage
  implements MessageOrBuilder
{
  /**
   * Volatile for the double-checked lock in the GET_PARSER branch, which creates the parser on
   * first request.
   */
  public static volatile Parser PARSER;
  public static final Record defaultInstance = new Record();
  public Header detail_;
  public int count_;
  public ByteString label_ = ByteString.EMPTY;

  static {
    // Static initializers run in source order, so defaultInstance is already assigned when this
    // runs.
    defaultInstance.makeImmutable();
  }

  private void setCount(int i) {
    this.count_ = i;
  }

  public final void setDetail(Header header) {
    // A null header raises a NullPointerException via throw null, so detail_ only becomes null by
    // never being set.
    if (header != null) {
      this.detail_ = header;
      return;
    }
    throw null;
  }

  public final void setLabel(ByteString byteString) {
    if (byteString != null) {
      this.label_ = byteString;
      return;
    }
    throw null;
  }

  public static Record getDefaultInstance() {
    return defaultInstance;
  }

  public static Builder newBuilder() {
    return (Builder) defaultInstance.toBuilder();
  }

  public static Record parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return (Record) GeneratedMessage.parseMessage(defaultInstance, byteString);
  }

  // Runs the generated-message operations: instances, builders, visiting, stream merging and the parser.
  @Override
  public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    // z ends the merge loop and, in the VISIT branch, serves as the presence flag for the other
    // record's label; z2 is the other record's count flag and starts true. Only one branch runs
    // per call, so each branch sees them at these starting values.
    boolean z = false;
    boolean z2 = true;
    if (methodToInvoke != MethodToInvoke.NEW_MUTABLE_INSTANCE) {
      if (methodToInvoke != MethodToInvoke.IS_INITIALIZED) {
        if (methodToInvoke != MethodToInvoke.MAKE_IMMUTABLE) {
          if (methodToInvoke != MethodToInvoke.NEW_BUILDER) {
            if (methodToInvoke != MethodToInvoke.VISIT) {
              if (methodToInvoke != MethodToInvoke.MERGE_FROM_STREAM) {
                if (methodToInvoke != MethodToInvoke.GET_DEFAULT_INSTANCE) {
                  if (methodToInvoke == MethodToInvoke.GET_PARSER) {
                    if (PARSER == null) {
                      synchronized (Record.class) {
                        if (PARSER == null) {
                          PARSER = new DefaultParser(defaultInstance);
                        }
                      }
                    }
                    return PARSER;
                  }
                  throw new UnsupportedOperationException();
                }
                return defaultInstance;
              }
              CodedInput codedInput = (CodedInput) obj;
              ExtensionRegistry extensionRegistry = (ExtensionRegistry) obj2;
              // Tags: 8 is (1<<3)|0, count as a varint; 18 is (2<<3)|2, detail as a
              // length-delimited message; 26 is (3<<3)|2, label as bytes. A tag of 0 or a false
              // skipField ends the loop, and any other tag is skipped.
              while (!z) {
                try {
                  int tag = codedInput.readTag();
                  if (tag != 0) {
                    if (tag == 8) {
                      this.count_ = codedInput.readInt32();
                    } else if (tag == 18) {
                      // If a detail is already held, the newly read Header is merged into a
                      // builder of the old one, and the partial build replaces detail_, so two
                      // occurrences of field 2 combine. With no prior detail, the read Header is
                      // stored as is.
                      Header header = this.detail_;
                      BaseBuilder builder = header != null ? (Header.Builder) header.toBuilder() : null;
                      Header header2 = (Header) codedInput.readMessage(Header.getParser(), extensionRegistry);
                      this.detail_ = header2;
                      if (builder != null) {
                        builder.mergeFrom(header2);
                        this.detail_ = (Header) builder.buildPartial();
                      }
                    } else if (tag == 26) {
                      this.label_ = codedInput.readBytes();
                    } else if (!codedInput.skipField(tag)) {
                      z = true;
                    }
                  } else {
                    z = true;
                  }
                } catch (InvalidProtocolBufferException e) {
                  // Parse failures leave as unchecked RuntimeExceptions; an IOException is first
                  // wrapped in an InvalidProtocolBufferException carrying its message.
                  throw new RuntimeException(e.〇o〇0O〇0O(this));
                } catch (IOException e2) {
                  throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).〇o〇0O〇0O(this));
                } catch (Throwable th) {
                  throw th;
                }
              }
              return defaultInstance;
            }
            // Count is present when nonzero. Detail goes to visitMessage as both raw references,
            // so null stands for unset. Label is present when it is not the ByteString.EMPTY
            // object itself, a reference test rather than a content test.
            Visitor visitor = (Visitor) obj;
            Record record = (Record) obj2;
            int i2 = this.count_;
            boolean z3 = i2 != 0;
            if (record.count_ == 0) {
              z2 = false;
            }
            this.count_ = visitor.visitInt(z3, i2, z2, record.count_);
            this.detail_ = (Header) visitor.visitMessage(this.detail_, record.detail_);
            ByteString byteString = this.label_;
            ByteString byteString2 = ByteString.EMPTY;
            boolean z4 = byteString != byteString2;
            ByteString byteString3 = this.label_;
            if (record.label_ != byteString2) {
              z = true;
            }
            this.label_ = visitor.visitByteString(z4, byteString3, z, record.label_);
            Marker marker = Marker.INSTANCE;
            return this;
          } else {
            return new Builder();
          }
        } else {
          return null;
        }
      } else {
        return defaultInstance;
      }
    } else {
      return new Record();
    }
  }

  public int getCount() {
    return this.count_;
  }

  public Header getDetail() {
    Header header = this.detail_;
    // Never returns null: an unset detail yields Header.getInstance().
    return header == null ? Header.getInstance() : header;
  }

  public ByteString getLabel() {
    return this.label_;
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; otherwise the cached value is returned without
    // recomputing.
    int i = this.memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    int i2 = this.count_;
    // Each field adds its encoded size under its field number only when it is set. Count 0, a null
    // detail and an empty label together give size 0.
    int i3 = i2 != 0 ? 0 + CodedOutputStream.〇O8O00oo〇(1, i2) : 0;
    if (this.detail_ != null) {
      i3 += CodedOutputStream.Oo(2, getDetail());
    }
    ByteString byteString = this.label_;
    if (!byteString.isEmpty()) {
      i3 += CodedOutputStream.〇O(3, byteString);
    }
    this.memoizedSerializedSize = i3;
    return i3;
  }

  @Override
  public void writeTo(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException {
    int i = this.count_;
    if (i != 0) {
      codedOutputStream.O8(1, i);
    }
    // Tests detail_ rather than getDetail, since getDetail never returns null. The order 1, 2, 3
    // matches getSerializedSize.
    if (this.detail_ != null) {
      codedOutputStream.〇80o(2, getDetail());
    }
    ByteString byteString = this.label_;
    if (!byteString.isEmpty()) {
      codedOutputStream.〇O〇(3, byteString);
    }
  }

  public static void assignCount(Record record, int i) {
    record.setCount(i);
  }

  public static void assignDetail(Record record, Header header) {
    record.setDetail(header);
  }

  public static void assignLabel(Record record, ByteString byteString) {
    record.setLabel(byteString);
  }

  /**
   * Starts from the default instance; each setter calls copyOnWrite before changing instance and
   * returns this for chaining.
   */
  public static final class Builder extends BaseBuilder implements MessageOrBuilder {
    public Builder() {
      super(Record.getDefaultInstance());
    }

    public Builder setDetail(Header header) {
      copyOnWrite();
      Record.assignDetail((Record) ((BaseBuilder) this).instance, header);
      return this;
    }

    public Builder setCount(int i) {
      copyOnWrite();
      Record.assignCount((Record) ((BaseBuilder) this).instance, i);
      return this;
    }

    public Builder setLabel(ByteString byteString) {
      copyOnWrite();
      Record.assignLabel((Record) ((BaseBuilder) this).instance, byteString);
      return this;
    }
  }
}
