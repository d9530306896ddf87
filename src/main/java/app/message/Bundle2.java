/*
 * Holds a protocol buffer message with an int count at field 1, a nested Frame page at field 2,
 * and six byte-string fields at fields 3 through 8, following the protobuf-lite generated-message
 * pattern. Parsing from a coded stream, visitor merging, instance and builder creation and the
 * parser lookup all go through dynamicMethod, which dispatches on MethodToInvoke. The size method
 * and writeTo skip every field left at its default of zero, null or empty bytes, so the two must
 * test the same fields under the same conditions. BundleBuilder sets values through the static
 * setters, which call the private assign methods.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import app.message.ByteString;
import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageLite;
import protobuf.MessageLiteOrBuilder;
import app.message.Parser;

public final class Bundle2 extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    /**
     * Every byte-string field starts at ByteString.EMPTY rather than null, so the isEmpty checks
     * in sizing and writeTo and the identity checks in VISIT never meet a null; count starts at 0
     * and page at null.
     */
    public Bundle2() {
        names = ByteString.EMPTY;
        tokens = ByteString.EMPTY;
        values = ByteString.EMPTY;
        extras = ByteString.EMPTY;
        labels = ByteString.EMPTY;
        tails = ByteString.EMPTY;
    }

    /**
     * Field 1, a varint; zero means unset, so it is neither counted in the size nor written.
     */
    public int count;

    /**
     * Field 2; null means unset. getPage hides the null, but sizing and writeTo test this field
     * directly, so an unset page is never written.
     */
    public Frame page;

    /**
     * Fields 3 to 8 (names, tokens, values, extras, labels, tails) are length-delimited bytes,
     * each written only when non-empty.
     */
    public ByteString names;

    public ByteString tokens;

    public ByteString values;

    public ByteString extras;

    public ByteString labels;

    public ByteString tails;

    public int getCount() {
        return count;
    }

    private void assignCount(int i) {

        count = i;
    }

    /**
     * The builder reaches the private setter through this static form.
     */
    public static void setCount(
            Bundle2 bundle,
            int i) {
        bundle.assignCount(i);
    }


    public Frame getPage() {
        // Never returns null: an unset page reads as Frame's default instance, so this getter
        // cannot tell an unset page from a default one.
        return page == null ? Frame.getDefaultInstance() : page;
    }

    public final void setPageOf(Frame frame) {
        // Calling getClass on a null frame throws NullPointerException before the assignment, so a
        // null argument leaves page unchanged.
        frame.getClass();
        page = frame;
    }

    public static void setPageOf2(
            Bundle2 bundle,
            Frame frame) {
        bundle.setPageOf(frame);
    }

    public ByteString getNames() {
        return names;
    }

    private void assignNames(ByteString byteStringToAssign) {
        // Same null guard as setPageOf, leaving names unchanged on a null argument; the other
        // byte-string setters below keep the same rule.
        byteStringToAssign.getClass();

        names = byteStringToAssign;
    }

    public static void setNames(
            Bundle2 bundle,
            ByteString byteStringToAssign) {
        bundle.assignNames(byteStringToAssign);
    }


    public ByteString getTokens() {
        return tokens;
    }

    private void assignTokens(ByteString byteStringToAssign) {
        byteStringToAssign.getClass();

        tokens = byteStringToAssign;
    }

    public static void setTokens(
            Bundle2 bundle,
            ByteString byteStringToAssign) {
        bundle.assignTokens(byteStringToAssign);
    }


    public ByteString getValues() {
        return values;
    }

    private void assignValues(ByteString byteStringToAssign) {
        byteStringToAssign.getClass();

        values = byteStringToAssign;
    }

    public static void setValues(
            Bundle2 bundle,
            ByteString byteStringToAssign) {
        bundle.assignValues(byteStringToAssign);
    }


    public ByteString getExtras() {
        return extras;
    }

    private void assignExtras(ByteString byteStringToAssign) {
        byteStringToAssign.getClass();

        extras = byteStringToAssign;
    }

    public static void setExtras(
            Bundle2 bundle,
            ByteString byteStringToAssign) {
        bundle.assignExtras(byteStringToAssign);
    }


    public ByteString getLabels() {
        return labels;
    }

    private void assignLabels(ByteString byteStringToAssign) {
        byteStringToAssign.getClass();

        labels = byteStringToAssign;
    }

    public static void setLabels(
            Bundle2 bundle,
            ByteString byteStringToAssign) {
        bundle.assignLabels(byteStringToAssign);
    }


    public ByteString getTails() {
        return tails;
    }

    private void assignTails(ByteString byteStringToAssign) {
        byteStringToAssign.getClass();

        tails = byteStringToAssign;
    }

    public static void setTails(
            Bundle2 bundle,
            ByteString byteStringToAssign) {
        bundle.assignTails(byteStringToAssign);
    }


    /**
     * Delegates to the base-class parser with DEFAULT_INSTANCE as the prototype, surfacing bad
     * input as the checked InvalidProtocolBufferException it declares.
     */
    public static Bundle2 parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return (Bundle2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BundleBuilder newBuilder() {
        // The cast assumes the default instance's 〇o0〇o0 call yields a BundleBuilder.
        return (BundleBuilder) DEFAULT_INSTANCE.〇o0〇o0();
    }

    public static final Bundle2 DEFAULT_INSTANCE;

    static {

        // The shared default is built once at class load with all fields at their defaults, then
        // passed through o8o0 before getDefaultInstance can hand it out.
        Bundle2 defaultInstance = new Bundle2();

        DEFAULT_INSTANCE = defaultInstance;

        DEFAULT_INSTANCE.o8o0();
    }

    public static Bundle2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Set lazily under the class lock in GET_PARSER; volatile so the unlocked read there sees a
     * fully published parser.
     */
    public static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Any MethodToInvoke value not handled below ends in UnsupportedOperationException.
        switch (method) {
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Bundle2 other = (Bundle2) arg1;
                // Each field passes a presence flag and a value for both sides, and the visitor's
                // result replaces the field. For the byte strings, presence is tested by identity
                // with ByteString.EMPTY, not by length, so an empty ByteString that is a different
                // object counts as present here while sizing and writeTo treat it as absent.
                count = visitor.visitInt(count != 0, count,
                        other.count != 0, other.count);
                // The page gets no presence flag; the visitor receives both references, either of
                // which may be null.
                page = (Frame) visitor.visitMessage(page, other.page);
                names = visitor.visitByteString(names != ByteString.EMPTY, names,
                        other.names != ByteString.EMPTY, other.names);
                tokens = visitor.visitByteString(tokens != ByteString.EMPTY, tokens,
                        other.tokens != ByteString.EMPTY, other.tokens);
                values = visitor.visitByteString(values != ByteString.EMPTY, values,
                        other.values != ByteString.EMPTY, other.values);
                extras = visitor.visitByteString(extras != ByteString.EMPTY, extras,
                        other.extras != ByteString.EMPTY, other.extras);
                labels = visitor.visitByteString(labels != ByteString.EMPTY, labels,
                        other.labels != ByteString.EMPTY, other.labels);
                tails = visitor.visitByteString(tails != ByteString.EMPTY, tails,
                        other.tails != ByteString.EMPTY, other.tails);
                // The merge visitor is loaded but its value is not used.
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new Bundle2();
            }
            case NEW_BUILDER: {
                return new BundleBuilder();
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input =
                        (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    // Each pass reads one tag. A protobuf tag is the field number shifted left by
                    // three ORed with the wire type, so tag 8 is field 1 as a varint (1<<3|0) and
                    // tag 18 is field 2 as length-delimited (2<<3|2).
                    while (!done) {
                        int tag = input.〇O8O00oo〇();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Any other tag is handed to OoO08o; a false result ends the loop,
                                // true moves on to the next tag.
                                if (!input.OoO08o(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {

                                count = input.〇oO00O();
                                break;
                            }
                            case 18: {
                                // A page read again is merged into the one already present.
                                Frame.Builder subBuilder = null;
                                if (page != null) {
                                    subBuilder = (Frame.Builder) page.〇o0〇o0();
                                }
                                page = (Frame) input.readMessage(
                                        Frame.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.o8o0(page);
                                    page = (Frame) subBuilder.O〇o8ooOo〇();
                                }

                                break;
                            }
                            // Tags 26, 34, 42, 50, 58 and 66 are fields 3 to 8 with wire type 2,
                            // for example 66 = 8<<3|2. Each read replaces the field, so a field
                            // seen twice keeps its last value, unlike page, which is merged.
                            case 26: {

                                names = input.〇〇();
                                break;
                            }
                            case 34: {

                                tokens = input.〇〇();
                                break;
                            }
                            case 42: {

                                values = input.〇〇();
                                break;
                            }
                            case 50: {

                                extras = input.〇〇();
                                break;
                            }
                            case 58: {

                                labels = input.〇〇();
                                break;
                            }
                            case 66: {

                                tails = input.〇〇();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Failures escape as an unchecked RuntimeException around an
                    // InvalidProtocolBufferException carrying this partly filled message; a plain
                    // IOException is first converted to one with the same message.
                    throw new RuntimeException(e.setUnfinishedMessage(
                            this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM has no return of its own and falls through to here after the loop
            // ends, so a stream merge returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the outer check skips the lock once the parser exists,
                // and the inner check stops two threads that both saw null from each creating one.
                if (PARSER == null) {
                    synchronized (Bundle2.class) {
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
        // OO〇8 caches the computed size, with -1 meaning not yet computed; any other value is
        // returned without recomputing.
        int size = OO〇8;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (count != 0) {
            // Plain assignment because count is the first term; each later term adds its field's
            // encoded size, for the same field numbers writeTo uses.
            size = CodedOutputStream.〇O8O00oo〇(1, count);
        }
        if (page != null) {
            size += CodedOutputStream.Oo(2, getPage());
        }
        if (!names.isEmpty()) {
            size += CodedOutputStream.〇O(3, names);
        }
        if (!tokens.isEmpty()) {
            size += CodedOutputStream.〇O(4, tokens);
        }
        if (!values.isEmpty()) {
            size += CodedOutputStream.〇O(5, values);
        }
        if (!extras.isEmpty()) {
            size += CodedOutputStream.〇O(6, extras);
        }
        if (!labels.isEmpty()) {
            size += CodedOutputStream.〇O(7, labels);
        }
        if (!tails.isEmpty()) {
            size += CodedOutputStream.〇O(8, tails);
        }
        OO〇8 = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // Must keep the same fields, numbers and conditions as O8〇oO8〇88, since that method sizes
        // exactly what is written here.
        if (count != 0) {
            output.O8(1, count);
        }
        if (page != null) {
            output.〇80o(2, getPage());
        }
        if (!names.isEmpty()) {
            output.〇O〇(3, names);
        }
        if (!tokens.isEmpty()) {
            output.〇O〇(4, tokens);
        }
        if (!values.isEmpty()) {
            output.〇O〇(5, values);
        }
        if (!extras.isEmpty()) {
            output.〇O〇(6, extras);
        }
        if (!labels.isEmpty()) {
            output.〇O〇(7, labels);
        }
        if (!tails.isEmpty()) {
            output.〇O〇(8, tails);
        }
    }


    /**
     * Each setter calls 〇8〇0 first, then applies the value to the message held in 〇00oOOo through
     * the static setter and returns this for chaining.
     */
    public static final class BundleBuilder extends
            GeneratedMessageLite.Builder
            implements
            MessageLiteOrBuilder {
        public BundleBuilder() {
            // The builder starts from the shared default instance.
            super(Bundle2.getDefaultInstance());
        }

        public BundleBuilder setNames(ByteString value) {
            〇8〇0();
            Bundle2.setNames((Bundle2) 〇00oOOo, value);
            return this;
        }

        public BundleBuilder setExtras(ByteString value) {
            〇8〇0();
            Bundle2.setExtras((Bundle2) 〇00oOOo, value);
            return this;
        }

        public BundleBuilder setLabels(ByteString value) {
            〇8〇0();
            Bundle2.setLabels((Bundle2) 〇00oOOo, value);
            return this;
        }

        public BundleBuilder setTails(ByteString value) {
            〇8〇0();
            Bundle2.setTails((Bundle2) 〇00oOOo, value);
            return this;
        }

        public BundleBuilder setCount(int value) {
            〇8〇0();
            Bundle2.setCount((Bundle2) 〇00oOOo, value);
            return this;
        }

        public BundleBuilder setTokens(ByteString value) {
            〇8〇0();
            Bundle2.setTokens((Bundle2) 〇00oOOo, value);
            return this;
        }

        /**
         * Goes through setPageOf, so a null frame throws NullPointerException here too.
         */
        public BundleBuilder setPage(Frame value) {
            〇8〇0();
            Bundle2.setPageOf2((Bundle2) 〇00oOOo, value);
            return this;
        }

        public BundleBuilder setValues(ByteString value) {
            〇8〇0();
            Bundle2.setValues((Bundle2) 〇00oOOo, value);
            return this;
        }
    }

}
