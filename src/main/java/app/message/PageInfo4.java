/*
 * Carries an int count in field 1 and a byte payload in field 3, and hooks both into
 * GeneratedMessage. dynamicMethod creates instances and builders, merges two messages through a
 * Visitor, and fills the fields from a CodedInput. writeTo and getSerializedSize emit each field
 * only when it is non-zero or non-empty. Builders start from the frozen defaultInstance and change
 * fields through the static setCount and setData helpers, which reach the private setters on the
 * builder's instance; parseFrom decodes a ByteString by passing the default instance to
 * GeneratedMessage.parseFrom.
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

public final class PageInfo4 extends GeneratedMessage implements MessageOrBuilder {
    public static final PageInfo4 defaultInstance = new PageInfo4();
    public static volatile Parser parser;
    public int count_;
    /**
     * Starts as the shared ByteString.EMPTY, and VISIT compares against that exact reference to
     * decide whether data is present.
     */
    public ByteString data_ = ByteString.EMPTY;

    public static final class Builder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {

        public Builder() {
            super(PageInfo4.getInstance());
        }

        public Builder setCount(int value) {
            // Both setters call copyOnWrite before writing through this.instance, then return the
            // builder so calls can be chained.
            copyOnWrite();
            PageInfo4.setCount((PageInfo4) this.instance, value);
            return this;
        }

        public Builder setData(ByteString value) {
            copyOnWrite();
            PageInfo4.setData((PageInfo4) this.instance, value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PageInfo4();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                PageInfo4 other = (PageInfo4) arg1;
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                // Presence here is reference inequality with ByteString.EMPTY. A separately built
                // empty ByteString therefore counts as set for the visitor, although writeTo still
                // skips it because isEmpty is true.
                this.data_ = visitor.visitByteString(this.data_ != ByteString.EMPTY, this.data_, other.data_ != ByteString.EMPTY, other.data_);
                Marker marker = Marker.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInput input = (CodedInput) arg0;
                ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 as a varint; tag 26 is field 3 as length-delimited
                            // bytes (3 << 3 | 2); tag 0 ends the loop, and any other tag goes to
                            // skipField.
                            if (tag == 8) {
                                this.count_ = input.readInt32();
                            } else if (tag != 26) {
                                if (!input.skipField(tag)) {
                                    break;
                                }
                            } else {
                                this.data_ = input.readBytes();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.〇o〇0O〇0O(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).〇o〇0O〇0O(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (parser == null) {
                    synchronized (PageInfo4.class) {
                        if (parser == null) {
                            parser = new DefaultParser(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    static {
        defaultInstance.makeImmutable();
    }

    public static PageInfo4 getInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.toBuilder();
    }

    public int getCount() {
        return this.count_;
    }

    private void setCountValue(int value) {
        this.count_ = value;
    }

    /**
     * Static entry point the Builder uses to write the count on its instance through the private
     * setCountValue.
     */
    public static void setCount(PageInfo4 other, int value) {
        other.setCountValue(value);
    }

    public ByteString getData() {
        return this.data_;
    }

    /**
     * Null is rejected with a NullPointerException, so data_ is never null. An empty ByteString is
     * accepted and is simply not serialized.
     */
    private void setData(ByteString value) {
        if (value != null) {
            this.data_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Static entry point the Builder uses to reach the private null-checked setter on its
     * instance.
     */
    public static void setData(PageInfo4 other, ByteString value) {
        other.setData(value);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // A zero count and empty data are defaults and are omitted; the same two tests appear in
        // getSerializedSize, so the cached size matches what is written.
        if (this.count_ != 0) {
            output.O8(1, this.count_);
        }
        if (!this.data_.isEmpty()) {
            output.〇O〇(3, this.data_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the total is stored on first use and returned directly
        // afterwards.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i = this.count_;
        if (i != 0) {
            size2 = 0 + CodedOutputStream.〇O8O00oo〇(1, i);
        }
        if (!this.data_.isEmpty()) {
            size2 += CodedOutputStream.〇O(3, this.data_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Decodes a whole message from bytes through the shared default instance; the signature
     * declares InvalidProtocolBufferException for input that cannot be parsed.
     */
    public static PageInfo4 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PageInfo4) GeneratedMessage.parseFrom(defaultInstance, data);
    }
}
