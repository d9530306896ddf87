/*
 * Holds a protobuf-lite message with an int limit, a nested EventData filter and two byte strings,
 * key and value, and does its own encoding, sizing and parsing. Field numbers follow wire order,
 * not declaration order: limit is 1, filter 2, key 3, value 4, which gives it the same tag layout
 * as Frame with EventData in place of HashInfo3. Builder setters copy the instance before writing
 * and reach it through the static bridges, so the frozen DEFAULT_INSTANCE is left intact.
 * dynamicMethod answers the library's merge, parse, build and parser requests, and writeTo and
 * getSerializedSize must agree on which fields are present.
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

public final class Query extends GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Frozen in the static block and reused as the prototype for new builders, the parser and the
     * default returned by getFilter's owner type lookups.
     */
    public static final Query DEFAULT_INSTANCE = new Query();
    /**
     * Filled once on the first GET_PARSER request; volatile so the locked initialization is seen
     * by other threads.
     */
    public static volatile Parser PARSER;
    public ByteString key_ = ByteString.EMPTY;
    public int limit_;
    public ByteString value_ = ByteString.EMPTY;
    /**
     * Null means no filter; getFilter substitutes the EventData default, but encoding checks the
     * raw field.
     */
    public EventData filter_;

    public static final class Builder extends GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(Query.DEFAULT_INSTANCE);
        }

        public Builder setLimit(int value) {
            // Copies the builder's instance before mutating it, so earlier built messages and the
            // default stay untouched.
            copyOnWrite();
            Query.setLimit((Query) this.instance, value);
            return this;
        }

        public Builder setKey(ByteString value) {
            copyOnWrite();
            Query.setKey((Query) this.instance, value);
            return this;
        }

        public Builder setValue(ByteString value) {
            copyOnWrite();
            Query.setValue((Query) this.instance, value);
            return this;
        }

        public Builder setFilter(EventData value) {
            copyOnWrite();
            Query.setFilter((Query) this.instance, value);
            return this;
        }
    }

    static {
        // Must run before the default is handed to any builder or parser.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Query getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Query defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setLimit(int value) {
        this.limit_ = value;
    }

    public int getLimit() {
        return this.limit_;
    }

    public final void setKey(ByteString value) {
        if (value != null) {
            this.key_ = value;
            return;
        }
        // throw null raises a NullPointerException, so a null key is refused and key_ is left as
        // it was.
        throw null;
    }

    public ByteString getKey() {
        return this.key_;
    }

    public final void setValue(ByteString value) {
        if (value != null) {
            this.value_ = value;
            return;
        }
        throw null;
    }

    public ByteString getValue() {
        return this.value_;
    }

    public final void setFilter(EventData value) {
        if (value != null) {
            this.filter_ = value;
            return;
        }
        throw null;
    }

    public EventData getFilter() {
        // Never returns null; callers cannot tell an absent filter from a default one through this
        // getter.
        return this.filter_ == null ? EventData.getDefaultInstance() : this.filter_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // A zero limit is the default and is omitted, so it decodes identically to an unset limit.
        if (this.limit_ != 0) {
            output.O8(1, this.limit_);
        }
        // Uses filter_ directly, so only an explicitly set filter is written as field 2.
        if (this.filter_ != null) {
            output.〇80o(2, getFilter());
        }
        // Empty key and value are omitted; reading them back yields ByteString.EMPTY.
        if (!this.key_.isEmpty()) {
            output.〇O〇(3, this.key_);
        }
        if (!this.value_.isEmpty()) {
            output.〇O〇(4, this.value_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed; any cached value short-circuits the sum.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.limit_ != 0) {
            // Conditions and field numbers mirror writeTo exactly; a mismatch would make the
            // reported size disagree with the bytes actually written.
            size = 0 + CodedOutputStream.〇O8O00oo〇(1, this.limit_);
        }
        if (this.filter_ != null) {
            size += CodedOutputStream.Oo(2, getFilter());
        }
        if (!this.key_.isEmpty()) {
            size += CodedOutputStream.〇O(3, this.key_);
        }
        if (!this.value_.isEmpty()) {
            size += CodedOutputStream.〇O(4, this.value_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Query parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Delegates to the library, which parses into a new instance through MERGE_FROM_STREAM.
        return (Query) parseFrom(DEFAULT_INSTANCE, data);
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
                // Returned without checking fields; any non-null answer means the message counts
                // as initialized.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Query other = (Query) arg1;
                // Merge presence is nonzero for limit and reference inequality with
                // ByteString.EMPTY for key and value, so an empty string that is not that exact
                // constant still counts as set. Under a merge visitor, limit 2 merged with limit 7
                // gives 7.
                this.limit_ = visitor.visitInt(this.limit_ != 0, this.limit_, other.limit_ != 0, other.limit_);
                // Two filters are combined by the visitor, not replaced.
                this.filter_ = (EventData) visitor.visitMessage(this.filter_, other.filter_);
                this.key_ = visitor.visitByteString(this.key_ != ByteString.EMPTY, this.key_,
                        other.key_ != ByteString.EMPTY, other.key_);
                this.value_ = visitor.visitByteString(this.value_ != ByteString.EMPTY, this.value_,
                        other.value_ != ByteString.EMPTY, other.value_);
                // left over from the generated merge-visitor check; has no effect
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until readTag gives 0 at end of input or skipField returns false on an
                // end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Tag 8 is field 1, varint; repeated occurrences keep the last value.
                            this.limit_ = input.〇oO00O();
                        } else if (tag == 18) {
                            GeneratedMessageLite.Builder subBuilder = null;
                            // When a filter was already parsed, the new field-2 occurrence is
                            // merged into it, so split records accumulate into one EventData.
                            if (this.filter_ != null) {
                                subBuilder = (EventData.Builder) this.filter_.toBuilder();
                            }
                            this.filter_ = (EventData) input.readMessage(EventData.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.filter_);
                                this.filter_ = (EventData) subBuilder.buildPartial();
                            }
                        } else if (tag == 26) {
                            // Tag 26 is field 3 and tag 34 is field 4, both length-delimited; the
                            // last occurrence wins.
                            this.key_ = input.readBytes();
                        } else if (tag == 34) {
                            this.value_ = input.readBytes();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps parse failures as unchecked exceptions that carry the partially
                        // parsed message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts plain I/O failures into InvalidProtocolBufferException first so
                        // callers see one exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Results stay in this instance; execution continues to the final return.
                break;
            }
            case NEW_MUTABLE_INSTANCE:
                return new Query();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking ensures a single parser is created even under concurrent
                // first calls.
                if (PARSER == null) {
                    synchronized (Query.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Unknown method constants are rejected.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Bridges for Builder that forward to the instance setters, keeping their null checks.
     */
    public static void setLimit(Query x0, int x1) {
        x0.setLimit(x1);
    }

    public static void setKey(Query x0, ByteString x1) {
        x0.setKey(x1);
    }

    public static void setValue(Query x0, ByteString x1) {
        x0.setValue(x1);
    }

    public static void setFilter(Query x0, EventData x1) {
        x0.setFilter(x1);
    }
}
