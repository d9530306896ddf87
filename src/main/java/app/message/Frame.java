/*
 * Holds a protobuf-lite message with four optional fields (an int count, a nested HashInfo3 header
 * and two byte strings, label and extra) and does its own encoding, sizing and parsing. Callers
 * build instances through Builder, whose setters copy the instance first and then reach the
 * instance setters through the static bridge methods, so the frozen DEFAULT_INSTANCE stays
 * unchanged. writeTo and getSerializedSize must test the same conditions in the same field order.
 * dynamicMethod is the one dispatch point the library calls for merging, stream parsing, building
 * and parser lookup, and fields at their default (0, null, empty) are left off the wire.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import app.message.ByteString;
import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageLite;
import app.message.Parser;

public final class Frame extends GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Shared and frozen in the static block; it is the prototype for builders and the parser, and
     * it is the answer to IS_INITIALIZED and GET_DEFAULT_INSTANCE.
     */
    public static final Frame DEFAULT_INSTANCE = new Frame();
    /**
     * Created lazily in GET_PARSER; volatile so that the double-checked lock there publishes a
     * fully built parser to other threads.
     */
    public static volatile Parser PARSER;
    public int count_;
    /**
     * Null means absent; getHeader hides this by returning the HashInfo3 default, but writeTo and
     * getSerializedSize test the raw field.
     */
    public HashInfo3 header_;
    public ByteString label_ = ByteString.EMPTY;
    public ByteString extra_ = ByteString.EMPTY;

    public static final class Builder extends GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(Frame.DEFAULT_INSTANCE);
        }

        public Builder setCount(int value) {
            // Runs before the change so the builder mutates its own copy, not a message already
            // handed out or the shared default.
            copyOnWrite();
            Frame.setCount((Frame) this.instance, value);
            return this;
        }

        public Builder setHeader(HashInfo3 value) {
            copyOnWrite();
            Frame.setHeader((Frame) this.instance, value);
            return this;
        }

        public Builder setLabel(ByteString value) {
            copyOnWrite();
            Frame.setLabel((Frame) this.instance, value);
            return this;
        }

        public Builder setExtra(ByteString value) {
            copyOnWrite();
            Frame.setExtra((Frame) this.instance, value);
            return this;
        }
    }

    static {
        // Freezes the default before any builder or parser starts from it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Frame getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Frame defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setCount(int value) {
        this.count_ = value;
    }

    public int getCount() {
        return this.count_;
    }

    public final void setHeader(HashInfo3 value) {
        if (value != null) {
            this.header_ = value;
            return;
        }
        // throw null raises a NullPointerException, so a null header is rejected and header_ keeps
        // its previous value.
        throw null;
    }

    public HashInfo3 getHeader() {
        return this.header_ == null ? HashInfo3.getDefaultInstance() : this.header_;
    }

    private void setLabel(ByteString value) {
        if (value != null) {
            this.label_ = value;
            return;
        }
        throw null;
    }

    public ByteString getLabel() {
        return this.label_;
    }

    private void setExtra(ByteString value) {
        if (value != null) {
            this.extra_ = value;
            return;
        }
        throw null;
    }

    public ByteString getExtra() {
        return this.extra_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // Zero is the default and is not written, so a count of 0 reads back the same as an unset
        // count.
        if (this.count_ != 0) {
            output.O8(1, this.count_);
        }
        // Tests the raw field rather than getHeader(), so an absent header writes nothing, while a
        // header that was set is written as field 2 even if it equals the default.
        if (this.header_ != null) {
            output.〇80o(2, getHeader());
        }
        // Empty byte strings are skipped, so setting label to an empty value cannot be told apart
        // on the wire from leaving it unset.
        if (!this.label_.isEmpty()) {
            output.〇O〇(3, this.label_);
        }
        if (!this.extra_.isEmpty()) {
            output.〇O〇(4, this.extra_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; any other cached value is returned as is, so the sum
        // below runs only while the cache holds -1.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.count_ != 0) {
            // Each term uses the same condition and field number as the matching write in writeTo;
            // if the two drift apart, the declared size no longer matches the bytes written.
            size = 0 + CodedOutputStream.〇O8O00oo〇(1, this.count_);
        }
        if (this.header_ != null) {
            size += CodedOutputStream.Oo(2, getHeader());
        }
        if (!this.label_.isEmpty()) {
            size += CodedOutputStream.〇O(3, this.label_);
        }
        if (!this.extra_.isEmpty()) {
            size += CodedOutputStream.〇O(4, this.extra_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Frame parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Decodes through the library with DEFAULT_INSTANCE as prototype, which ends up in the
        // MERGE_FROM_STREAM case below.
        return (Frame) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                // Returned without looking at any field; a non-null result tells the library the
                // message is initialized.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // There are no repeated or map fields, so nothing extra needs freezing.
                return null;
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Frame other = (Frame) arg1;
                // A nonzero int counts as present, and a byte string counts as present by
                // reference inequality with ByteString.EMPTY rather than by isEmpty. With a merge
                // visitor, a value present in other replaces this one: count 3 merged with count 5
                // gives 5.
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                // visitMessage combines the two headers instead of picking one of them.
                this.header_ = (HashInfo3) visitor.visitMessage(this.header_, other.header_);
                this.label_ = visitor.visitByteString(this.label_ != ByteString.EMPTY, this.label_,
                        other.label_ != ByteString.EMPTY, other.label_);
                this.extra_ = visitor.visitByteString(this.extra_ != ByteString.EMPTY, this.extra_,
                        other.extra_ != ByteString.EMPTY, other.extra_);
                // left over from the generated merge-visitor check; has no effect
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads one tag per pass and stops at end of input (tag 0) or when skipField
                // reports an end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Tag 8 is field 1 with varint wire type; a later occurrence
                            // overwrites an earlier one.
                            this.count_ = input.〇oO00O();
                        } else if (tag == 18) {
                            GeneratedMessageLite.Builder subBuilder = null;
                            // A header already read is merged with the new occurrence instead of
                            // being replaced: two field-2 records that set different header fields
                            // give one header holding both.
                            if (this.header_ != null) {
                                subBuilder = (HashInfo3.Builder) this.header_.toBuilder();
                            }
                            this.header_ = (HashInfo3) input.readMessage(HashInfo3.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.header_);
                                this.header_ = (HashInfo3) subBuilder.buildPartial();
                            }
                        } else if (tag == 26) {
                            // Tags 26 and 34 are fields 3 and 4 with length-delimited wire type;
                            // the last occurrence wins.
                            this.label_ = input.readBytes();
                        } else if (tag == 34) {
                            this.extra_ = input.readBytes();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as unchecked exceptions that carry this partly filled
                        // message, so callers can see what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors are first wrapped as InvalidProtocolBufferException so
                        // that both kinds of failure surface the same way.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parsed data stays in this instance; control falls through to the final
                // return.
                break;
            }
            case NEW_MUTABLE_INSTANCE:
                return new Frame();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked test skips the monitor once the parser
                // exists, and the second test stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (Frame.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any method constant not handled above is rejected.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Static bridges used by Builder; each forwards to the instance setter, so the null checks and
     * exceptions are the same.
     */
    public static void setCount(Frame x0, int x1) {
        x0.setCount(x1);
    }

    public static void setHeader(Frame x0, HashInfo3 x1) {
        x0.setHeader(x1);
    }

    public static void setLabel(Frame x0, ByteString x1) {
        x0.setLabel(x1);
    }

    public static void setExtra(Frame x0, ByteString x1) {
        x0.setExtra(x1);
    }
}
