/*
 * A protobuf-lite style message with a nested Revision header as field 1 and an int count as field
 * 2, plus a Builder that edits it through the message's own setters. Serialization and sizing
 * follow one rule: a null header or a zero count is treated as absent and is neither written nor
 * counted. Reading walks tags until tag 0 or a tag the skip call rejects, filling the header from
 * tag 10 and the count from tag 16. The shared default instance, made at class load, is returned
 * by both getDefaultInstance and getDefaultValue and is passed to every new Builder and to the
 * lazily built parser.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageReply extends O0u3007ou3007.u3007u3007_2
        implements com.google.protobuf.MessageLiteOrBuilder {

    public static final PageReply defaultInstance;
    /**
     * Null means no header; getHeader substitutes Revision.getInstance(), so readers going through
     * the getter get a non-null value.
     */
    public Revision header_;

    /**
     * Zero doubles as "not set": it is skipped on output and in the size, so a reply with count 0
     * serializes the same as one that never had a count.
     */
    public int count_;

    static {
        defaultInstance = new PageReply();
        defaultInstance.o8o0();
    }

    /**
     * Rejects null by throwing NullPointerException rather than clearing the header.
     */
    private void setHeader(Revision val) {
        if (val == null) {
            throw new NullPointerException();
        }
        header_ = val;
    }

    /**
     * No range check: any int, including negatives and zero, is stored as given, and zero then
     * counts as absent.
     */
    public final void setCount(int value) {
        this.count_ = value;
    }


    public static final class Builder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(PageReply.getDefaultInstance());
        }


        /**
         * Runs the inherited 〇8〇0 step before touching the held PageReply, then delegates, so the
         * null check in setHeader still applies through the builder.
         */
        public Builder setHeader(Revision val) {
            〇8〇0();
            ((PageReply) this.〇00oOOo).setHeader(val);
            return this;
        }

        public Builder setCount(int value) {
            〇8〇0();
            ((PageReply) this.〇00oOOo).setCount(value);
            return this;
        }
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.〇o0〇o0();
    }

    /**
     * Delegates to the inherited O〇0O8Oo helper, passing the shared default instance along with
     * the data.
     */
    public static PageReply parseFrom(O0u3007ou3007.u3007oO_2 data)
            throws InvalidProtocolBufferException {
        return (PageReply) O〇0O8Oo(defaultInstance, data);
    }

    public static com.google.protobuf.Parser getParser() {
        return defaultInstance.O〇〇〇o();
    }

    public Revision getHeader() {
        return header_ == null ? Revision.getInstance() : header_;
    }

    public static PageReply getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the same object as getDefaultInstance; PageResponse2.getPage uses this name for its
     * fallback.
     */
    public static PageReply getDefaultValue() {
        return defaultInstance;
    }

    public int getCount() {
        return count_;
    }

    @Override
    public void 〇〇(CodedOutputStream output)
            throws CodedOutputStream.OutOfSpaceException {
        if (header_ != null) {
            // The header goes first as field 1 and the count second as field 2, the same order the
            // size method adds them.
            output.writeMessage(1, getHeader());
        }
        if (count_ != 0) {
            output.O8(2, count_);
        }
    }

    @Override
    public int O8〇oO8〇88() {
        int size = OO〇8;
        if (size != -1) return size;
        size = 0;
        if (header_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getHeader());
        }
        // Example: a count of 0 adds no bytes, leaving only the header's size, while any nonzero
        // count adds its field-2 encoding.
        if (count_ != 0) {
            size += CodedOutputStream
                    .〇O8O00oo〇(2, count_);
        }
        OO〇8 = size;
        return size;
    }

    @Override
    public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 method, Object arg0,
                                   Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                return defaultInstance;
            case VISIT: {
                O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor = (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
                PageReply other = (PageReply) arg1;
                this.header_ = (Revision) visitor.O8〇oO8〇88(
                        this.header_, other.header_);

                // The visitor is given presence flags computed as nonzero tests on each side,
                // since an int field has no null to mark absence.
                this.count_ = visitor.〇oO(this.count_ != 0,
                        this.count_, other.count_ != 0, other.count_);
                O0u3007ou3007.u3007u3007_2.Oo0_2 marker = O0u3007ou3007.u3007u3007_2.Oo0_2.O8〇oO8〇88;
                return this;
            }
            case MERGE_FROM_STREAM: {
                O0u3007ou3007.Oo0_2 input = (O0u3007ou3007.Oo0_2) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.〇O8O00oo〇();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 is field 1 with wire type 2 (1 << 3 | 2), the header as a
                            // length-delimited nested message.
                            case 10: {
                                O0u3007ou3007.u3007u3007_2.u3007Ooo_2 subBuilder = null;
                                // A header already read earlier in the same stream is not simply
                                // overwritten; the new value goes through a builder made from the
                                // old one.
                                if (header_ != null) {
                                    subBuilder = (Revision.Builder) header_.〇o0〇o0();
                                }
                                header_ = (Revision) input.oo0〇OO〇O8(Revision
                                        .getParser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.o8o0(header_);
                                    header_ = (Revision) subBuilder.O〇o8ooOo〇();
                                }
                                break;
                            }
                            // 16 is field 2 with wire type 0 (2 << 3 | 0), a varint; a later
                            // occurrence of this tag overwrites any earlier count.
                            case 16: {
                                count_ = input.〇oO00O();
                                break;
                            }
                            default: {
                                // Unrecognized tags are handed to the inherited OoO08o call, and a
                                // false return stops reading.
                                if (!input.OoO08o(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked with this half-filled message
                        // attached, because the dispatch method declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Reached both directly and by fall-through from the stream case, which has no return
            // of its own.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser parser = PageReply.parser;
                if (parser == null) {
                    // Double-checked locking with the volatile parser field builds the parser
                    // once, even if threads race on the first request.
                    synchronized (PageReply.class) {
                        parser = PageReply.parser;
                        if (parser == null) {
                            parser = new O0u3007ou3007.u3007u3007_2.u3007O8_2(
                                    defaultInstance);
                            PageReply.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case MAKE_IMMUTABLE: {
                // This case does no work and returns null.
                return null;
            }

            case NEW_MUTABLE_INSTANCE: {
                return new PageReply();
            }
        }
        // Any method value without a case above ends here.
        throw new UnsupportedOperationException();
    }

    public static volatile com.google.protobuf.Parser parser;
}
