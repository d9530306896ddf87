/*
 * Holds a message with an int count and a nested Digest payload, and converts it to and from the
 * protobuf wire format as field 1 (payload, length-delimited) and field 2 (count, varint). A
 * frozen default instance, built in the static block, seeds every Builder and the lazily created
 * parser, and the Builder's setters write through static helpers into the private setters. The
 * base class drives per-message work through dynamicMethod, which creates instances and builders,
 * merges two instances through a visitor and reads fields from a CodedInput. writeTo and
 * getSerializedSize skip unset fields by the same tests, so the computed size matches the bytes
 * written.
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

public final class Bundle3 extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Created on the first GET_PARSER request; volatile so a parser published by one thread is
     * seen fully built by threads that read it outside the lock.
     */
    public static volatile Parser PARSER;
    /**
     * Shared empty message, frozen by makeImmutable in the static block before any Builder or
     * parser uses it.
     */
    public static final Bundle3 defaultInstance;
    public int count_;
    /**
     * Null means unset; getPayload hides that by returning Digest's default instance, while
     * writeTo and getSerializedSize test the field itself.
     */
    public Digest payload_;

    /**
     * Starts from the default instance; each setter calls copyOnWrite before writing through to
     * the wrapped instance and returns the builder for chaining.
     */
    public static final class Builder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {
        public Builder() {
            super(Bundle3.instance());
        }

        public Builder setCount(int i) {
            copyOnWrite();
            Bundle3.setCount((Bundle3) this.instance, i);
            return this;
        }

        public Builder setPayload(Digest digest) {
            copyOnWrite();
            Bundle3.setPayload((Bundle3) this.instance, digest);
            return this;
        }
    }

    static {
        Bundle3 bundle3 = new Bundle3();
        defaultInstance = bundle3;
        bundle3.makeImmutable();
    }

    public Bundle3() {
    }

    public static Bundle3 instance() {
        return defaultInstance;
    }

    public static Bundle3 getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        // The cast expects toBuilder to yield a Bundle3.Builder, which is what the NEW_BUILDER
        // case of dynamicMethod creates.
        return (Builder) defaultInstance.toBuilder();
    }

    /**
     * Static bridge that lets the Builder reach the private instance setter; setPayload below does
     * the same for the payload.
     */
    public static void setCount(Bundle3 bundle3, int count) {
        bundle3.setCount(count);
    }

    public static void setPayload(Bundle3 bundle3, Digest p) {
        bundle3.setPayload(p);
    }

    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    public static Bundle3 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Bundle3) GeneratedMessage.parseFrom(defaultInstance, data);
    }

    private void setCount(int i) {
        this.count_ = i;
    }

    private void setPayload(Digest p) {
        if (p != null) {
            this.payload_ = p;
            return;
        }
        // throw null raises a NullPointerException, so a null payload is rejected and the field
        // keeps its previous value.
        throw null;
    }

    public Digest getPayload() {
        Digest digest = this.payload_;
        return digest == null ? Digest.getDefaultInstance() : digest;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke methodToInvoke = method;
        Object obj = arg0;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Bundle3();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) obj;
                Bundle3 bundle32 = (Bundle3) arg1;
                boolean z = true;
                // The payload goes to visitMessage as is, while the count is passed with presence
                // flags that treat 0 as unset, e.g. this count 0 and other count 5 give flags
                // false and true.
                this.payload_ = (Digest) visitor.visitMessage(this.payload_, bundle32.payload_);
                int i = this.count_;
                boolean z2 = i != 0;
                int i2 = bundle32.count_;
                if (i2 == 0) {
                    z = false;
                }
                this.count_ = visitor.visitInt(z2, i, z, i2);
                if (visitor == GeneratedMessage.Marker.INSTANCE) {
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInput input = (CodedInput) obj;
                ExtensionRegistry registry = (ExtensionRegistry) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is (field << 3) | wire type, so 10 is field 1 length-delimited and
                        // 16 is field 2 varint; a tag of 0 ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // An already present payload is merged with the one read.
                                BaseBuilder subBuilder = null;
                                Digest digest = this.payload_;
                                if (digest != null) {
                                    subBuilder = (Digest.Builder) digest.toBuilder();
                                }
                                this.payload_ = (Digest) input.readMessage(Digest.parser(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.payload_);
                                    this.payload_ = (Digest) subBuilder.build();
                                }
                                continue;
                            } else if (tag == 16) {
                                this.count_ = input.readInt32();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Read failures are rethrown unchecked with this partly filled message
                        // attached, so fields read before the error travel with the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // After the read loop ends, control falls through into this case and returns the
            // default instance.
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Bundle3.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getCount() {
        return this.count_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = output;
        // Tests the field rather than getPayload, so an unset payload writes nothing while an
        // explicitly set empty Digest still writes a zero-length field 1.
        if (this.payload_ != null) {
            output.writeMessage(1, getPayload());
        }
        // A count of 0 is treated as unset and left out of the output.
        int i = this.count_;
        if (i != 0) {
            codedOutputStream.writeInt32(2, i);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; the first computed size is stored and returned by
        // later calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int serializedSize = 0;
        Digest digest = this.payload_;
        if (digest != null) {
            serializedSize = 0 + CodedOutputStream.computeMessageSize(1, getPayload());
        }
        int i = this.count_;
        if (i != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(2, i);
        }
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }
}
