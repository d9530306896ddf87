/*
 * Holds a name string and a repeated list of ClientInfo messages, encoded as protobuf field 1
 * (string) and field 2 (one length-delimited record per item). Items are appended through the
 * Builder or while parsing, and both paths first swap a non-modifiable list for a mutable copy, so
 * the default instance's list and lists frozen by MAKE_IMMUTABLE are not appended to in place. A
 * frozen default instance seeds the Builder and the lazily created parser, and dynamicMethod
 * supplies creation, freezing, visitor merging and stream parsing for the base class. writeTo and
 * getSerializedSize walk the list in the same order, so the size matches the bytes written.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

import app.message.CodedInput;
import app.message.ExtensionRegistry;
import app.message.GeneratedMessage;
import proto.Internal;
import app.message.MessageLite;
import app.message.MessageOrBuilder;
import app.message.Parser;

public final class NamedList extends GeneratedMessage implements MessageOrBuilder {
    public static final NamedList DEFAULT_INSTANCE = new NamedList();
    public static volatile Parser PARSER;
    /**
     * Only touched in VISIT, where the other message's bits are ORed in when the visitor is
     * Marker.INSTANCE.
     */
    public int bitField0_;
    /**
     * Starts as the list from emptyProtobufList; before an append it is replaced by a mutable copy
     * if it is not modifiable.
     */
    public Internal.ProtoList<ClientInfo> items_ = emptyProtobufList();
    /**
     * setName rejects null, so through the Builder this field is never null and isEmpty is always
     * callable on it.
     */
    public String name_ = "";

    public static final class Builder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {
        public Builder() {
            super(NamedList.instance());
        }

        /**
         * Appends one item; a null item raises a NullPointerException from the instance method
         * before the list changes.
         */
        public Builder addItem(ClientInfo clientInfo) {
            copyOnWrite();
            NamedList.addItem((NamedList) this.instance, clientInfo);
            return this;
        }

        public Builder setName(String str) {
            copyOnWrite();
            NamedList.setName((NamedList) this.instance, str);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public NamedList() {
    }

    public static void addItem(NamedList namedList, ClientInfo value) {
        namedList.addItem(value);
    }

    public static void setName(NamedList namedList, String p) {
        namedList.setName(p);
    }

    public static NamedList instance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * throw null raises a NullPointerException, leaving the old name in place.
     */
    public final void setName(String s) {
        if (s != null) {
            this.name_ = s;
            return;
        }
        throw null;
    }

    public String getName() {
        return this.name_;
    }

    public final void addItem(ClientInfo clientInfo) {
        if (clientInfo != null) {
            // Copies the list first if it is not modifiable, so the append never lands in the
            // default instance's list.
            ensureItemsIsMutable();
            this.items_.add(clientInfo);
            return;
        }
        throw null;
    }

    /**
     * Returns the field itself, so callers see later appends and, after MAKE_IMMUTABLE, a list
     * frozen by makeImmutable.
     */
    public List<ClientInfo> getItemsList() {
        return this.items_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object obj = arg0;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NamedList();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the item list; name_ needs no step because a Java String is already
                // immutable.
                this.items_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) obj;
                NamedList namedList2 = (NamedList) arg1;
                // An empty name counts as unset for visitString, and both item lists are handed to
                // visitList.
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !namedList2.name_.isEmpty(), namedList2.name_);
                this.items_ = visitor.visitList(this.items_, namedList2.items_);
                if (visitor == GeneratedMessage.Marker.INSTANCE) {
                    this.bitField0_ |= namedList2.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInput input = (CodedInput) obj;
                ExtensionRegistry registry = (ExtensionRegistry) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // 10 is field 1 length-delimited (the name) and 18 is field 2
                            // length-delimited; each field-2 record appends a single parsed
                            // ClientInfo.
                            if (tag == 10) {
                                this.name_ = input.readString();
                                continue;
                            } else if (tag == 18) {
                                // Same copy-before-append rule as ensureItemsIsMutable, applied
                                // inline.
                                if (!this.items_.isModifiable()) {
                                    this.items_ = GeneratedMessage.mutableCopy(this.items_);
                                }
                                this.items_.add(input.readMessage(ClientInfo.parser(), registry));
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Read failures are rethrown unchecked with this partly filled message
                        // attached, so items read before the error travel with the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // After the read loop ends, control falls through into this case and returns the
            // default instance.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (NamedList.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // An empty name is treated as unset and omitted.
        if (!this.name_.isEmpty()) {
            output.writeString(1, getName());
        }
        // Writes one field-2 record per item in list order, e.g. two items give two separate
        // field-2 records; an empty list writes nothing.
        for (int i = 0; i < this.items_.size(); i++) {
            output.writeMessage(2, (MessageLite) this.items_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; the first computed size is stored and returned by
        // later calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int serializedSize = 0;
        if (!this.name_.isEmpty()) {
            serializedSize = 0 + CodedOutputStream.computeStringSize(1, getName());
        }
        for (int i = 0; i < this.items_.size(); i++) {
            serializedSize += CodedOutputStream.computeMessageSize(2, (MessageLite) this.items_.get(i));
        }
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Replaces a non-modifiable list with a mutable copy; a list that is already modifiable is
     * reused as is.
     */
    public final void ensureItemsIsMutable() {
        if (!this.items_.isModifiable()) {
            this.items_ = GeneratedMessage.mutableCopy(this.items_);
        }
    }
}
