/*
 * Holds a page result made of an int count (field 1), a nested Counter header (field 2) and an
 * opaque payload (field 3), and converts it to and from protobuf wire bytes. Builder setters reach
 * the private setters through the static helpers. Writing and sizing both skip zero, null and
 * empty values, and the computed size is cached in OO〇8. O〇80Oo0O switches on methodToInvoke to
 * return the shared defaultInstance, new instances and builders, visit-based merging, stream
 * parsing and a lazily built parser.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageResult extends O0u3007ou3007.u3007u3007_2 implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Created on the first GET_PARSER request; volatile so a thread that skips the lock in
     * O〇80Oo0O sees the fully assigned reference.
     */
    public static volatile com.google.protobuf.Parser PARSER;
    public static final PageResult defaultInstance;
    /**
     * Null means unset. getHeader substitutes Counter's default instance, but serialization tests
     * this field, so an unset header is never emitted.
     */
    public Counter header;
    /**
     * Zero is the unset value and is never written.
     */
    public int count;
    /**
     * Starts at the shared constant 〇00oOOo and setPayload rejects null, so this field is never
     * null and isEmpty can be called without a check.
     */
    public O0u3007ou3007.u3007oO_2 payload = O0u3007ou3007.u3007oO_2.〇00oOOo;

    public static final class Builder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2 implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(PageResult.getDefaultInstance());
        }

        /**
         * Each setter calls 〇8〇0 before changing the held message 〇00oOOo, then returns this for
         * chaining.
         */
        public Builder setHeader(Counter value) {
            〇8〇0();
            PageResult.assignHeader((PageResult) this.〇00oOOo, value);
            return this;
        }

        public Builder setCount(int value) {
            〇8〇0();
            PageResult.setCountOf((PageResult) this.〇00oOOo, value);
            return this;
        }

        public Builder setPayload(O0u3007ou3007.u3007oO_2 value) {
            〇8〇0();
            PageResult.assignPayload((PageResult) this.〇00oOOo, value);
            return this;
        }
    }

    /**
     * Forwards to setHeader, so a null header throws NullPointerException.
     */
    public static void assignHeader(PageResult instance, Counter value) {
        instance.setHeader(value);
    }

    public static void setCountOf(PageResult instance, int value) {
        instance.setCount(value);
    }

    /**
     * Forwards to the private setPayload, which throws on null.
     */
    public static void assignPayload(PageResult instance, O0u3007ou3007.u3007oO_2 value) {
        instance.setPayload(value);
    }

    public PageResult() {
    }

    public Counter getHeader() {
        return this.header == null ? Counter.getDefaultInstance() : this.header;
    }

    /**
     * Rejects null, so once set the header cannot be cleared through this method.
     */
    public final void setHeader(Counter value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.header = value;
    }

    public int getCount() {
        return this.count;
    }

    private void setCount(int value) {
        this.count = value;
    }

    public O0u3007ou3007.u3007oO_2 getPayload() {
        return this.payload;
    }

    private void setPayload(O0u3007ou3007.u3007oO_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.payload = value;
    }

    /**
     * Emits fields in order 1, 2, 3. Count is skipped at 0, header when null, and payload when
     * isEmpty is true.
     */
    @Override
    public void 〇〇(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        if (this.count != 0) {
            output.O8(1, this.count);
        }
        if (this.header != null) {
            output.〇80o(2, getHeader());
        }
        if (!this.payload.isEmpty()) {
            output.〇O〇(3, this.payload);
        }
    }

    /**
     * Returns the cached value unless OO〇8 is -1; otherwise adds the size of each field the write
     * method would emit and caches the total. With count 0, no header and an empty payload the
     * total is 0.
     */
    @Override
    public int O8〇oO8〇88() {
        int size;
        int size2 = this.OO〇8;
        if (size2 != -1) {
            return size2;
        }
        int size3 = 0;
        if (this.count != 0) {
            size3 = CodedOutputStream.〇O8O00oo〇(1, this.count) + 0;
        }
        if (this.header != null) {
            size3 += CodedOutputStream.Oo(2, getHeader());
        }
        if (!this.payload.isEmpty()) {
            size = size3 + CodedOutputStream.〇O(3, this.payload);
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
     * For VISIT, arg0 is the visitor and arg1 the other result. For MERGE_FROM_STREAM, arg0 is the
     * input and arg1 the extension registry. GET_PARSER falls out of the switch to the lazy parser
     * code; other unlisted values throw UnsupportedOperationException.
     */
    @Override
    public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case NEW_MUTABLE_INSTANCE:
                return new PageResult();
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor = (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
                PageResult other = (PageResult) arg1;
                this.count = visitor.〇oO(this.count != 0, this.count, other.count != 0, other.count);
                this.header = (Counter) visitor.O8〇oO8〇88(this.header, other.header);
                // Payload presence here is a reference comparison with the shared constant
                // 〇00oOOo, not an isEmpty test.
                this.payload = visitor.〇o0〇o0(this.payload != O0u3007ou3007.u3007oO_2.〇00oOOo, this.payload,
                        other.payload != O0u3007ou3007.u3007oO_2.〇00oOOo, other.payload);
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
                            this.count = input.〇oO00O();
                        } else if (tag == 18) {
                            Counter.Builder subBuilder = null;
                            // An existing header supplies a builder that receives the newly parsed
                            // Counter, and the builder's result becomes the header, so a repeated
                            // field 2 passes through the earlier value.
                            if (this.header != null) {
                                subBuilder = (Counter.Builder) this.header.〇o0〇o0();
                            }
                            this.header = (Counter) input.oo0〇OO〇O8(Counter.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.o8o0(this.header);
                                this.header = (Counter) subBuilder.O〇o8ooOo〇();
                            }
                        } else if (tag == 26) {
                            this.payload = input.〇〇();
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
        // Double-checked locking: the inner null test stops two threads from each creating a
        // parser.
        if (PARSER == null) {
            synchronized (PageResult.class) {
                if (PARSER == null) {
                    PARSER = new O0u3007ou3007.u3007u3007_2.u3007O8_2(defaultInstance);
                }
            }
        }
        return PARSER;
    }

    public static PageResult getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Delegates to the base-class helper with defaultInstance as the prototype.
     */
    public static PageResult parseFrom(O0u3007ou3007.u3007oO_2 data) throws InvalidProtocolBufferException {
        return (PageResult) O0u3007ou3007.u3007u3007_2.O〇0O8Oo(defaultInstance, data);
    }

    static {
        // defaultInstance is assigned before o8o0 runs on it, once, during class initialization.
        PageResult pageResult = new PageResult();
        defaultInstance = pageResult;
        pageResult.o8o0();
    }
}
