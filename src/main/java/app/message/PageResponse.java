/*
 * Holds a paged response with a page number, a nested Query and a cursor byte string, and reads
 * and writes it in the protocol buffer wire format. All static entry points (newBuilder,
 * parseFrom, parser) start from the frozen DEFAULT_INSTANCE. The BaseMessage runtime drives the
 * message through dynamicMethod, which creates instances and builders, merges another message or a
 * stream into this one, and lazily creates the shared parser. Builders modify their wrapped
 * instance only through the static apply methods, which call the private setters. Sizing and
 * writing skip the same default-valued fields.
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

public final class PageResponse extends BaseMessage implements MessageView {
    /**
     * Set once in GET_PARSER under the class lock; volatile so other threads see a fully
     * constructed parser.
     */
    public static volatile MessageParser PARSER;
    /**
     * Shared prototype, frozen by the static block below before use.
     */
    public static final PageResponse DEFAULT_INSTANCE = new PageResponse();
    /**
     * Null means unset; getOptions then supplies Query's default, but nothing is written for this
     * field.
     */
    public Query options_;
    /**
     * A value of 0 is not encoded, so it cannot be told apart from absent after parsing.
     */
    public int pageNumber_;
    /**
     * Defaults to the shared empty bytes, which writeTo omits.
     */
    public ByteData cursor_ = ByteData.EMPTY;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    // Static mutators used by the Builder on the instance it wraps.
    public static void applyPageNumber(PageResponse message, int value) {
        message.setPageNumber(value);
    }

    private void setPageNumber(int value) {
        pageNumber_ = value;
    }

    public static PageResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyCursor(PageResponse message, ByteData value) {
        message.setCursor(value);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static PageResponse parseFrom(ByteData data) throws InvalidProtocolBufferException {
        // Starts from the default instance; bad input raises InvalidProtocolBufferException.
        return (PageResponse) BaseMessage.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setCursor(ByteData value) {
        // NullPointerException on null keeps cursor_ non-null.
        value.getClass();
        cursor_ = value;
    }

    public static void applyOptions(PageResponse message, Query value) {
        message.setOptions(value);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; afterwards the cached total is returned directly.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        // Adds a field only under the same condition writeTo uses to emit it; for example, page 5
        // with no options and an empty cursor counts only field 1.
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

    public int getPageNumber() {
        return pageNumber_;
    }

    @Override
    public final Object dynamicMethod(BaseMessage.Operation method,
                                      Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PageResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Combines other into this message field by field; each visit call receives the
            // presence flags of both sides and returns the value to keep.
            case VISIT: {
                BaseMessage.FieldVisitor visitor = (BaseMessage.FieldVisitor) arg0;
                PageResponse other = (PageResponse) arg1;
                pageNumber_ = visitor.visitInt(pageNumber_ != 0, pageNumber_,
                        other.pageNumber_ != 0, other.pageNumber_);
                options_ = (Query) visitor.visitMessage(options_, other.options_);
                cursor_ = visitor.visitBytes(cursor_ != ByteData.EMPTY, cursor_,
                        other.cursor_ != ByteData.EMPTY, other.cursor_);
                BaseMessage.MergeVisitor mergeVisitor = BaseMessage.MergeVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInput input = (CodedInput) arg0;
                ExtensionCatalog extensions = (ExtensionCatalog) arg1;
                // Consumes tags until tag 0 or one that skipField refuses; later occurrences of
                // fields 1 and 3 replace earlier ones.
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
                                // A second field-2 entry is merged into an existing Query instead
                                // of replacing it.
                                Query.Builder subBuilder = null;
                                if (options_ != null) {
                                    subBuilder = (Query.Builder) options_.toBuilder();
                                }
                                // Assigned the parsed Query first, then replaced by the merged
                                // result when a previous value existed.
                                Query parsed = options_ = (Query) input.readMessage(
                                        Query.parser(),
                                        extensions);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(parsed);
                                    options_ = (Query) subBuilder.buildPartial();
                                }
                                continue;
                            }
                            if (tag == 26) {
                                cursor_ = input.readBytes();
                                continue;
                            }
                            // Other field numbers are skipped; a false result stops reading.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked with this partly filled message attached, so the data
                        // read before the error is not lost.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Turns an I/O failure into the protocol buffer exception type before
                        // wrapping it, matching the branch above.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The outer check avoids locking once the parser exists; the inner check stops a
                // second thread from replacing a parser another thread has just created.
                if (PARSER == null) {
                    synchronized (PageResponse.class) {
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

    public Query getOptions() {
        return options_ == null ? Query.getDefaultInstance() : options_;
    }

    public final void setOptions(Query value) {
        // Rejects null with NullPointerException, so options cannot be cleared here.
        value.getClass();
        options_ = value;
    }

    public ByteData getCursor() {
        return cursor_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // An all-default response writes nothing; fields go out in field-number order.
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
     * Each setter calls ensureMutable, updates the wrapped instance through the static apply
     * methods and returns this for chaining.
     */
    public static final class Builder extends BaseMessage.MessageBuilder
            implements MessageView {
        public Builder() {
            super(PageResponse.getDefaultInstance());
        }

        public Builder setOptions(Query value) {
            ensureMutable();
            PageResponse.applyOptions((PageResponse) instance, value);
            return this;
        }

        public Builder setPageNumber(int value) {
            ensureMutable();
            PageResponse.applyPageNumber((PageResponse) instance, value);
            return this;
        }

        public Builder setCursor(ByteData value) {
            ensureMutable();
            PageResponse.applyCursor((PageResponse) instance, value);
            return this;
        }
    }
}
