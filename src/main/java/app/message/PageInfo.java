/*
 * Holds a page count and an optional LabeledItem as a protobuf-lite style message, with a shared
 * default instance, a lazily built parser and a Builder that sets fields. The size and write
 * routines handle field 1 (pageCount_) and field 2 (meta_), and skip each one while it is still
 * zero or null. MERGE_FROM_STREAM reads the fields back by tag. The Builder's setters reach the
 * wrapped instance through the private setPageCountValue and the null-checked setMeta.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageInfo extends
        O0u3007ou3007.u3007u3007_2 implements
        com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Created on the first GET_PARSER request. It is volatile so the double-checked lock hands
     * other threads a fully built parser.
     */
    public static volatile com.google.protobuf.Parser PARSER;
    /**
     * One shared instance serves as the empty value: parseFrom decodes against it,
     * getDefaultInstance returns it and every Builder starts from it.
     */
    public static final PageInfo defaultInstance;

    static {
        defaultInstance = new PageInfo();
        defaultInstance.o8o0();
    }

    /**
     * Field 1. The value 0 means unset, and in that case it is neither sized nor written.
     */
    public int pageCount_;
    /**
     * Field 2. Null means unset, and getMeta returns LabeledItem's default instance in its place,
     * so readers never see null.
     */
    public LabeledItem meta_;

    public static PageInfo parseFrom(
            O0u3007ou3007.u3007oO_2 data)
            throws InvalidProtocolBufferException {
        // Decodes the whole byte string against the default instance and is declared to throw
        // InvalidProtocolBufferException on bad input.
        return (PageInfo) O〇0O8Oo(defaultInstance, data);
    }


    public static Builder newBuilder() {
        return (Builder) defaultInstance.〇o0〇o0();
    }

    // Computes the serialized size once and caches it.
    @Override
    public int O8〇oO8〇88() {
        // OO〇8 holds the cached result, and -1 marks it as not yet computed. The fields are summed
        // on the first call, and later calls return the stored value without checking the fields
        // again.
        int size = OO〇8;
        if (size != -1) return size;

        size = 0;
        if (pageCount_ != 0) {
            size += CodedOutputStream
                    .〇O8O00oo〇(1, pageCount_);
        }
        if (meta_ != null) {
            size += CodedOutputStream
                    .Oo(2, getMeta());
        }
        OO〇8 = size;
        return size;
    }

    // Dispatches the generated message operations (build, merge, parse, ...).
    @Override
    public final Object O〇80Oo0O(
            O0u3007ou3007.u3007u3007_2.u3007O_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PageInfo();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor = (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
                PageInfo other = (PageInfo) arg1;
                // Each side's value goes to the visitor with a flag that says whether it is
                // non-zero, so an unset 0 can be told apart from a set value. The visitor's result
                // replaces pageCount_.
                pageCount_ = visitor.〇oO(pageCount_ != 0,
                        pageCount_, other.pageCount_ != 0,
                        other.pageCount_);
                meta_ = (LabeledItem) visitor.O8〇oO8〇88(
                        meta_, other.meta_);
                O0u3007ou3007.u3007u3007_2.Oo0_2 marker = O0u3007ou3007.u3007u3007_2.Oo0_2.O8〇oO8〇88;
                return this;
            }
            case MERGE_FROM_STREAM: {
                O0u3007ou3007.Oo0_2 input = (O0u3007ou3007.Oo0_2) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // A tag is (field number << 3) | wire type, so 8 is field 1 as a varint
                        // and 18 is field 2 length-delimited. Tag 0 ends the input. Any other tag
                        // goes to OoO08o, and a false result from it stops the loop.
                        int tag = input.〇O8O00oo〇();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            default: {
                                if (!input.OoO08o(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                pageCount_ = input.〇oO00O();
                                break;
                            }
                            case 18: {
                                // If meta_ already holds a value, a builder taken from it receives
                                // the newly read message and its result replaces meta_. Without an
                                // earlier value, the parsed message is stored as is.
                                LabeledItem.Builder subBuilder = null;
                                if (meta_ != null) {
                                    subBuilder = (LabeledItem.Builder) meta_
                                            .〇o0〇o0();
                                }
                                meta_ = (LabeledItem) input.oo0〇OO〇O8(
                                        LabeledItem.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.o8o0(meta_);
                                    meta_ = (LabeledItem) subBuilder
                                            .O〇o8ooOo〇();
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse failures pass through 〇o〇0O〇0O with this message and are rethrown
                    // unchecked. A plain IOException is first wrapped as
                    // InvalidProtocolBufferException the same way.
                    throw new RuntimeException(e.〇o〇0O〇0O(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).〇o〇0O〇0O(this));
                } finally {
                }
            }
            // MERGE_FROM_STREAM has no return of its own. After its loop ends, control falls into
            // this case and returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // The first null check skips the lock once the parser exists. The second check
                // stops two threads that both saw null from each creating a parser.
                if (PARSER == null) {
                    synchronized (PageInfo.class) {
                        if (PARSER == null) {
                            PARSER = new O0u3007ou3007.u3007u3007_2.u3007O8_2(
                                    defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any operation not handled by a case above is rejected here.
        throw new UnsupportedOperationException();
    }

    public LabeledItem getMeta() {
        return meta_ == null ? LabeledItem.getDefaultInstance()
                : meta_;
    }

    public int getPageCount() {
        return pageCount_;
    }

    // Writes the set fields to the stream.
    @Override
    public void 〇〇(CodedOutputStream output)
            throws CodedOutputStream.OutOfSpaceException {
        // Fields are written in field-number order and skipped when unset, the same conditions the
        // size computation uses.
        if (pageCount_ != 0) {
            output.O8(1, pageCount_);
        }
        if (meta_ != null) {
            output.〇80o(2, getMeta());
        }
    }

    public static PageInfo getDefaultInstance() {
        return defaultInstance;
    }

    private void setPageCountValue(int value) {
        pageCount_ = value;
    }

    /**
     * Null is rejected with NullPointerException, so through this setter meta_ can go from unset
     * to set but never back.
     */
    public final void setMeta(LabeledItem value) {

        if (value == null) {
            throw new NullPointerException();
        }
        meta_ = value;
    }

    /**
     * Edits the PageInfo held in the inherited field 〇00oOOo, which starts as the default
     * instance.
     */
    public static final class Builder extends
            O0u3007ou3007.u3007u3007_2.u3007Ooo_2 implements
            com.google.protobuf.MessageLiteOrBuilder {

        public Builder() {
            super(PageInfo.getDefaultInstance());
        }

        public Builder setPageCount(int pageCount) {
            // 〇8〇0 runs before every write to the wrapped instance. Each setter returns this so
            // calls can be chained.
            〇8〇0();
            ((PageInfo) this.〇00oOOo).setPageCountValue(pageCount);
            return this;
        }

        public Builder setMeta(LabeledItem meta) {
            〇8〇0();
            ((PageInfo) this.〇00oOOo).setMeta(meta);
            return this;
        }

    }

}
