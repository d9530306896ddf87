/*
 * Defines a message with three fields: a nested HashInfo3 header as field 1, an int pageCount as
 * field 2 and a byte payload as field 3. O〇80Oo0O dispatches on an operation kind to give out the
 * shared default instance, builders and a lazily built parser, to combine fields with another
 * Envelope2 through a visitor, and to read fields from a coded input by tag. The size method and
 * 〇〇 apply the same tests in field order 1, 2, 3 (header non-null, pageCount non-zero, payload
 * non-empty), so the computed size matches what is written.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Envelope2 extends O0u3007ou3007.u3007u3007_2
        implements com.google.protobuf.MessageLiteOrBuilder {
    public static final Envelope2 defaultInstance = new Envelope2();
    public static volatile com.google.protobuf.Parser parser;
    public int pageCount;
    /**
     * Starts as the shared empty constant; VISIT judges presence by identity with that constant,
     * while size and writing use isEmpty().
     */
    public O0u3007ou3007.u3007oO_2 payload = O0u3007ou3007.u3007oO_2.〇00oOOo;
    /**
     * Null until set; getHeader() substitutes HashInfo3's default instance.
     */
    public HashInfo3 header;

    static {
        defaultInstance.o8o0();
    }

    public static Envelope2 getDefaultInstance() {
        return defaultInstance;
    }

    public static Envelope2 parseFrom(O0u3007ou3007.u3007oO_2 byteString) throws InvalidProtocolBufferException {
        return (Envelope2) O0u3007ou3007.u3007u3007_2.O〇0O8Oo(defaultInstance, byteString);
    }

    public int getPageCount() {
        return this.pageCount;
    }

    @Override
    public int O8〇oO8〇88() {
        // OO〇8 caches the size, with -1 meaning not yet computed; the first call sums the present
        // fields and stores the total.
        int size = this.OO〇8;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if (this.header != null) {
            total = 0 + CodedOutputStream.Oo(1, getHeader());
        }
        // A pageCount of 0 counts as absent and adds nothing, so an all-default envelope has size
        // 0.
        if (this.pageCount != 0) {
            total += CodedOutputStream.〇O8O00oo〇(2, this.pageCount);
        }
        if (!this.payload.isEmpty()) {
            total += CodedOutputStream.〇O(3, this.payload);
        }
        this.OO〇8 = total;
        return total;
    }

    @Override
    public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 methodToInvoke, Object arg0, Object arg1) {
        // Presence flag for the other message's pageCount; it starts true and is cleared below
        // when that count is 0.
        boolean otherHasPageCount = true;
        switch (methodToInvoke) {
            case GET_DEFAULT_INSTANCE:
            case IS_INITIALIZED:
                return defaultInstance;
            case NEW_MUTABLE_INSTANCE:
                return new Envelope2();
            case NEW_BUILDER:
                return new Builder();
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor = (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
                Envelope2 envelope2 = (Envelope2) arg1;
                this.header = (HashInfo3) visitor.O8〇oO8〇88(this.header, envelope2.header);
                // pageCount presence is judged by a non-zero value on both sides; e.g. this 0 and
                // other 7 gives the visitor (false, 0, true, 7), and its return value replaces
                // this.pageCount.
                int currentPageCount = this.pageCount;
                boolean hasPageCount = currentPageCount != 0;
                int otherPageCount = envelope2.pageCount;
                if (otherPageCount == 0) {
                    otherHasPageCount = false;
                }
                this.pageCount = visitor.〇oO(hasPageCount, currentPageCount, otherHasPageCount, otherPageCount);
                O0u3007ou3007.u3007oO_2 currentPayload = this.payload;
                O0u3007ou3007.u3007oO_2 empty = O0u3007ou3007.u3007oO_2.〇00oOOo;
                // Payload presence compares by reference with the empty constant rather than by
                // length; the visitor's result replaces this.payload.
                this.payload = visitor.〇o0〇o0(currentPayload != empty, currentPayload, envelope2.payload != empty, envelope2.payload);
                O0u3007ou3007.u3007u3007_2.Oo0_2 marker = O0u3007ou3007.u3007u3007_2.Oo0_2.O8〇oO8〇88;
                return this;
            case MERGE_FROM_STREAM:
                O0u3007ou3007.Oo0_2 codedInput = (O0u3007ou3007.Oo0_2) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = codedInput.〇O8O00oo〇();
                            // reading stops at the end of input or at a field that cannot be skipped
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 is field 1, length-delimited (1 << 3 | 2); an existing
                                // header's builder is fed the newly read one and its result kept,
                                // so repeated headers are combined instead of the last replacing
                                // the first.
                                O0u3007ou3007.u3007u3007_2.u3007Ooo_2 builder = this.header != null ? (HashInfo3.Builder) this.header.〇o0〇o0() : null;
                                HashInfo3 hashInfo3 = (HashInfo3) codedInput.oo0〇OO〇O8(HashInfo3.parser(), extensionRegistry);
                                this.header = hashInfo3;
                                if (builder != null) {
                                    builder.o8o0(hashInfo3);
                                    this.header = (HashInfo3) builder.O〇o8ooOo〇();
                                }
                            } else if (tag == 16) {
                                // Tag 16 is field 2 with the varint wire type (2 << 3 | 0); a
                                // later occurrence overwrites an earlier one.
                                this.pageCount = codedInput.〇oO00O();
                            } else if (tag == 26) {
                                // Tag 26 is field 3, length-delimited (3 << 3 | 2); the bytes read
                                // replace payload.
                                this.payload = codedInput.〇〇();
                            } else if (!codedInput.OoO08o(tag)) {
                                // Other tags go to the input to skip; a false result ends reading.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Errors are tagged with this partly filled message and rethrown
                            // unchecked; the Throwable catch below lets them pass unchanged.
                            throw new RuntimeException(e.〇o〇0O〇0O(this));
                        }
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).〇o〇0O〇0O(this));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                break;
            case GET_PARSER:
                if (parser == null) {
                    synchronized (Envelope2.class) {
                        // Checked again under the lock so two racing threads create only one
                        // parser.
                        if (parser == null) {
                            parser = new O0u3007ou3007.u3007u3007_2.u3007O8_2(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after MERGE_FROM_STREAM completes.
        return defaultInstance;
    }

    public O0u3007ou3007.u3007oO_2 getPayload() {
        return this.payload;
    }

    public HashInfo3 getHeader() {
        HashInfo3 hashInfo3 = this.header;
        return hashInfo3 == null ? HashInfo3.getDefaultInstance() : hashInfo3;
    }

    @Override
    public void 〇〇(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException {
        if (this.header != null) {
            codedOutputStream.〇80o(1, getHeader());
        }
        if (this.pageCount != 0) {
            codedOutputStream.O8(2, this.pageCount);
        }
        if (!this.payload.isEmpty()) {
            codedOutputStream.〇O〇(3, this.payload);
        }
    }

    public static final class Builder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(Envelope2.getDefaultInstance());
        }
    }
}
