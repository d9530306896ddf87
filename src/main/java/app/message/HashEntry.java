/*
 * Holds one hash record with four fields and encodes it in protobuf wire format as field numbers 1
 * to 4: an int size, a nested HashInfo2 meta message, and digest and signature byte strings. Any
 * field left at its default (zero, null meta or empty bytes) is left out of both getSerializedSize
 * and writeTo. Parsing, merging, new-instance creation and parser lookup all go through
 * dynamicMethod, chosen by the MethodToInvoke it receives. A frozen DEFAULT_INSTANCE seeds
 * newBuilder and parser(). Builder changes values only through the static setters, after calling
 * copyOnWrite.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import app.message.ByteString;
import app.message.CodedInput;
import app.message.ExtensionRegistry;
import app.message.GeneratedMessage;
import app.message.MessageOrBuilder;
import app.message.Parser;

public final class HashEntry
    extends GeneratedMessage
    implements MessageOrBuilder
{
    /**
     * Never null, because the constructor starts it as ByteString.EMPTY and assignSignature
     * refuses null; an empty value is not serialized.
     */
    public ByteString signature_;
    /**
     * Null means unset: getMeta then returns HashInfo2's default, and field 2 is neither counted
     * nor written.
     */
    public HashInfo2 meta_;
    public ByteString digest_;
    /**
     * Built lazily by the GET_PARSER case; volatile so a thread skipping the lock still sees the
     * parser another thread stored.
     */
    public static volatile Parser PARSER;
    /**
     * Shared prototype frozen in the static block; newBuilder, parser() and the IS_INITIALIZED and
     * GET_DEFAULT_INSTANCE cases all hand out this one object.
     */
    public static final HashEntry DEFAULT_INSTANCE;
    public int size_;
    
    /**
     * Static forwarders that Builder calls on the instance it wraps; each passes its argument
     * straight to the matching instance setter.
     */
    public static void setSize(final HashEntry hashEntry, final int n) {
        hashEntry.setSizeInternal(n);
    }
    
    public static void setDigest(final HashEntry hashEntry, final ByteString byteString) {
        hashEntry.assignDigest(byteString);
    }
    
    /**
     * Starting both byte fields at EMPTY keeps the isEmpty checks in writeTo and getSerializedSize
     * from meeting null.
     */
    public HashEntry() {
        final ByteString empty = ByteString.EMPTY;
        this.digest_ = empty;
        this.signature_ = empty;
    }
    
    public static HashEntry defaultInstance() {
        return HashEntry.DEFAULT_INSTANCE;
    }
    
    public static Parser parser() {
        return HashEntry.DEFAULT_INSTANCE.getParserForType();
    }
    
    public static void setSignature(final HashEntry hashEntry, final ByteString byteString) {
        hashEntry.assignSignature(byteString);
    }
    
    static {
        // Must complete before newBuilder or parser() is used, since both read DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new HashEntry();
        DEFAULT_INSTANCE.makeImmutable();
    }
    
    private void setSizeInternal(final int size_) {
        this.size_ = size_;
    }
    
    public int getSize() {
        return this.size_;
    }
    
    /**
     * Refuses null with NullPointerException, leaving the old digest in place, so digest_ is never
     * null.
     */
    public final void assignDigest(final ByteString digest_) {
        if (digest_ != null) {
            this.digest_ = digest_;
            return;
        }
        throw new NullPointerException();
    }
    
    public static HashEntry getDefaultInstance() {
        return HashEntry.DEFAULT_INSTANCE;
    }
    
    public ByteString getDigest() {
        return this.digest_;
    }
    
    /**
     * The builder starts from the frozen default, so its values begin as zero size, null meta and
     * empty bytes.
     */
    public static Builder newBuilder() {
        return (Builder)HashEntry.DEFAULT_INSTANCE.toBuilder();
    }
    
    /**
     * Never returns null: an unset meta reads as HashInfo2's default instance, while meta_ itself
     * stays null, so field 2 is still not serialized.
     */
    public HashInfo2 getMeta() {
        final HashInfo2 meta_ = this.meta_;
        if (meta_ == null) {
            return HashInfo2.getDefaultInstance();
        }
        return meta_;
    }
    
    /**
     * Emits only non-default fields, in field-number order 1 to 4, and uses the same tests as
     * getSerializedSize so the counted and written bytes agree.
     */
    @Override
    public void writeTo(final CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException {
        if (this.size_ != 0) {
            codedOutputStream.O8(1, this.size_);
        }
        if (this.meta_ != null) {
            codedOutputStream.〇80o(2, this.getMeta());
        }
        if (!this.digest_.isEmpty()) {
            codedOutputStream.〇O〇(3, this.digest_);
        }
        if (!this.signature_.isEmpty()) {
            codedOutputStream.〇O〇(4, this.signature_);
        }
    }
    
    public final void assignSignature(final ByteString signature_) {
        if (signature_ != null) {
            this.signature_ = signature_;
            return;
        }
        throw new NullPointerException();
    }
    
    /**
     * Null is refused with NullPointerException; to leave meta unset, simply do not call this.
     */
    public final void assignMeta(final HashInfo2 meta_) {
        if (meta_ != null) {
            this.meta_ = meta_;
            return;
        }
        throw new NullPointerException();
    }
    
    public static HashEntry parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return (HashEntry)GeneratedMessage.parseFrom(HashEntry.DEFAULT_INSTANCE, byteString);
    }
    
    public static void setMeta(final HashEntry hashEntry, final HashInfo2 hashInfo) {
        hashEntry.assignMeta(hashInfo);
    }
    
    public ByteString getSignature() {
        return this.signature_;
    }
    
    @Override
    public int getSerializedSize() {
        // The value -1 means not yet computed; once a size is stored, later calls return it
        // without looking at the fields again.
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        // Example: with only size_ = 5 set, the total is field 1's size alone; with every field at
        // its default the total stays 0 and writeTo writes nothing.
        int computeInt32Size = 0;
        if (this.size_ != 0) {
            computeInt32Size = CodedOutputStream.〇O8O00oo〇(1, this.size_);
        }
        if (this.meta_ != null) {
            computeInt32Size += CodedOutputStream.Oo(2, this.getMeta());
        }
        if (!this.digest_.isEmpty()) {
            computeInt32Size += CodedOutputStream.〇O(3, this.digest_);
        }
        if (!this.signature_.isEmpty()) {
            computeInt32Size += CodedOutputStream.〇O(4, this.signature_);
        }
        return this.memoizedSerializedSize = computeInt32Size;
    }
    
    @Override
    public final Object dynamicMethod(final GeneratedMessage.MethodToInvoke p0, final Object p1, final Object p2) {
        switch (p0) {
            default: {
                throw new UnsupportedOperationException();
            }
            case IS_INITIALIZED: {
                // Any non-null result reports the message as initialized; no field is checked
                // here.
                return HashEntry.DEFAULT_INSTANCE;
            }
            case VISIT: {
                // p1 is the visitor and p2 the other message; for each field the visitor gets both
                // values plus whether each is set (non-zero, or for bytes, not the EMPTY instance
                // by reference).
                final HashEntry hashEntry = (HashEntry)p2;
                this.size_ = ((GeneratedMessage.Visitor)p1).visitInt(this.size_ != 0, this.size_, hashEntry.size_ != 0, hashEntry.size_);
                this.meta_ = (HashInfo2)((GeneratedMessage.Visitor)p1).visitMessage(this.meta_, hashEntry.meta_);
                this.digest_ = ((GeneratedMessage.Visitor)p1).visitByteString(this.digest_ != ByteString.EMPTY, this.digest_, hashEntry.digest_ != ByteString.EMPTY, hashEntry.digest_);
                this.signature_ = ((GeneratedMessage.Visitor)p1).visitByteString(this.signature_ != ByteString.EMPTY, this.signature_, hashEntry.signature_ != ByteString.EMPTY, hashEntry.signature_);
                // the merge visitor needs no extra bookkeeping for this message
                final GeneratedMessage.Marker marker = GeneratedMessage.Marker.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                // Reads tags until tag 0 (end of input) or until skipField returns false. A tag is
                // field << 3 | wire type: 8 is field 1 as a varint, and 18, 26 and 34 are fields
                // 2, 3 and 4, all length-delimited.
                final CodedInput codedInput = (CodedInput)p1;
                final ExtensionRegistry extensionRegistry = (ExtensionRegistry)p2;
                boolean b = false;
                while (!b) {
                    try {
                        final int tag = codedInput.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.size_ = codedInput.readInt32();
                                continue;
                            }
                            if (tag == 18) {
                                GeneratedMessage.BaseBuilder builder = null;
                                // If meta was already present, the newly read copy is merged onto
                                // it, so repeated field-2 entries combine field by field instead
                                // of the last one replacing the rest.
                                if (this.meta_ != null) {
                                    builder = (HashInfo2.Builder)this.meta_.toBuilder();
                                }
                                this.meta_ = (HashInfo2)codedInput.readMessage(HashInfo2.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.meta_);
                                    this.meta_ = (HashInfo2)builder.buildPartial();
                                    continue;
                                }
                                continue;
                            }
                            else if (tag == 26) {
                                // Byte fields are replaced outright, so a later occurrence of tag
                                // 26 or 34 wins.
                                this.digest_ = codedInput.readBytes();
                                continue;
                            }
                            else if (tag == 34) {
                                this.signature_ = codedInput.readBytes();
                                continue;
                            }
                            else if (!codedInput.skipField(tag)) {
                                b = true;
                                continue;
                            }
                            continue;
                        }
                        else {
                            b = true;
                        }
                        continue;
                    }
                    catch (InvalidProtocolBufferException ex) {
                        // Both failure kinds are rethrown unchecked, with this partly filled
                        // message attached to the protobuf exception.
                        throw new RuntimeException(ex.setUnfinishedMessage(this));
                    }
                    catch (IOException ex2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(ex2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Leaves the switch, so the method returns DEFAULT_INSTANCE after a finished
                // parse.
                break;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new HashEntry();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return HashEntry.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked: the volatile read avoids locking once PARSER exists, and the
                // second null check under the lock stops two threads from each building a parser.
                final Parser parser = HashEntry.PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (HashEntry.class) {
                    if (HashEntry.PARSER == null) {
                        HashEntry.PARSER = new GeneratedMessage.DefaultParser(HashEntry.DEFAULT_INSTANCE);
                    }
                    return HashEntry.PARSER;
                }
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing for this message, so null is returned.
                return null;
            }
        }
        return HashEntry.DEFAULT_INSTANCE;
    }
    
    /**
     * Wraps a HashEntry and changes it in place; each setter calls copyOnWrite before touching the
     * wrapped instance and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessage.BaseBuilder implements MessageOrBuilder
    {
        public Builder() {
            super(HashEntry.getDefaultInstance());
        }
        
        public Builder setDigest(final ByteString byteString) {
            this.copyOnWrite();
            HashEntry.setDigest((HashEntry)this.instance, byteString);
            return this;
        }
        
        public Builder setMeta(final HashInfo2 hashInfo2) {
            this.copyOnWrite();
            HashEntry.setMeta((HashEntry)this.instance, hashInfo2);
            return this;
        }
        
        public Builder setSize(final int n) {
            this.copyOnWrite();
            HashEntry.setSize((HashEntry)this.instance, n);
            return this;
        }
        
        public Builder setSignature(final ByteString byteString) {
            this.copyOnWrite();
            HashEntry.setSignature((HashEntry)this.instance, byteString);
            return this;
        }
    }
}
