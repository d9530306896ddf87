/*
 * Holds a paging request made of an int page number (field 1) and a nested PageInfo2 (field 2),
 * and converts it to and from protobuf wire bytes. Builder setters go through the static helpers
 * to the instance setters. The write method and the size method both skip fields still at zero or
 * null, and the computed size is cached in OO〇8. O〇80Oo0O switches on methodToInvoke to return the
 * shared defaultInstance, new instances and builders, visit-based merging, stream parsing and a
 * lazily built parser.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageRequest2 extends O0u3007ou3007.u3007u3007_2 implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Created on the first GET_PARSER request; volatile so a thread that skips the lock in
     * O〇80Oo0O sees the fully assigned reference.
     */
    public static volatile com.google.protobuf.Parser PARSER;
    public static final PageRequest2 defaultInstance;
    /**
     * Null means unset: getDetail substitutes the default instance, but the write and size methods
     * test this field directly, so an unset detail is never emitted.
     */
    public PageInfo2 detail;
    /**
     * Zero is the unset value and is never written, so a request for page 0 serializes the same as
     * one with no page number.
     */
    public int pageNumber;

    public static final class Builder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2 implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(PageRequest2.getDefaultInstance());
        }

        /**
         * Every Builder setter calls 〇8〇0 before it changes the held message 〇00oOOo, and returns
         * this so calls can chain.
         */
        public Builder setPageNumber(int value) {
            〇8〇0();
            PageRequest2.setPageNumber((PageRequest2) this.〇00oOOo, value);
            return this;
        }

        public Builder setDetail(PageInfo2 value) {
            〇8〇0();
            PageRequest2.assignDetail((PageRequest2) this.〇00oOOo, value);
            return this;
        }
    }

    /**
     * Forwards to setDetail, so a null value throws NullPointerException here too.
     */
    public static void assignDetail(PageRequest2 instance, PageInfo2 value) {
        instance.setDetail(value);
    }

    public static void setPageNumber(PageRequest2 instance, int value) {
        instance.setPageNumberInternal(value);
    }

    public PageRequest2() {
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    private void setPageNumberInternal(int value) {
        this.pageNumber = value;
    }

    /**
     * Never returns null, so callers can read nested fields without checking.
     */
    public PageInfo2 getDetail() {
        return this.detail == null ? PageInfo2.getDefaultInstance() : this.detail;
    }

    /**
     * Rejects null, so once set, detail cannot be cleared through this method.
     */
    public final void setDetail(PageInfo2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.detail = value;
    }

    /**
     * Emits field 1 and then field 2, each only when present; the default instance writes nothing.
     */
    @Override
    public void 〇〇(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        if (this.pageNumber != 0) {
            output.O8(1, this.pageNumber);
        }
        if (this.detail != null) {
            output.〇80o(2, getDetail());
        }
    }

    /**
     * Returns the cached value unless OO〇8 is -1; otherwise sums the sizes of exactly the fields
     * the write method emits and caches the total. With pageNumber 0 and detail null the total is
     * 0, and that 0 is cached.
     */
    @Override
    public int O8〇oO8〇88() {
        int size;
        int size2 = this.OO〇8;
        if (size2 != -1) {
            return size2;
        }
        int size3 = 0;
        if (this.pageNumber != 0) {
            size3 = CodedOutputStream.〇O8O00oo〇(1, this.pageNumber) + 0;
        }
        if (this.detail != null) {
            size = CodedOutputStream.Oo(2, getDetail()) + size3;
        } else {
            size = size3;
        }
        this.OO〇8 = size;
        return size;
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.〇o0〇o0();
    }

    /**
     * For VISIT, arg0 is the visitor and arg1 the other message. For MERGE_FROM_STREAM, arg0 is
     * the input and arg1 the extension registry. GET_PARSER breaks out of the switch to the lazy
     * parser code; unlisted values throw UnsupportedOperationException.
     */
    @Override
    public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case NEW_MUTABLE_INSTANCE:
                return new PageRequest2();
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor = (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
                PageRequest2 other = (PageRequest2) arg1;
                // Presence of the int field is passed to the visitor as "nonzero", matching the
                // rule used when writing.
                this.pageNumber = visitor.〇oO(this.pageNumber != 0, this.pageNumber, other.pageNumber != 0, other.pageNumber);
                this.detail = (PageInfo2) visitor.O8〇oO8〇88(this.detail, other.detail);
                // value is not used
                O0u3007ou3007.u3007u3007_2.Oo0_2 mergeVisitor = O0u3007ou3007.u3007u3007_2.Oo0_2.O8〇oO8〇88;
                return this;
            case MAKE_IMMUTABLE:
                return null;
            case IS_INITIALIZED:
                return defaultInstance;
            case MERGE_FROM_STREAM:
                O0u3007ou3007.Oo0_2 input = (O0u3007ou3007.Oo0_2) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until tag 0 or until the skip call refuses a tag.
                while (!done) {
                    try {
                        int tag = input.〇O8O00oo〇();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.pageNumber = input.〇oO00O();
                        } else if (tag == 18) {
                            PageInfo2.Builder subBuilder = null;
                            // When a detail already exists, a builder is taken from it, the newly
                            // parsed message is passed to that builder, and the builder's result
                            // replaces detail. A repeated field 2 therefore goes through the
                            // earlier value rather than just overwriting it.
                            if (this.detail != null) {
                                subBuilder = (PageInfo2.Builder) this.detail.〇o0〇o0();
                            }
                            this.detail = (PageInfo2) input.oo0〇OO〇O8(PageInfo2.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.o8o0(this.detail);
                                this.detail = (PageInfo2) subBuilder.O〇o8ooOo〇();
                            }
                        } else if (!input.OoO08o(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.〇o〇0O〇0O(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).〇o〇0O〇0O(this));
                    }
                }
                return defaultInstance;
            case GET_PARSER:
                break;
            default:
                throw new UnsupportedOperationException();
        }
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // building a parser.
        if (PARSER == null) {
            synchronized (PageRequest2.class) {
                if (PARSER == null) {
                    PARSER = new O0u3007ou3007.u3007u3007_2.u3007O8_2(defaultInstance);
                }
            }
        }
        return PARSER;
    }

    public static PageRequest2 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Delegates to the base-class helper with defaultInstance as the prototype to parse into.
     */
    public static PageRequest2 parseFrom(O0u3007ou3007.u3007oO_2 data) throws InvalidProtocolBufferException {
        return (PageRequest2) O0u3007ou3007.u3007u3007_2.O〇0O8Oo(defaultInstance, data);
    }

    static {
        // defaultInstance is assigned before o8o0 runs on it, and this happens once, when the
        // class initializes.
        PageRequest2 pageRequest2 = new PageRequest2();
        defaultInstance = pageRequest2;
        pageRequest2.o8o0();
    }
}
