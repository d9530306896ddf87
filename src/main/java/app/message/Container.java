/*
 * Defines a message holding one nested Container2 value as field 1. O〇80Oo0O dispatches on an
 * operation kind to hand out the shared default instance, builders and a lazily built parser, to
 * combine fields through a visitor, and to fill fields from a coded input. The size method and 〇〇
 * both skip field 1 while info is null, so the computed size and the written bytes agree.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Container extends O0u3007ou3007.u3007u3007_2 implements com.google.protobuf.MessageLiteOrBuilder {
    public static final Container defaultInstance = new Container();
    /**
     * Built on the first GET_PARSER request; volatile lets other threads see the finished parser
     * without taking the lock.
     */
    public static volatile com.google.protobuf.Parser parser;
    public Container2 info;

    static {
        defaultInstance.o8o0();
    }

    public static Container getDefaultInstance() {
        return defaultInstance;
    }

    public static Container parseFrom(O0u3007ou3007.u3007oO_2 byteString) throws InvalidProtocolBufferException {
        return (Container) O0u3007ou3007.u3007u3007_2.O〇0O8Oo(defaultInstance, byteString);
    }

    /**
     * Falls back to Container2's shared instance so callers never get null, though an unset field
     * is still not written.
     */
    public Container2 getInfo() {
        Container2 container2 = this.info;
        return container2 == null ? Container2.getInstance() : container2;
    }

    @Override
    public int O8〇oO8〇88() {
        // OO〇8 caches the size, with -1 meaning not yet computed; a stored value is returned as
        // is, without looking at the fields again.
        int size = this.OO〇8;
        if (size != -1) {
            return size;
        }
        int total = this.info != null ? 0 + CodedOutputStream.Oo(1, getInfo()) : 0;
        this.OO〇8 = total;
        return total;
    }

    @Override
    public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case GET_DEFAULT_INSTANCE:
            case IS_INITIALIZED:
                return defaultInstance;
            case NEW_MUTABLE_INSTANCE:
                return new Container();
            case NEW_BUILDER:
                return new Builder();
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                this.info = (Container2) ((O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0).O8〇oO8〇88(this.info, ((Container) arg1).info);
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
                                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 |
                                // 2). When info already holds a value, its builder is fed the
                                // newly read one and the builder's result becomes info, so a
                                // repeated field 1 is combined rather than replaced.
                                O0u3007ou3007.u3007u3007_2.u3007Ooo_2 builder = this.info != null ? (Container2.Builder) this.info.〇o0〇o0() : null;
                                Container2 container2 = (Container2) codedInput.oo0〇OO〇O8(Container2.getParser(), extensionRegistry);
                                this.info = container2;
                                if (builder != null) {
                                    builder.o8o0(container2);
                                    this.info = (Container2) builder.O〇o8ooOo〇();
                                }
                            } else if (!codedInput.OoO08o(tag)) {
                                // Other tags go to the input to skip; a false result ends the loop
                                // just like end of input.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are tagged with this partly filled message and rethrown
                            // unchecked; the outer Throwable catch passes that RuntimeException
                            // through unchanged.
                            throw new RuntimeException(e.〇o〇0O〇0O(this));
                        }
                    } catch (IOException e) {
                        // I/O failures become a protocol exception with the same message, then
                        // take the same path.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).〇o〇0O〇0O(this));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                break;
            case GET_PARSER:
                if (parser == null) {
                    // Double-checked locking: the second test inside the lock stops two threads
                    // from each creating a parser.
                    synchronized (Container.class) {
                        if (parser == null) {
                            parser = new O0u3007ou3007.u3007u3007_2.u3007O8_2(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after MERGE_FROM_STREAM, the one case that breaks instead of returning.
        return defaultInstance;
    }

    @Override
    public void 〇〇(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException {
        if (this.info != null) {
            codedOutputStream.〇80o(1, getInfo());
        }
    }

    public static final class Builder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(Container.getDefaultInstance());
        }
    }
}
