/*
 * Defines a protobuf-lite message holding an int count (field 1), a nested HashInfo address (field
 * 2) and a byte string in unknownFields (field 3), plus a Builder to edit it. Builder setters run
 * copyOnWrite, then static forwarders that reach the instance setters. The runtime calls
 * dynamicMethod to parse from a CodedInputStream, to merge two instances through a visitor and to
 * fetch a parser that is created lazily once. Serialization writes only non-default fields, and
 * getSerializedSize caches its result in memoizedSerializedSize.
 */
package app.message;

import app.message.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import app.message.Parser;

import java.io.IOException;

public final class Profile extends GeneratedMessageLite
    implements MessageLiteOrBuilder
{
    /**
     * Frozen empty message built in the static block at the end of the class; newBuilder,
     * parseFrom and the lazily created parser are based on it.
     */
    public static final Profile defaultInstance;
    /**
     * Written only inside the synchronized block of GET_PARSER; volatile so the unlocked read
     * there sees a complete object.
     */
    public static volatile Parser parser;
    public int count;
    /**
     * Null until set or parsed; getAddress falls back to HashInfo's default instance, but the
     * write and size code check this field itself, so an unset address produces no bytes.
     */
    public HashInfo address;
    /**
     * Carried on the wire as field 3; only the exact ByteString.EMPTY object counts as absent in
     * VISIT.
     */
    public ByteString unknownFields = ByteString.EMPTY;
    
    /**
     * throw null raises NullPointerException, so a null address is rejected rather than clearing
     * the field.
     */
    public final void setAddress(HashInfo value)
    {
        if (value == null)
        {
            throw null;
        }
        
        address = value;
    }
    
    private void setCount(int value)
    {
        count = value;
    }
    
    public static void setCount(Profile instance, int value)
    {
        instance.setCount(value);
    }
    
    public static Profile getDefaultInstance()
    {
        return defaultInstance;
    }
    
    /**
     * Forwards to the private setter; a null value throws NullPointerException there.
     */
    public static void setUnknownFields(Profile instance, ByteString value)
    {
        instance.setUnknownFields(value);
    }
    
    private void setUnknownFields(ByteString value)
    {
        if (value == null)
        {
            throw null;
        }
        
        unknownFields = value;
    }
    
    public static Builder newBuilder()
    {
        // toBuilder on the frozen default gives a builder whose fields all start at their
        // defaults.
        return (Builder) defaultInstance.toBuilder();
    }
    
    public static Profile parseFrom(ByteString data) throws InvalidProtocolBufferException
    {
        return (Profile) GeneratedMessageLite.parseFrom(defaultInstance, data);
    }
    
    public static void setAddress(Profile instance, HashInfo value)
    {
        instance.setAddress(value);
    }
    
    public Profile()
    {
    }
    
    /**
     * Entry point for the protobuf-lite runtime; what arg0 and arg1 hold depends on the
     * MethodToInvoke case, as the casts show.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1)
    {
        Parser parser0;
        
        switch (method)
        {
            case GET_DEFAULT_INSTANCE: 
                return defaultInstance;
            case NEW_MUTABLE_INSTANCE: 
                return new Profile();
            case IS_INITIALIZED: 
                return defaultInstance;
            case MAKE_IMMUTABLE: 
                return null;
            case NEW_BUILDER: 
                return new Builder();
            case VISIT: 
                Visitor visitor;
                Profile otherMessage;
                boolean boolean3;
                // For count and unknownFields the visitor gets presence flags for both sides
                // (non-zero count, bytes not the EMPTY object) and returns the value to keep;
                // address passes both references, possibly null.
                visitor = (Visitor)arg0;
                otherMessage = (Profile)arg1;
                boolean boolean0 = (count != 0) ? true : false;
                int int0 = count;
                boolean boolean1 = (otherMessage.count != 0) ? true : false;
                int otherCount = otherMessage.count;
                count = visitor.visitInt(boolean0, int0, boolean1, otherCount);
                address = (HashInfo)visitor.visitMessage(address, otherMessage.address);
                boolean boolean2 = (unknownFields != ByteString.EMPTY) ? true : false;
                ByteString unknownFields0 = unknownFields;
                if (otherMessage.unknownFields != ByteString.EMPTY)
                {
                    boolean3 = true;
                }
                else 
                {
                    boolean3 = false;
                }
                ByteString otherUnknownFields = otherMessage.unknownFields;
                unknownFields = visitor.visitByteString(boolean2, unknownFields0, boolean3, otherUnknownFields);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            // Loops over tags until 0 or until skipField returns false. Tag = field << 3 | wire
            // type: 8 is field 1 as a varint, 18 and 26 are fields 2 and 3 length-delimited.
            case MERGE_FROM_STREAM: 
            {
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                boolean done = false;
                
                while (!done)
                {
                    try
                    {
                        int tag = input.readTag();
                        
                        if (tag != 0)
                        {
                            if (tag == 8)
                            {
                                count = input.〇oO00O();
                                continue;
                            }
                            
                            if (tag == 18)
                            {
                                GeneratedMessageLite.Builder subBuilder;
                                
                                // An address already present is copied into a builder so that a
                                // second field-2 entry is merged into it rather than discarding
                                // it.
                                if (address != null)
                                {
                                    subBuilder = (HashInfo.Builder)address.toBuilder();
                                }
                                else 
                                {
                                    subBuilder = null;
                                }
                                
                                // The freshly read message is stored first and then replaced by
                                // the merged buildPartial result whenever an earlier address
                                // existed.
                                HashInfo parsedAddress = address = (HashInfo)input.readMessage(HashInfo.getParser(), extensionRegistry);
                                
                                // merge into an already present value
                                if (subBuilder != null)
                                {
                                    subBuilder.mergeFrom(parsedAddress);
                                    address = (HashInfo)subBuilder.buildPartial();
                                }
                                continue;
                            }
                            
                            if (tag == 26)
                            {
                                // A repeated field 3 replaces the earlier bytes; nothing is
                                // concatenated.
                                unknownFields = input.readBytes();
                                continue;
                            }
                            
                            if (input.skipField(tag))
                            {
                                continue;
                            }
                        }
                        
                        done = true;
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        // Wraps the parse error in RuntimeException, attaching this partly parsed
                        // instance as the unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e)
                    {
                        // Plain I/O errors become InvalidProtocolBufferException first, so the
                        // wrapped cause is always of that type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_PARSER: 
                // Double-checked locking: the second read inside the lock prevents two threads
                // from both creating a parser.
                parser0 = parser;
                
                if (parser0 == null)
                {
                    synchronized(Profile.class)
                    {
                        parser0 = parser;
                        if (parser0 == null)
                        {
                            parser0 = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = parser0;
                        }
                    }
                }
                return parser0;
            default: 
                throw new UnsupportedOperationException();
            
        }
        
        return defaultInstance;
    }
    
    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException
    {
        // count 0, a null address and empty unknownFields are skipped, using the same tests as
        // getSerializedSize so both agree on the encoded length.
        if (count != 0)
        {
            output.O8(1, count);
        }
        
        if (address != null)
        {
            output.writeMessage(2, getAddress());
        }
        
        if (unknownFields.isEmpty() == false)
        {
            output.writeBytes(3, unknownFields);
        }
    }
    
    @Override
    public int getSerializedSize()
    {
        int result;
        
        // A memoized value other than -1 short-circuits the computation.
        if ((result = memoizedSerializedSize) != -1)
        {
            return result;
        }
        
        if (count != 0)
        {
            // Sizes add up per present field; an instance with every field at its default measures
            // 0, and that 0 is cached.
            result = 0 + CodedOutputStream.〇O8O00oo〇(1, count);
        }
        else 
        {
            result = 0;
        }
        
        if (address != null)
        {
            result += CodedOutputStream.computeMessageSize(2, getAddress());
        }
        
        if (unknownFields.isEmpty() == false)
        {
            result += CodedOutputStream.computeBytesSize(3, unknownFields);
        }
        
        return memoizedSerializedSize = result;
    }
    
    public int getCount()
    {
        return count;
    }
    
    /**
     * Never returns null: an unset address yields HashInfo's default instance, which callers
     * cannot tell apart from an explicitly set empty one.
     */
    public HashInfo getAddress()
    {
        HashInfo hashInfo;
        
        if ((hashInfo = address) == null)
        {
            hashInfo = HashInfo.getDefaultInstance();
        }
        
        return hashInfo;
    }
    
    public ByteString getUnknownFields()
    {
        return unknownFields;
    }
    
    static 
    {
        // Executed once at class load; makeImmutable freezes the shared default, so writes must go
        // through a builder's copy.
        defaultInstance = new Profile();
        defaultInstance.makeImmutable();
    }
    
    /**
     * Each setter calls copyOnWrite before changing the wrapped instance, so the frozen default is
     * left untouched, and returns this so calls can be chained.
     */
    public static final class Builder  extends GeneratedMessageLite.Builder  implements MessageLiteOrBuilder
    {
        public Builder()
        {
            super(Profile.getDefaultInstance());
        }
        
        public Builder setAddress(HashInfo value)
        {
            copyOnWrite();
            Profile.setAddress(((Profile)instance), value);
            return this;
        }
        
        public Builder setCount(int value)
        {
            copyOnWrite();
            Profile.setCount(((Profile)instance), value);
            return this;
        }
        
        public Builder setUnknownFields(ByteString value)
        {
            copyOnWrite();
            Profile.setUnknownFields(((Profile)instance), value);
            return this;
        }
        
    }
    
    
    
    
}
