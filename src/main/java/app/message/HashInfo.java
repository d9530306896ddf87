/*
 * Holds hash metadata in three int fields and encodes them in protobuf wire format as fields 1 to
 * 3: size, version, and a hash-algorithm number read back as the Hash enum. Its message handling
 * mirrors HashEntry: dynamicMethod dispatches parsing, merging, new-instance creation and parser
 * lookup. A frozen DEFAULT_INSTANCE backs parser() and Builder. Fields at their default are
 * skipped by both getSerializedSize and writeTo. The builder classes only bind to the default
 * instance and declare no setters.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import app.message.CodedInput;
import app.message.ExtensionRegistry;
import app.message.GeneratedMessage;
import app.message.MessageOrBuilder;
import app.message.Parser;

public final class HashInfo
    extends GeneratedMessage
    implements MessageOrBuilder
{
    public int version_;
    public static volatile Parser PARSER;
    /**
     * Created by this initializer and then frozen in the static block below, which runs afterwards
     * because static initializers run in textual order.
     */
    public static final HashInfo DEFAULT_INSTANCE = new HashInfo();
    public int size_;
    /**
     * Kept as a raw number so that values with no Hash constant survive a parse; getHashAlgorithm
     * maps them for callers.
     */
    public int hashAlgorithm_;
    
    public static HashInfo getDefaultInstance() {
        return HashInfo.DEFAULT_INSTANCE;
    }
    
    public static Parser parser() {
        return HashInfo.DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Same result as parser(), under a second name.
     */
    public static Parser getParser() {
        return parser();
    }
    
    public static HashInfo defaultInstance() {
        return HashInfo.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(final GeneratedMessage.MethodToInvoke p0, final Object p1, final Object p2) {
        switch (p0) {
            default: {
                throw new UnsupportedOperationException();
            }
            case IS_INITIALIZED: {
                return HashInfo.DEFAULT_INSTANCE;
            }
            case VISIT: {
                final HashInfo hashInfo = (HashInfo)p2;
                // For each field the visitor gets the current and the other value plus whether
                // each is non-zero; its result replaces this message's field.
                this.size_ = ((GeneratedMessage.Visitor)p1).visitInt(this.size_ != 0, this.size_, hashInfo.size_ != 0, hashInfo.size_);
                this.version_ = ((GeneratedMessage.Visitor)p1).visitInt(this.version_ != 0, this.version_, hashInfo.version_ != 0, hashInfo.version_);
                this.hashAlgorithm_ = ((GeneratedMessage.Visitor)p1).visitInt(this.hashAlgorithm_ != 0, this.hashAlgorithm_, hashInfo.hashAlgorithm_ != 0, hashInfo.hashAlgorithm_);
                // the merge visitor needs no extra bookkeeping for this message
                final GeneratedMessage.Marker marker = GeneratedMessage.Marker.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                final CodedInput codedInput = (CodedInput)p1;
                final ExtensionRegistry extensionRegistry = (ExtensionRegistry)p2;
                try {
                    boolean b = false;
                    while (!b) {
                        // Tags 8, 16 and 24 are fields 1, 2 and 3, each with varint wire type
                        // (field << 3 | 0); tag 0 marks end of input.
                        final int tag = codedInput.readTag();
                        switch (tag) {
                            default: {
                                if (!codedInput.skipField(tag)) {
                                    b = true;
                                    continue;
                                }
                                continue;
                            }
                            case 0: {
                                b = true;
                                continue;
                            }
                            case 8: {
                                this.size_ = codedInput.readInt32();
                                continue;
                            }
                            case 16: {
                                this.version_ = codedInput.readInt32();
                                continue;
                            }
                            case 24: {
                                // The number is stored even when no Hash constant matches it;
                                // getHashAlgorithm deals with that case when the value is read.
                                this.hashAlgorithm_ = codedInput.readEnum();
                                continue;
                            }
                        }
                    }
                    // Leaves the switch, so the method returns DEFAULT_INSTANCE after a finished
                    // parse.
                    break;
                }
                catch (InvalidProtocolBufferException ex) {
                    // Both failure kinds are rethrown unchecked, with this partly filled message
                    // attached.
                    throw new RuntimeException(ex.setUnfinishedMessage(this));
                }
                catch (IOException ex2) {
                    throw new RuntimeException(new InvalidProtocolBufferException(ex2.getMessage()).setUnfinishedMessage(this));
                }
            }
            case NEW_MUTABLE_INSTANCE: {
                return new HashInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return HashInfo.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                final Parser parser = HashInfo.PARSER;
                if (parser != null) {
                    return parser;
                }
                // Unlike in HashEntry, the return sits outside the lock; the volatile field still
                // yields the parser stored inside it.
                synchronized (HashInfo.class) {
                    if (HashInfo.PARSER == null) {
                        HashInfo.PARSER = new GeneratedMessage.DefaultParser(HashInfo.DEFAULT_INSTANCE);
                    }
                }
                return HashInfo.PARSER;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
        }
        return HashInfo.DEFAULT_INSTANCE;
    }
    
    static {
        DEFAULT_INSTANCE.makeImmutable();
    }
    
    public int getSize() {
        return this.size_;
    }
    
    public int getVersion() {
        return this.version_;
    }
    
    @Override
    public int getSerializedSize() {
        // The value -1 means not yet computed; otherwise the cached size is returned without
        // looking at the fields again.
        int computeInt32Size = this.memoizedSerializedSize;
        if (computeInt32Size != -1) {
            return computeInt32Size;
        }
        if (this.size_ != 0) {
            computeInt32Size = CodedOutputStream.〇O8O00oo〇(1, this.size_);
        } else {
            computeInt32Size = 0;
        }
        if (this.version_ != 0) {
            computeInt32Size += CodedOutputStream.〇O8O00oo〇(2, this.version_);
        }
        // Field 3 counts as unset when it equals UNKNOWN_HASH's number; writeTo uses the same
        // test, so the counted and written bytes agree.
        if (this.hashAlgorithm_ != Hash.UNKNOWN_HASH.getNumber()) {
            computeInt32Size += CodedOutputStream.〇〇(3, this.hashAlgorithm_);
        }
        return this.memoizedSerializedSize = computeInt32Size;
    }
    
    @Override
    public void writeTo(final CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException {
        // Writes the same fields getSerializedSize counts, in order 1 to 3.
        if (this.size_ != 0) {
            codedOutputStream.O8(1, this.size_);
        }
        if (this.version_ != 0) {
            codedOutputStream.O8(2, this.version_);
        }
        if (this.hashAlgorithm_ != Hash.UNKNOWN_HASH.getNumber()) {
            codedOutputStream.〇o08o(3, this.hashAlgorithm_);
        }
    }
    
    public Hash getHashAlgorithm() {
        // A stored number with no Hash constant makes forNumber return null, which is turned into
        // UNRECOGNIZED, so callers never get null.
        final Hash forNumber = Hash.forNumber(this.hashAlgorithm_);
        return (forNumber == null) ? Hash.UNRECOGNIZED : forNumber;
    }
    
    /** The builder under the name CountedItem gives it. */
    public abstract static class HashInfoBuilder extends GeneratedMessage.BaseBuilder {
        /**
         * Protected, so only subclasses such as Builder can create one, and always from the given
         * default instance.
         */
        protected HashInfoBuilder(HashInfo defaultInstance) {
            super(defaultInstance);
        }
    }

    /**
     * Its only constructor binds it to HashInfo's default instance; no setters are declared here.
     */
    public static final class Builder extends HashInfoBuilder implements MessageOrBuilder
    {
        public Builder() {
            super(HashInfo.getDefaultInstance());
        }
    }
}
