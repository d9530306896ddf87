/*
 * Holds a paged request with three optional fields (a page number, a nested Revision and a cursor
 * byte string) and converts it to and from the protocol buffer wire format. The static
 * DEFAULT_INSTANCE is frozen in the static block and is where newBuilder, parseFrom and parser all
 * start. dynamicMethod is the single dispatch point through which the BaseMessage runtime creates
 * instances, builders and the parser, and merges fields from another message or from a stream. The
 * Builder changes its wrapped instance only through the static apply methods, which reach the
 * private setters. getSerializedSize and writeTo test the same three non-default conditions, so
 * the size reported matches what is written.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import lite.BaseMessage;
import lite.ByteData;
import app.message.CodedInput;
import lite.ExtensionCatalog;
import lite.MessageParser;
import lite.MessageView;

public final class PageRequest extends BaseMessage implements MessageView {
    /**
     * Created lazily under the class lock in the GET_PARSER branch; volatile so a thread that sees
     * it non-null also sees the finished parser.
     */
    public static volatile MessageParser PARSER;
    /**
     * Prototype for builders and parsing; made immutable in the static block before any caller can
     * reach it.
     */
    public static final PageRequest DEFAULT_INSTANCE = new PageRequest();
    /**
     * Null means unset: getOptions then returns Revision's default, and the field is neither sized
     * nor written.
     */
    public Revision options_;
    /**
     * Zero counts as absent and is left out of the encoding, so 0 and unset look the same after a
     * round trip.
     */
    public int pageNumber_;
    /**
     * Starts as the shared empty value; an empty cursor is not written.
     */
    public ByteData cursor_ = ByteData.EMPTY;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    // Static mutators used by the Builder on the instance it wraps.
    public static void applyPageNumber(PageRequest message, int value) {
        message.setPageNumber(value);
    }

    private void setCursor(ByteData value) {
        // Throws NullPointerException on null before the assignment, so cursor_ never becomes null
        // through this path.
        value.getClass();
        cursor_ = value;
    }

    public static PageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyCursor(PageRequest message, ByteData value) {
        message.setCursor(value);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    private void setPageNumber(int value) {
        pageNumber_ = value;
    }

    public static PageRequest parseFrom(ByteData data) throws InvalidProtocolBufferException {
        // Parsing begins from the default instance; malformed bytes surface as
        // InvalidProtocolBufferException.
        return (PageRequest) BaseMessage.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void applyOptions(PageRequest message, Revision value) {
        message.setOptions(value);
    }

    public static PageRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; once stored, later calls return the cached value
        // without walking the fields again.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        // A field adds to the total only when writeTo would emit it; for example, page 0, no
        // options and an empty cursor give a size of 0.
        if (pageNumber_ != 0) {
            size = CodedOutputStream
                    .〇O8O00oo〇(1, pageNumber_);
        }
        if (options_ != null) {
            size += CodedOutputStream
                    .Oo(2, getOptions());
        }
        if (!cursor_.isEmpty()) {
            size += CodedOutputStream
                    .〇O(3, cursor_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public Revision getOptions() {
        return options_ == null ? Revision.getDefaultInstance() : options_;
    }

    @Override
    public final Object dynamicMethod(BaseMessage.Operation method,
                                      Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PageRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Merges other into this message one field at a time; each visit call is told whether
            // either side holds a non-default value, and its result replaces the field.
            case VISIT: {
                BaseMessage.FieldVisitor visitor = (BaseMessage.FieldVisitor) arg0;
                PageRequest other = (PageRequest) arg1;
                pageNumber_ = visitor.visitInt(pageNumber_ != 0, pageNumber_,
                        other.pageNumber_ != 0, other.pageNumber_);
                options_ = (Revision) visitor.visitMessage(options_, other.options_);
                // Here a cursor counts as present when it is not the shared EMPTY instance itself.
                cursor_ = visitor.visitBytes(cursor_ != ByteData.EMPTY, cursor_,
                        other.cursor_ != ByteData.EMPTY, other.cursor_);
                BaseMessage.MergeVisitor mergeVisitor = BaseMessage.MergeVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInput input = (CodedInput) arg0;
                ExtensionCatalog extensions = (ExtensionCatalog) arg1;
                // Reads tag after tag into this instance until tag 0 or a tag that skipField
                // declines; a repeated field 1 or 3 overwrites the earlier value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tags: 8 = field 1 varint, 18 = field 2 message, 26 = field 3 bytes.
                        if (tag != 0) {
                            if (tag == 8) {
                                pageNumber_ = input.readInt();
                                continue;
                            }
                            if (tag == 18) {
                                // When options_ already holds a value, a second field-2 entry in
                                // the stream is merged into it rather than replacing it.
                                Revision.Builder subBuilder = null;
                                if (options_ != null) {
                                    subBuilder = (Revision.Builder) options_.toBuilder();
                                }
                                // options_ first takes the freshly parsed message, then is
                                // overwritten below by the merged copy if an earlier value
                                // existed.
                                Revision parsed = options_ = (Revision) input.readMessage(
                                        Revision.parser(),
                                        extensions);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(parsed);
                                    options_ = (Revision) subBuilder.buildPartial();
                                }
                                continue;
                            }
                            if (tag == 26) {
                                cursor_ = input.readBytes();
                                continue;
                            }
                            // Tags for other field numbers are passed over; when skipField returns
                            // false the loop ends as it does at tag 0.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error in an unchecked exception that carries this partly
                        // filled message, so callers can see what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O failures are first turned into the protocol buffer exception type,
                        // so both kinds of failure reach the caller in the same form.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                // Breaks out to the shared return of DEFAULT_INSTANCE after the switch, as
                // MERGE_FROM_STREAM also does.
                break;
            case GET_PARSER:
                // Double-checked locking: the outer test skips the lock once the parser exists,
                // and the inner test keeps two threads that both saw null from each building one.
                if (PARSER == null) {
                    synchronized (PageRequest.class) {
                        if (PARSER == null) {
                            PARSER = new BaseMessage.DefaultParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public int getPageNumber() {
        return pageNumber_;
    }

    public ByteData getCursor() {
        return cursor_;
    }

    public final void setOptions(Revision value) {
        // Throws NullPointerException on null, so this setter cannot clear the options.
        value.getClass();
        options_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // Fields go out in field-number order and only when non-default, so an all-default message
        // writes no bytes.
        if (pageNumber_ != 0) {
            output.O8(1, pageNumber_);
        }
        if (options_ != null) {
            output.〇80o(2, getOptions());
        }
        if (!cursor_.isEmpty()) {
            output.〇O〇(3, cursor_);
        }
    }

    /**
     * Wraps an instance that starts from the default instance; each setter calls ensureMutable
     * before changing it and returns this so calls can be chained.
     */
    public static final class Builder extends BaseMessage.MessageBuilder
            implements MessageView {
        public Builder() {
            super(PageRequest.getDefaultInstance());
        }

        public Builder setOptions(Revision value) {
            ensureMutable();
            PageRequest.applyOptions((PageRequest) instance, value);
            return this;
        }

        public Builder setPageNumber(int value) {
            ensureMutable();
            PageRequest.applyPageNumber((PageRequest) instance, value);
            return this;
        }

        public Builder setCursor(ByteData value) {
            ensureMutable();
            PageRequest.applyCursor((PageRequest) instance, value);
            return this;
        }
    }
}
