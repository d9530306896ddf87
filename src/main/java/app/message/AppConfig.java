/*
 * Holds a version number, a profile message and a preferences message, and converts them to and
 * from the protobuf wire format. parseFrom hands the shared immutable default instance to the
 * generic parsing code, and dynamicMethod dispatches the generic operations; its MERGE_FROM_STREAM
 * branch reads tags and fills the three fields. writeTo and getSerializedSize both skip a zero
 * version and unset sub-messages, so the size they report matches what is written. Builder changes
 * its instance only through the static setXOn helpers.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class AppConfig extends MessageProto.GeneratedMessage implements MessageProto.MessageOrBuilder {
    /**
     * Volatile so that the double-checked creation in the GET_PARSER branch hands other threads a
     * fully built parser.
     */
    public static volatile MessageProto.Parser parser;
    /**
     * Made immutable in the static block and shared by getDefault, the Builder constructor,
     * parseFrom and the parser.
     */
    public static final AppConfig defaultInstance = new AppConfig();
    public Account2 preferences;
    public PageRequest profile;
    public int version;

    static {
        defaultInstance.makeImmutable();
    }

    public static void setVersionOn(AppConfig message, int value) {
        message.setVersion(value);
    }

    public static void setPreferencesOn(AppConfig message, Account2 value) {
        message.setPreferences(value);
    }

    public static void setProfileOn(AppConfig message, PageRequest value) {
        message.setProfile(value);
    }

    /**
     * A null argument reaches `throw null`, which raises NullPointerException, so this setter
     * never stores null.
     */
    public final void setProfile(PageRequest value) {
        if (value != null) {
            this.profile = value;
            return;
        }
        throw null;
    }

    public final void setVersion(int value) {
        this.version = value;
    }

    public static AppConfig getDefault() {
        return defaultInstance;
    }

    /**
     * Returns the PageRequest default rather than null when unset; writeTo tests the field itself,
     * so an unset profile is left out rather than written as an empty message.
     */
    public PageRequest getProfile() {
        PageRequest pageRequest = this.profile;
        return pageRequest == null ? PageRequest.getDefaultInstance() : pageRequest;
    }

    public final void setPreferences(Account2 value) {
        if (value != null) {
            this.preferences = value;
            return;
        }
        throw null;
    }

    public Account2 getPreferences() {
        Account2 account2 = this.preferences;
        return account2 == null ? Account2.getDefaultInstance() : account2;
    }

    public static AppConfig parseFrom(MessageProto.ByteString data) throws InvalidProtocolBufferException {
        return (AppConfig) MessageProto.GeneratedMessage.parseFrom(defaultInstance, data);
    }

    public int getVersion() {
        return this.version;
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // A zero version is the proto3 default and is not written; a message with version 0 and
        // neither sub-message set serializes to zero bytes.
        int i = this.version;
        if (i != 0) {
            output.O8(1, i);
        }
        if (this.profile != null) {
            output.writeMessage(2, getProfile());
        }
        if (this.preferences != null) {
            output.writeMessage(3, getPreferences());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; once the total is stored, later calls return it without
        // recomputing.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int i = 0;
        int i2 = this.version;
        if (i2 != 0) {
            i = CodedOutputStream.〇O8O00oo〇(1, i2);
        }
        if (this.profile != null) {
            i += CodedOutputStream.computeMessageSize(2, getProfile());
        }
        if (this.preferences != null) {
            i += CodedOutputStream.computeMessageSize(3, getPreferences());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                AppConfig other = (AppConfig) arg1;
                // For the int field, presence is taken to mean a nonzero value on each side.
                this.version = visitor.visitInt32(this.version != 0, this.version, other.version != 0, other.version);
                this.profile = (PageRequest) visitor.visitMessage(this.profile, other.profile);
                this.preferences = (Account2) visitor.visitMessage(this.preferences, other.preferences);
                Marker marker = Marker.INSTANCE;
                return this;
            case NEW_MUTABLE_INSTANCE:
                return new AppConfig();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized check keeps later calls lock-free,
                // and the second check inside the lock stops two threads from each creating a
                // parser.
                if (parser == null) {
                    synchronized (AppConfig.class) {
                        if (parser == null) {
                            parser = new DefaultParser(defaultInstance);
                        }
                    }
                }
                return parser;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case MERGE_FROM_STREAM:
                MessageProto.CodedInput input = (MessageProto.CodedInput) arg0;
                MessageProto.ExtensionRegistry extensionRegistry = (MessageProto.ExtensionRegistry) arg1;
                boolean done = false;
                // Reads fields until the end of input or a field that cannot be skipped.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // A tag is the field number shifted left by 3, combined with the wire
                        // type; tag 0 means end of input. 8 is field 1 as a varint (1<<3|0), 18 is
                        // field 2 length-delimited (2<<3|2), and 26 is field 3 length-delimited
                        // (3<<3|2).
                        if (tag != 0) {
                            if (tag == 8) {
                                this.version = input.readInt32();
                                continue;
                            } else if (tag == 18) {
                                // When a profile is already present, the newly read one is merged
                                // on top of it, so repeated occurrences of field 2 combine instead
                                // of the last one replacing the rest.
                                PageRequest.Builder subBuilder = this.profile != null ? (PageRequest.Builder) this.profile.toBuilder() : null;
                                this.profile = (PageRequest) input.readMessage(PageRequest.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.profile);
                                    this.profile = (PageRequest) subBuilder.buildPartial();
                                }
                                continue;
                            } else if (tag == 26) {
                                // Same merge rule as the profile branch, applied to field 3.
                                Account2.Builder subBuilder2 = this.preferences != null ? (Account2.Builder) this.preferences.toBuilder() : null;
                                this.preferences = (Account2) input.readMessage(Account2.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.preferences);
                                    this.preferences = (Account2) subBuilder2.buildPartial();
                                }
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled message to the exception before wrapping it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return defaultInstance;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends BaseBuilder implements MessageProto.MessageOrBuilder {
        public Builder() {
            super(AppConfig.getDefault());
        }

        /**
         * Each setter calls copyOnWrite before changing the instance it passes to the static
         * helper.
         */
        public Builder setPreferences(Account2 value) {
            copyOnWrite();
            AppConfig.setPreferencesOn((AppConfig) this.instance, value);
            return this;
        }

        public Builder setVersion(int value) {
            copyOnWrite();
            AppConfig.setVersionOn((AppConfig) this.instance, value);
            return this;
        }

        public Builder setProfile(PageRequest value) {
            copyOnWrite();
            AppConfig.setProfileOn((AppConfig) this.instance, value);
            return this;
        }
    }
}
