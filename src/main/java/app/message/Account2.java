/*
 * Defines a protobuf-lite message with three wire fields: an int count (field 1), a nested Digest
 * profile (field 2) and a byte string kept in unknownFields (field 3). A Builder edits it; its
 * setters call copyOnWrite and then the static setters, which forward to the instance setters. The
 * protobuf runtime drives everything else through dynamicMethod. MERGE_FROM_STREAM parses tags
 * into the fields, VISIT combines two instances field by field, and GET_PARSER lazily creates one
 * shared parser. writeTo and getSerializedSize skip fields left at their defaults, and the
 * computed size is cached in memoizedSerializedSize.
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

public final class Account2 extends GeneratedMessageLite
    implements MessageLiteOrBuilder
{
    /**
     * Shared empty message, created and frozen in the static block at the end of the class;
     * getDefaultInstance, getInstance, newBuilder, parseFrom and the parser all start from it.
     */
    public static final Account2 defaultInstance;
    /**
     * Created at most once by GET_PARSER under a lock on the class; volatile so a thread reading
     * it outside the lock sees a fully built parser.
     */
    public static volatile Parser parser;
    public int count;
    /**
     * Stays null until set or parsed; getProfile substitutes Digest's default instance, while
     * writeTo and getSerializedSize test this field directly so an unset profile is not written.
     */
    public Digest profile;
    /**
     * Written and read as wire field 3; it starts as ByteString.EMPTY, and VISIT treats only that
     * exact object as absent, comparing by reference.
     */
    public ByteString unknownFields = ByteString.EMPTY;
    
    /**
     * A null value throws NullPointerException via throw null, so the profile cannot be cleared
     * through this setter.
     */
    public final void setProfile(Digest value)
    {
        if (value == null)
        {
            throw null;
        }
        
        profile = value;
    }
    
    public static Account2 getDefaultInstance()
    {
        return defaultInstance;
    }
    
    private void setCount(int value)
    {
        count = value;
    }
    
    /**
     * Forwards to the private setter, which also rejects null with NullPointerException; Builder
     * calls it only after copyOnWrite.
     */
    public static void setUnknownFields(Account2 instance, ByteString value)
    {
        instance.setUnknownFields(value);
    }
    
    /**
     * Converts the frozen default instance with toBuilder, so every new builder starts with count
     * 0, no profile and empty bytes.
     */
    public static Builder newBuilder()
    {
        return (Builder) defaultInstance.toBuilder();
    }
    
    /**
     * Parsing is delegated to the library with the default instance as prototype; malformed input
     * surfaces as InvalidProtocolBufferException.
     */
    public static Account2 parseFrom(ByteString data) throws InvalidProtocolBufferException
    {
        return (Account2) GeneratedMessageLite.parseFrom(defaultInstance, data);
    }
    
    private void setUnknownFields(ByteString value)
    {
        if (value == null)
        {
            throw null;
        }
        
        unknownFields = value;
    }
    
    /**
     * Both getParser and parser return the parser cached by GET_PARSER, creating it on first use.
     */
    public static Parser getParser()
    {
        return defaultInstance.getParserForType();
    }

    public static Parser parser()
    {
        return getParser();
    }
    
    public static void setCount(Account2 instance, int value)
    {
        instance.setCount(value);
    }
    
    public static void setProfile(Account2 instance, Digest value)
    {
        instance.setProfile(value);
    }
    
    public static Account2 getInstance()
    {
        return defaultInstance;
    }
    
    public Account2()
    {
    }
    
    /**
     * Single dispatch point the protobuf-lite runtime calls; arg0 and arg1 mean different things
     * per MethodToInvoke, as the casts in each case show.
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
                return new Account2();
            case IS_INITIALIZED: 
                return defaultInstance;
            case MAKE_IMMUTABLE: 
                return null;
            case NEW_BUILDER: 
                return new Builder();
            case VISIT: 
                Visitor visitor;
                Account2 otherMessage;
                boolean boolean3;
                // Each scalar field goes to the visitor with a presence flag for both sides (count
                // non-zero, unknownFields not the EMPTY object), and the visitor's return value
                // replaces the field in this instance.
                visitor = (Visitor)arg0;
                otherMessage = (Account2)arg1;
                boolean boolean0 = (count != 0) ? true : false;
                int int0 = count;
                boolean boolean1 = (otherMessage.count != 0) ? true : false;
                int otherCount = otherMessage.count;
                count = visitor.visitInt(boolean0, int0, boolean1, otherCount);
                // Message fields pass no flags; the visitor receives both references, either of
                // which may be null.
                profile = (Digest)visitor.visitMessage(profile, otherMessage.profile);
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
            // Reads tags until tag 0 (end of input) or a tag skipField declines. A tag is field
            // number shifted left by 3 plus wire type, so 8 is field 1 as a varint, and 18 and 26
            // are fields 2 and 3 as length-delimited data.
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
                                // A repeated tag 8 overwrites the earlier value, so the last count
                                // on the wire wins.
                                count = input.〇oO00O();
                                continue;
                            }
                            
                            if (tag == 18)
                            {
                                GeneratedMessageLite.Builder subBuilder;
                                
                                // If a profile was already parsed, a builder copy is taken first
                                // so that a repeated field 2 merges into the earlier value instead
                                // of replacing it.
                                if (profile != null)
                                {
                                    subBuilder = (Digest.Builder)profile.toBuilder();
                                }
                                else 
                                {
                                    subBuilder = null;
                                }
                                
                                // profile briefly holds only the newly read message; when
                                // subBuilder exists it is overwritten below with the merged
                                // result, so two field-2 entries setting different parts end up as
                                // one Digest holding both.
                                Digest parsedProfile = profile = (Digest)input.readMessage(Digest.getParser(), extensionRegistry);
                                
                                // merge into an already present value
                                if (subBuilder != null)
                                {
                                    subBuilder.mergeFrom(parsedProfile);
                                    profile = (Digest)subBuilder.buildPartial();
                                }
                                continue;
                            }
                            
                            if (tag == 26)
                            {
                                // Field 3 replaces any earlier bytes rather than appending to
                                // them.
                                unknownFields = input.readBytes();
                                continue;
                            }
                            
                            // Unrecognised tags are skipped; a false result ends the loop the same
                            // way tag 0 does.
                            if (input.skipField(tag))
                            {
                                continue;
                            }
                        }
                        
                        done = true;
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        // Parse errors are rethrown inside a RuntimeException, carrying this
                        // partly filled instance as the unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e)
                    {
                        // Other I/O failures are converted to InvalidProtocolBufferException
                        // first, so the wrapper always holds that one exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // After a full parse control leaves the switch and reaches the final return of
                // defaultInstance.
                break;
            }
            case GET_PARSER: 
                // Double-checked locking: the unlocked read skips the lock once the parser exists,
                // and the second read inside the lock stops two threads from each creating one.
                parser0 = parser;
                
                if (parser0 == null)
                {
                    synchronized(Account2.class)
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
    
    public int getCount()
    {
        return count;
    }
    
    public ByteString getUnknownFields()
    {
        return unknownFields;
    }
    
    public Digest getProfile()
    {
        Digest digest;
        
        if ((digest = profile) == null)
        {
            digest = Digest.getDefaultInstance();
        }
        
        return digest;
    }
    
    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException
    {
        // Fields left at their defaults (count 0, profile null, empty unknownFields) are omitted;
        // these checks match getSerializedSize, so the computed size equals the bytes written.
        if (count != 0)
        {
            output.O8(1, count);
        }
        
        if (profile != null)
        {
            output.writeMessage(2, getProfile());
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
        
        // Any cached value other than -1 is returned at once without recomputing.
        if ((result = memoizedSerializedSize) != -1)
        {
            return result;
        }
        
        if (count != 0)
        {
            // Each present field adds its tagged encoded size; with count 0, profile null and
            // empty unknownFields the result is 0, and 0 is cached.
            result = 0 + CodedOutputStream.〇O8O00oo〇(1, count);
        }
        else 
        {
            result = 0;
        }
        
        if (profile != null)
        {
            result += CodedOutputStream.computeMessageSize(2, getProfile());
        }
        
        if (unknownFields.isEmpty() == false)
        {
            result += CodedOutputStream.computeBytesSize(3, unknownFields);
        }
        
        return memoizedSerializedSize = result;
    }
    
    static 
    {
        // Runs once when the class loads; makeImmutable freezes the shared default, which is why
        // builder setters copy before writing.
        defaultInstance = new Account2();
        defaultInstance.makeImmutable();
    }
    
    /**
     * Starts from the default instance; each setter calls copyOnWrite first so the write lands on
     * a private copy rather than the shared default, then returns this for chaining.
     */
    public static final class Builder  extends GeneratedMessageLite.Builder  implements MessageLiteOrBuilder
    {
        public Builder()
        {
            super(Account2.getDefaultInstance());
        }
        
        public Builder setProfile(Digest value)
        {
            copyOnWrite();
            Account2.setProfile(((Account2)instance), value);
            return this;
        }
        
        public Builder setCount(int value)
        {
            copyOnWrite();
            Account2.setCount(((Account2)instance), value);
            return this;
        }
        
        public Builder setUnknownFields(ByteString value)
        {
            copyOnWrite();
            Account2.setUnknownFields(((Account2)instance), value);
            return this;
        }
        
    }
    
    
    
}
