/*
 * Holds a protocol buffer message with a single int count at field 1, following the same
 * generated-message pattern as Bundle2. dynamicMethod handles stream parsing, visitor merging,
 * instance and builder creation and a lazily built shared parser. The size method and writeTo skip
 * count when it is zero. CounterBuilder sets count through the static setter, which calls the
 * private one.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageLite;
import protobuf.MessageLiteOrBuilder;
import app.message.Parser;

public final class Counter extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    public Counter() {
    }

    /**
     * Field 1, a varint; zero means unset, so a Counter with count 0 has size 0 and writes no
     * bytes.
     */
    public int count;

    public int getCount() {
        return count;
    }

    private void setCountInternal(int i) {

        count = i;
    }

    /**
     * The builder reaches the private setter through this static form.
     */
    public static void setCountInternal2(
            Counter counter,
            int i) {
        counter.setCountInternal(i);
    }


    public static CounterBuilder newBuilder() {
        return (CounterBuilder) DEFAULT_INSTANCE.〇o0〇o0();
    }

    public static final Counter DEFAULT_INSTANCE;

    static {

        // Built once at class load with count 0, then passed through o8o0 before any getter
        // returns it.
        Counter defaultInstance = new Counter();

        DEFAULT_INSTANCE = defaultInstance;

        DEFAULT_INSTANCE.o8o0();
    }

    public static Counter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static Counter getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        // Gets the parser through the default instance's O〇〇〇o call rather than by reading PARSER
        // directly.
        return DEFAULT_INSTANCE.O〇〇〇o();
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Counter other = (Counter) arg1;
                // Presence is count != 0 on each side, so a zero on either side reads as unset to
                // the visitor.
                count = visitor.visitInt(count != 0, count,
                        other.count != 0, other.count);
                // The merge visitor is loaded but its value is not used.
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new Counter();
            }
            case NEW_BUILDER: {
                return new CounterBuilder();
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input =
                        (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 8 is field 1 with the varint wire type (1<<3|0); tag 0 stops the
                        // loop, and any other tag goes to OoO08o, whose false result also stops
                        // it.
                        int tag = input.〇O8O00oo〇();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.OoO08o(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {

                                count = input.〇oO00O();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wraps failures in a RuntimeException with this partly filled message
                    // attached, converting a plain IOException to InvalidProtocolBufferException
                    // first.
                    throw new RuntimeException(e.setUnfinishedMessage(
                            this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // A finished stream merge falls through to here and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The second null check inside the lock stops two racing threads from each
                // creating a parser.
                if (PARSER == null) {
                    synchronized (Counter.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public int O8〇oO8〇88() {
        // A value other than -1 in OO〇8 is a previously computed size and is returned as is.
        int size = OO〇8;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (count != 0) {
            size = CodedOutputStream.〇O8O00oo〇(1, count);
        }
        OO〇8 = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // Same condition as the size method, so a count of 0 writes nothing and sizes to 0.
        if (count != 0) {
            output.O8(1, count);
        }
    }


    public static final class CounterBuilder extends
            GeneratedMessageLite.Builder
            implements
            MessageLiteOrBuilder {
        public CounterBuilder() {
            super(Counter.getDefaultInstance());
        }

        public CounterBuilder setCount(int value) {
            // 〇8〇0 runs before the write, as in every Bundle2 builder setter.
            〇8〇0();
            Counter.setCountInternal2((Counter) 〇00oOOo, value);
            return this;
        }
    }

}
