/*
 * Message holding an int version as field 1 and a repeated list of nested Item messages as field
 * 2, where each Item carries a name, a status, a priority and a prefix. Both types follow one
 * pattern. Their builders call copyOnWrite, then static apply helpers that reach the private
 * setters. dynamicMethod answers the GeneratedMessage base for creation, merging, stream parsing
 * and parser lookup. writeTo and getSerializedSize encode only the fields that differ from their
 * defaults. Before any addition, the items list is replaced by a modifiable copy whenever it is
 * not modifiable.
 */
package app.message;

import app.message.CodedInput;
import app.message.ExtensionRegistry;
import app.message.GeneratedMessage;
import app.base.Internal;
import app.message.MessageLite;
import app.message.MessageOrBuilder;
import app.message.Parser;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ItemBatch extends GeneratedMessage implements MessageOrBuilder {
    public static final ItemBatch defaultInstance;
    public static volatile Parser parser = null;
    public Internal.ProtobufList items;
    public int version;
    public int bitField;

    /**
     * Nested message; status and prefix store raw numbers taken from Status and Prefix values or
     * read straight from the stream by readEnum.
     */
    public static final class Item extends GeneratedMessage implements MessageOrBuilder {
        public static final Item defaultInstance;
        public static volatile Parser parser = null;
        public int priority;
        public int prefix;
        public String name;
        public int status;

        static {
            defaultInstance = new Item();
            defaultInstance.makeImmutable();
        }

        public Item() {
            // Starts as the empty string rather than null, so the isEmpty checks in VISIT, writeTo
            // and getSerializedSize never meet a null name.
            this.name = "";
        }

        /**
         * Static apply helpers are the path ItemBuilder uses to reach the private setters on the
         * instance it holds.
         */
        public static void applyPrefix(Item item, Prefix value) {
            item.setPrefix(value);
        }

        public static void applyStatus(Item item, Status value) {
            item.setStatus(value);
        }

        /**
         * ItemBatch's MERGE_FROM_STREAM passes this parser to readMessage for each field 2 record.
         */
        public static Parser parser() {
            return defaultInstance.getParserForType();
        }

        /**
         * Only the enum's number is kept, so whatever number was set is what gets written to the
         * wire.
         */
        private void setPrefix(Prefix value) {
            this.prefix = value.getNumber();
        }

        private void setStatus(Status value) {
            this.status = value.getNumber();
        }

        /**
         * Null is rejected with NullPointerException, which keeps the rule that an unset name is
         * the empty string.
         */
        private void setName(String value) {
            //noinspection ConstantConditions
            if (value == null) {
                throw new NullPointerException();
            }
            this.name = value;
        }

        private void setPriority(int value) {
            this.priority = value;
        }

        public static final class ItemBuilder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {
            public ItemBuilder() {
                super(Item.getDefaultInstance());
            }

            /**
             * Each setter calls copyOnWrite before changing instance, then returns this so calls
             * can be chained.
             */
            public ItemBuilder setPrefix(Prefix value) {
                copyOnWrite();
                Item.applyPrefix((Item) instance, value);
                return this;
            }

            public ItemBuilder setStatus(Status value) {
                copyOnWrite();
                Item.applyStatus((Item) instance, value);
                return this;
            }

            public ItemBuilder setName(String value) {
                copyOnWrite();
                Item.applyName((Item) instance, value);
                return this;
            }

            public ItemBuilder setPriority(int value) {
                copyOnWrite();
                Item.applyPriority((Item) instance, value);
                return this;
            }
        }

        public static ItemBuilder newBuilder() {
            return (ItemBuilder) defaultInstance.toBuilder();
        }

        public static void applyName(Item instance, String value) {
            instance.setName(value);
        }

        public static Item getDefaultInstance() {
            return defaultInstance;
        }

        public static void applyPriority(Item instance, int value) {
            instance.setPriority(value);
        }

        public String getName() {
            return name;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessage.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Item();
                }
                case IS_INITIALIZED: {
                    return defaultInstance;
                }
                case MAKE_IMMUTABLE: {
                    // Item has no list field, so there is nothing extra to freeze here.
                    return null;
                }
                case NEW_BUILDER: {
                    return new ItemBuilder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Item other = (Item) arg1;
                    // Presence is judged by value: a non-empty name or a non-zero number counts as
                    // set, so a field set to zero or to the empty string looks unset and does not
                    // override.
                    name = visitor.visitString(!name.isEmpty(), name, !other.name.isEmpty(), other.name);
                    status = visitor.visitInt(status != 0, status, other.status != 0, other.status);
                    priority = visitor.visitInt(priority != 0, priority, other.priority != 0, other.priority);
                    prefix = visitor.visitInt(prefix != 0, prefix, other.prefix != 0, other.prefix);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInput input = (CodedInput) arg0;
                    ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 marks the end of the input.
                                case 0: {
                                    done = true;
                                    break;
                                }
                                // Tags follow field << 3 | wire type: 10 is the name (field 1,
                                // length-delimited), and 16, 24 and 32 are fields 2, 3 and 4 as
                                // varints.
                                case 10: {
                                    name = input.readString();
                                    break;
                                }
                                case 16: {
                                    status = input.readEnum();
                                    break;
                                }
                                case 24: {
                                    priority = input.readInt32();
                                    break;
                                }
                                case 32: {
                                    prefix = input.readEnum();
                                    break;
                                }
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE: {
                    break;
                }
                case GET_PARSER: {
                    // Double-checked locking: the volatile field is read without the lock, then
                    // checked again inside it, so only one parser is ever created.
                    if (parser == null) {
                        synchronized (Item.class) {
                            if (parser == null) {
                                parser = new GeneratedMessage.DefaultParser(defaultInstance);
                            }
                        }
                    }
                    return parser;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
            return defaultInstance;
        }

        /**
         * Status and prefix are left out when they equal the number of the matching UNKNOWN value,
         * priority when it is zero and name when it is empty, so defaults cost no bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
            if (!name.isEmpty()) {
                output.writeString(1, getName());
            }
            if (status != Status.UNKNOWN_STATUS.getNumber()) {
                output.〇o08o(2, status);
            }
            if (priority != 0) {
                output.O8(3, priority);
            }
            if (prefix != Prefix.UNKNOWN_PREFIX.getNumber()) {
                output.〇o08o(4, prefix);
            }
        }

        /**
         * Cached after the first call, with -1 as the not-computed marker; it follows writeTo's
         * skip rules field for field, so the total matches the bytes written.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!name.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getName());
            }
            if (status != Status.UNKNOWN_STATUS.getNumber()) {
                size += CodedOutputStream.〇〇(2, status);
            }
            if (priority != 0) {
                size += CodedOutputStream.〇O8O00oo〇(3, priority);
            }
            if (prefix != Prefix.UNKNOWN_PREFIX.getNumber()) {
                size += CodedOutputStream.〇〇(4, prefix);
            }
            memoizedSerializedSize = size;
            return size;
        }
    }

    static {
        defaultInstance = new ItemBatch();
        defaultInstance.makeImmutable();
    }

    public ItemBatch() {
        // Starts from emptyProtobufList(); addItem and stream parsing put in a modifiable copy
        // before they add anything.
        this.items = emptyProtobufList();
    }

    /**
     * applyVersion and applyAddItem are the entry points ItemBatchBuilder uses after copyOnWrite
     * to change its instance.
     */
    public static void applyVersion(ItemBatch instance, int value) {
        instance.setVersion(value);
    }

    public static ItemBatch getDefaultInstance() {
        return defaultInstance;
    }

    private void setVersion(int value) {
        this.version = value;
    }

    public static void applyAddItem(ItemBatch instance, Item value) {
        instance.addItem(value);
    }

    public static final class ItemBatchBuilder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder {
        public ItemBatchBuilder() {
            super(ItemBatch.getDefaultInstance());
        }

        public ItemBatchBuilder setVersion(int value) {
            copyOnWrite();
            ItemBatch.applyVersion((ItemBatch) instance, value);
            return this;
        }

        public ItemBatchBuilder addItem(Item value) {
            copyOnWrite();
            ItemBatch.applyAddItem((ItemBatch) instance, value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessage.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ItemBatch();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                // items is the only field with its own mutability, so it is frozen here; later
                // additions then go through a mutable copy.
                items.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new ItemBatchBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ItemBatch other = (ItemBatch) arg1;
                version = visitor.visitInt(version != 0, version, other.version != 0, other.version);
                // The two lists are combined through visitList; other's bitField bits are ORed in
                // only when the visitor is Marker.INSTANCE.
                items = visitor.visitList(items, other.items);
                if (visitor == Marker.INSTANCE) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInput input = (CodedInput) arg0;
                ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 marks the end of the input.
                            case 0: {
                                done = true;
                                break;
                            }
                            // Tag 8 is field 1 as a varint; tag 18 is field 2, length-delimited,
                            // holding one Item.
                            case 8: {
                                version = input.readInt32();
                                break;
                            }
                            case 18: {
                                // A list that is not modifiable is swapped for a mutable copy
                                // before the append; each tag 18 adds one Item, so three
                                // occurrences give three items in stream order.
                                if (!items.isModifiable()) {
                                    items = mutableCopy(items);
                                }
                                items.add(input.readMessage(Item.parser(), extensionRegistry));
                                break;
                            }
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                    break;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                .setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            case GET_PARSER: {
                if (parser == null) {
                    synchronized (ItemBatch.class) {
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultParser(defaultInstance);
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        // GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM break out to here and return defaultInstance.
        return defaultInstance;
    }

    public static ItemBatchBuilder newBuilder() {
        return (ItemBatchBuilder) defaultInstance.toBuilder();
    }

    public final void addItem(Item value) {
        // Calling getClass() on the argument throws NullPointerException for null before the list
        // is touched.
        value.getClass();
        ensureItemsIsMutable();
        items.add(value);
    }

    /**
     * Keeps the list when it is modifiable and otherwise replaces the field with
     * mutableCopy(items); addItem calls this before every add.
     */
    public final void ensureItemsIsMutable() {
        if (!items.isModifiable()) {
            items = mutableCopy(items);
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // Version is written only when non-zero, so a version of 0 cannot be told apart from an
        // absent field.
        if (version != 0) {
            output.O8(1, version);
        }
        // Each item is written as its own field 2 record in list order, even an empty item,
        // matching one tag 18 read per item in MERGE_FROM_STREAM.
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(2, (MessageLite) items.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (version != 0) {
            size += CodedOutputStream.〇O8O00oo〇(1, version);
        }
        // Adds one field 2 record per item; for example, an empty list with version 0 yields size
        // 0, and writeTo then writes nothing.
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, (MessageLite) items.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }
}
