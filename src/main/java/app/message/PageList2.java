/*
 * Wraps one nested EventData message in field 2 and hooks it into GeneratedMessage. dynamicMethod
 * builds instances and builders, merges through the Visitor's message hook, and reads from a
 * CodedInput, combining repeated occurrences of the field into one message. The nested field stays
 * null until it is set, and getInfo substitutes EventData's default instance for null. writeTo and
 * getSerializedSize emit the field only when it is non-null, and parseFrom decodes a ByteString
 * with the frozen defaultInstance.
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

public final class PageList2 extends GeneratedMessage implements MessageOrBuilder {
    public static final PageList2 defaultInstance = new PageList2();
    public static volatile Parser parser;
    /**
     * Null means absent. A non-null EventData is written even if its contents equal the default.
     */
    public EventData info_;

    public static final class Builder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {
        
        public Builder() {
            super(PageList2.getInstance());
        }
        
    }
    
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PageList2();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // A message field has no zero value to test, so both references go to the visitor
                // as they are, null included.
                this.info_ = (EventData) ((Visitor) arg0).visitMessage(this.info_, ((PageList2) arg1).info_);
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
                            // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2); tag
                            // 0 ends the loop, and any other tag goes to skipField.
                            if (tag != 18) {
                                if (!input.skipField(tag)) {
                                    break;
                                }
                            } else {
                                // If field 2 was already read, its builder is captured before
                                // info_ is overwritten. The new message is then merged into that
                                // builder, so a second occurrence adds to the first instead of
                                // replacing it; when info_ is still null, the freshly read message
                                // is kept as it is.
                                EventData.Builder subBuilder = this.info_ != null ? (EventData.Builder) this.info_.toBuilder() : null;
                                this.info_ = (EventData) input.readMessage(EventData.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.info_);
                                    this.info_ = (EventData) subBuilder.buildPartial();
                                }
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
                    synchronized (PageList2.class) {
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

    public static PageList2 getInstance() {
        return defaultInstance;
    }

    public EventData getInfo() {
        EventData eventData = this.info_;
        // Callers get EventData's default instance while the field is unset, so presence has to be
        // checked on info_ itself.
        return eventData == null ? EventData.getDefaultInstance() : eventData;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // The test is on info_ rather than getInfo(), because getInfo substitutes a default and
        // would hide that the field is absent.
        if (this.info_ != null) {
            output.〇80o(2, getInfo());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the first call caches the total, which counts field 2 only
        // when info_ is non-null.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.info_ != null) {
            size2 = 0 + CodedOutputStream.Oo(2, getInfo());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Decodes a whole message from bytes using the shared default instance; repeated field 2
     * entries are merged as in MERGE_FROM_STREAM.
     */
    public static PageList2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PageList2) GeneratedMessage.parseFrom(defaultInstance, data);
    }
}
