/*
 * Holds a reply made of a HashInfo2 header, an integer total and a byte-string token, encoded as
 * fields 1, 2 and 3. The size and write routines skip a null header, a zero total and an empty
 * token. MERGE_FROM_STREAM reads the three fields back by tag. A shared default instance and a
 * lazily created parser back parseFrom and getDefaultInstance. The Builder declares only a
 * constructor over the default instance and adds no setters.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Reply extends
        O0u3007ou3007.u3007u3007_2 implements
        com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Built on first request under the class lock. It is volatile so other threads see a complete
     * parser.
     */
    public static volatile com.google.protobuf.Parser PARSER;
    public static final Reply defaultInstance;

    static {
        defaultInstance = new Reply();
        defaultInstance.o8o0();
    }

    /**
     * Field 1. Null means unset, and getHeader then returns HashInfo2's default instance instead
     * of null.
     */
    public HashInfo2 header_;
    /**
     * Field 2. The value 0 means unset and is neither sized nor written.
     */
    public int total_;
    /**
     * Field 3. It starts as the shared constant 〇00oOOo and counts toward size and output only
     * when non-empty.
     */
    public O0u3007ou3007.u3007oO_2 token_ = O0u3007ou3007.u3007oO_2.〇00oOOo;

    public static Reply parseFrom(
            O0u3007ou3007.u3007oO_2 data)
            throws InvalidProtocolBufferException {
        return (Reply) O〇0O8Oo(defaultInstance, data);
    }

    public static Reply getDefaultInstance() {
        return defaultInstance;
    }

    public int getTotal() {
        return total_;
    }

    // Computes the serialized size once and caches it.
    @Override
    public int O8〇oO8〇88() {
        int size = OO〇8;
        // A value of -1 in OO〇8 means the size has not been computed yet. Once a size is stored,
        // later calls return it without visiting the fields.
        if (size != -1) return size;

        size = 0;
        if (header_ != null) {
            size += CodedOutputStream
                    .Oo(1, getHeader());
        }
        if (total_ != 0) {
            size += CodedOutputStream
                    .〇O8O00oo〇(2, total_);
        }
        // The token is tested with isEmpty here, so any zero-length value is left out, not just
        // the initial constant.
        if (!token_.isEmpty()) {
            size += CodedOutputStream
                    .〇O(3, token_);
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
                return new Reply();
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
                Reply other = (Reply) arg1;
                // A message field goes to the visitor as a pair of current and other values.
                // Scalar fields also pass presence flags: non-zero for total_, and not the initial
                // constant (compared by reference) for token_.
                header_ = (HashInfo2) visitor.O8〇oO8〇88(
                        header_, other.header_);
                total_ = visitor.〇oO(total_ != 0,
                        total_, other.total_ != 0,
                        other.total_);
                token_ = visitor.〇o0〇o0(token_ != O0u3007ou3007.u3007oO_2.〇00oOOo,
                        token_, other.token_ != O0u3007ou3007.u3007oO_2.〇00oOOo,
                        other.token_);
                O0u3007ou3007.u3007u3007_2.Oo0_2 marker = O0u3007ou3007.u3007u3007_2.Oo0_2.O8〇oO8〇88;
                return this;
            }
            case MERGE_FROM_STREAM: {
                O0u3007ou3007.Oo0_2 input = (O0u3007ou3007.Oo0_2) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // In this loop, tag 10 is field 1 length-delimited, 16 is field 2 as a
                        // varint and 26 is field 3 length-delimited. Tag 0 ends the input, and a
                        // false result from OoO08o on an unknown tag also ends the loop.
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
                            case 10: {
                                // An existing header is combined with the one just read through a
                                // builder taken from it. A first header is stored directly.
                                HashInfo2.Builder subBuilder = null;
                                if (header_ != null) {
                                    subBuilder = (HashInfo2.Builder) header_
                                            .〇o0〇o0();
                                }
                                header_ = (HashInfo2) input.oo0〇OO〇O8(
                                        HashInfo2.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.o8o0(header_);
                                    header_ = (HashInfo2) subBuilder
                                            .O〇o8ooOo〇();
                                }
                                break;
                            }
                            case 16: {
                                total_ = input.〇oO00O();
                                break;
                            }
                            case 26: {
                                // A repeated field 3 simply overwrites the token, unlike the
                                // header, which is combined.
                                token_ = input.〇〇();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Failures are passed through 〇o〇0O〇0O with this message and rethrown
                    // unchecked. An IOException is first wrapped as
                    // InvalidProtocolBufferException.
                    throw new RuntimeException(e.〇o〇0O〇0O(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).〇o〇0O〇0O(this));
                } finally {
                }
            }
            // Reached when MERGE_FROM_STREAM's loop finishes, because that case falls through
            // without returning.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a parser.
                if (PARSER == null) {
                    synchronized (Reply.class) {
                        if (PARSER == null) {
                            PARSER = new O0u3007ou3007.u3007u3007_2.u3007O8_2(
                                    defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public O0u3007ou3007.u3007oO_2 getToken() {
        return token_;
    }

    public HashInfo2 getHeader() {
        return header_ == null ? HashInfo2.getDefaultInstance() : header_;
    }

    // Writes the set fields to the stream.
    @Override
    public void 〇〇(CodedOutputStream output)
            throws CodedOutputStream.OutOfSpaceException {
        // Fields are written in field-number order under the same skip conditions the size
        // computation uses.
        if (header_ != null) {
            output.〇80o(1, getHeader());
        }
        if (total_ != 0) {
            output.O8(2, total_);
        }
        if (!token_.isEmpty()) {
            output.〇O〇(3, token_);
        }
    }

    /**
     * Starts from the default instance and declares no setters of its own.
     */
    public static final class Builder extends
            O0u3007ou3007.u3007u3007_2.u3007Ooo_2 implements
            com.google.protobuf.MessageLiteOrBuilder {

        public Builder() {
            super(Reply.getDefaultInstance());
        }
    }

}
