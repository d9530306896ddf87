/*
 * Holds a client record of five fields (name, address, count, enabled flag and note) and converts
 * it to and from a protocol buffer wire form. dynamicMethod dispatches on a MethodToInvoke value
 * to create instances and builders, merge another message through a Visitor, read fields from a
 * coded input stream, and hand out the shared parser. getSerializedSize and writeTo both skip any
 * field that holds its default value (empty string, zero, false), so a default field costs no
 * bytes. Builder forwards each setter to its instance after calling copyOnWrite.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ClientInfo extends MessageProto.GeneratedMessage
        implements MessageProto.MessageOrBuilder {
    // Use ClientInfo.newBuilder() to construct.
    public ClientInfo() {
        // Strings start empty rather than null because the isEmpty checks in VISIT,
        // getSerializedSize and writeTo call a method on each of them.
        this.name = "";
        this.address = "";
        this.note = "";
    }

    /**
     * Filled lazily by the GET_PARSER case; volatile so that a parser published under the lock is
     * seen by threads that read it outside the lock.
     */
    public static volatile MessageProto.Parser PARSER;
    /**
     * Declared before the static block at the end of the class, so this instance already exists
     * when that block makes it immutable.
     */
    public static final ClientInfo defaultInstance = new ClientInfo();

    public String name;

    public String getName() {
        return name;
    }

    public final void setName(String value) {
        // getClass() dereferences value, so a null argument throws NullPointerException before
        // name is changed.
        value.getClass();

        name = value;
    }

    public String address;

    public String getAddress() {
        return address;
    }

    /**
     * Private and called only from Builder.setAddress; it rejects null the same way setName does.
     */
    private void applyAddress(String value) {
        value.getClass();

        address = value;
    }

    public int count;

    public int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public String note;

    public String getNote() {
        return note;
    }

    public final void setNote(String value) {
        value.getClass();

        note = value;
    }

    public static ClientInfo getDefaultInstance() {
        return defaultInstance;
    }

    public static MessageProto.Parser parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ClientInfo();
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
                final Visitor visitor = (Visitor) arg0;
                final ClientInfo other = (ClientInfo) arg1;
                // Each presence flag given to the visitor counts a field as set only when it
                // differs from its default: a non-empty string, a non-zero count, or enabled being
                // true.
                this.name = visitor.visitString(!this.name.isEmpty(), this.name,
                        !other.name.isEmpty(), other.name);
                this.address = visitor.visitString(!this.address.isEmpty(), this.address,
                        !other.address.isEmpty(), other.address);
                this.count = visitor.visitInt(this.count != 0, this.count,
                        other.count != 0, other.count);
                // enabled serves as its own presence flag, so false is treated the same as unset.
                this.enabled = visitor.visitBoolean(this.enabled, this.enabled,
                        other.enabled, other.enabled);
                this.note = visitor.visitString(!this.note.isEmpty(), this.note,
                        !other.note.isEmpty(), other.note);
                Marker marker = Marker.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                final MessageProto.CodedInput input = (MessageProto.CodedInput) arg0;
                final MessageProto.ExtensionRegistry registry = (MessageProto.ExtensionRegistry) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag is the field number shifted left by 3, or'ed with the wire type.
                        final int tag = input.readTag();
                        // Tags combine field number and wire type: name is (1<<3)|2 = 10, address
                        // (2<<3)|2 = 18, count (3<<3)|0 = 24, enabled (4<<3)|0 = 32, note (5<<3)|2
                        // = 42. A later occurrence of a field overwrites the earlier value.
                        switch (tag) {
                            // A tag of 0 ends the loop.
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                this.name = input.readString();
                                break;
                            }
                            case 18: {
                                this.address = input.readString();
                                break;
                            }
                            case 24: {
                                this.count = input.readInt32();
                                break;
                            }
                            case 32: {
                                this.enabled = input.readBool();
                                break;
                            }
                            case 42: {
                                this.note = input.readString();
                                break;
                            }
                            default:
                                // Unrecognised tags are skipped so that input carrying extra
                                // fields still reads; a false result from skipField also ends the
                                // loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException exception) {
                        // Both catch blocks attach this partly filled message and rethrow it
                        // unchecked, because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(exception.setUnfinishedMessage(this));
                    } catch (IOException exception) {
                        throw new RuntimeException(new InvalidProtocolBufferException(
                                exception.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking: the unsynchronized read avoids the lock once PARSER is
                // set, and the second check inside the lock keeps two racing threads from each
                // creating a parser.
                if (PARSER == null) {
                    synchronized (ClientInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        // Runs once at class initialization, after defaultInstance has been assigned.
        defaultInstance.makeImmutable();
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.toBuilder();
    }

    public static final class Builder
            extends MessageProto.GeneratedMessage.BaseBuilder
            implements MessageProto.MessageOrBuilder {
        // Construct using ClientInfo.newBuilder()
        public Builder() {
            // Every builder is seeded with the shared default instance.
            super(defaultInstance);
        }

        public Builder setCount(int value) {
            // Each builder setter calls copyOnWrite before touching instance and returns this so
            // that calls can be chained.
            copyOnWrite();
            ((ClientInfo) instance).setCount(value);
            return this;
        }

        public Builder setEnabled(boolean value) {
            copyOnWrite();
            ((ClientInfo) instance).setEnabled(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((ClientInfo) instance).setName(value);
            return this;
        }

        public Builder setNote(String value) {
            copyOnWrite();
            ((ClientInfo) instance).setNote(value);
            return this;
        }

        public Builder setAddress(String value) {
            copyOnWrite();
            ((ClientInfo) instance).applyAddress(value);
            return this;
        }

    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet; any other value is returned from the cache.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        // Example: with only name set to "ab", computeStringSize gives one tag byte, one length
        // byte and two data bytes, so the size is 4.
        if (!this.name.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.getName());
        }
        if (!this.address.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.getAddress());
        }
        if (this.count != 0) {
            size += CodedOutputStream.〇O8O00oo〇(3, this.count);
        }
        // Each field is counted under the same condition that writeTo uses to write it, which
        // keeps the computed size equal to the number of bytes written.
        if (this.enabled == true) {
            size += CodedOutputStream.computeBoolSize(4, this.enabled);
        }
        if (!this.note.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.getNote());
        }

        // Stores the result so that later calls return it without recomputing.
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {

        // Fields are written in field-number order and only when non-default, so an all-default
        // message writes nothing.
        if (!this.name.isEmpty()) {
            output.writeString(1, this.getName());
        }
        if (!this.address.isEmpty()) {
            output.writeString(2, this.getAddress());
        }
        if (this.count != 0) {
            output.O8(3, this.count);
        }
        if (this.enabled == true) {
            output.writeBool(4, this.enabled);
        }
        if (!this.note.isEmpty()) {
            output.writeString(5, this.getNote());
        }

    }

}
