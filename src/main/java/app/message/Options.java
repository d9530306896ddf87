/*
 * Holds a two-field message, an int count and a byte-string label, that reads and writes itself in
 * the protocol buffer wire format. Values enter either through the Builder or through parseFrom.
 * Each Builder setter calls copyOnWrite and then reaches a private setter through a static assign
 * helper. parseFrom hands the bytes to a parser that dynamicMethod creates on first request.
 * getSerializedSize and writeTo both skip fields that hold their default, so the two must test the
 * same conditions in the same field order.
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

public final class Options
  extends GeneratedMessage
  implements MessageOrBuilder
{
  /**
   * Shared empty message, built once in the static block; getDefaultInstance, newBuilder,
   * parseFrom and the parser all start from it.
   */
  public static final Options defaultInstance;
  public int count_;
  public ByteString label_ = ByteString.EMPTY;
  /**
   * Created on the first GET_PARSER request; volatile so that the double-checked lock in
   * dynamicMethod publishes a fully built parser to other threads.
   */
  public static volatile Parser parser;
  
  static
  {
    Options localOptions = new Options();
    defaultInstance = localOptions;
    // Runs at class load, after the instance is stored in defaultInstance.
    localOptions.makeImmutable();
  }
  
  private void setCount(int paramInt)
  {
    this.count_ = paramInt;
  }
  
  private void setLabel(ByteString paramByteString)
  {
    // Null is refused, since throw null raises a NullPointerException, so label_ is never null and
    // getSerializedSize can call isEmpty on it without a check.
    if (paramByteString != null)
    {
      this.label_ = paramByteString;
      return;
    }
    throw null;
  }
  
  public static Options getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public static Builder newBuilder()
  {
    return (Builder)defaultInstance.toBuilder();
  }
  
  public static Options parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return (Options)GeneratedMessage.parseMessage(defaultInstance, paramByteString);
  }
  
  // Runs the generated-message operations: instances, builders, visiting, stream merging and the parser.
  @Override
  public final Object dynamicMethod(MethodToInvoke paramMethodToInvoke, Object paramObject1, Object paramObject2)
  {
    switch (paramMethodToInvoke)
    {
    default: 
      throw new UnsupportedOperationException();
    case GET_PARSER: 
      // Double-checked locking: the unlocked test avoids synchronizing once the parser exists, and
      // the second test inside the lock stops two threads from both creating one.
      if (parser == null) {
        synchronized (Options.class)
        {
          if (parser == null) {
            parser = new GeneratedMessage.DefaultParser(defaultInstance);
          }
        }
      }
      return parser;
    case GET_DEFAULT_INSTANCE: 
      return defaultInstance;
    
    case MERGE_FROM_STREAM: 
      CodedInput localCodedInput = (CodedInput)paramObject1;
      ExtensionRegistry localExtensionRegistry = (ExtensionRegistry)paramObject2;
      boolean bool1 = false;
      // Reads tags until the tag is 0 or skipField returns false. A tag is the field number
      // shifted left 3 bits, OR the wire type: 8 is (1<<3)|0, field 1 as a varint, and 18 is
      // (2<<3)|2, field 2 length-delimited. Other tags are skipped, and a field that repeats
      // overwrites its earlier value.
      while (!bool1)
      {
        try
        {
          int i = localCodedInput.readTag();
          if (i != 0)
          {
            if (i == 8)
            {
              this.count_ = localCodedInput.readInt32();
              continue;
            }
            if (i == 18)
            {
              this.label_ = localCodedInput.readBytes();
              continue;
            }
            if (localCodedInput.skipField(i)) {
              continue;
            }
          }
          bool1 = true;
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
        {
          // Parse failures leave as unchecked RuntimeExceptions; an IOException is first wrapped
          // in an InvalidProtocolBufferException carrying its message.
          throw new RuntimeException(localInvalidProtocolBufferException.〇o〇0O〇0O(this));
        }
        catch (IOException localIOException)
        {
          throw new RuntimeException(new InvalidProtocolBufferException(localIOException.getMessage()).〇o〇0O〇0O(this));
        }
        catch (Throwable localThrowable)
        {
          throw localThrowable;
        }
      }
      return defaultInstance;
    case VISIT: 
      // Each field goes to the visitor with a presence flag for each side. Count is present when
      // nonzero. Label is present when it is not the ByteString.EMPTY object itself, a reference
      // test, so an empty label held in another ByteString object counts as present.
      Visitor localVisitor = (Visitor)paramObject1;
      Options localOptions = (Options)paramObject2;
      int j = this.count_;
      boolean bool2 = j != 0;
      int k = localOptions.count_;
      this.count_ = localVisitor.visitInt(bool2, j, k != 0, k);
      ByteString localByteString1 = this.label_;
      ByteString localByteString2 = ByteString.EMPTY;
      boolean bool3 = localByteString1 != localByteString2;
      ByteString localByteString3 = localOptions.label_;
      this.label_ = localVisitor.visitByteString(bool3, localByteString1, localByteString3 != localByteString2, localByteString3);
      Marker localMarker = Marker.INSTANCE;
      return this;
    case NEW_BUILDER: 
      return new Builder();
    case MAKE_IMMUTABLE: 
      return null;
    case IS_INITIALIZED: 
      return defaultInstance;
    case NEW_MUTABLE_INSTANCE: 
      return new Options();
    }
  }
  
  public int getCount()
  {
    return this.count_;
  }
  
  public ByteString getLabel()
  {
    return this.label_;
  }
  
  @Override
  public int getSerializedSize()
  {
    // -1 marks a size not yet computed; otherwise the cached value is returned without
    // recomputing.
    int i = this.memoizedSerializedSize;
    int j;
    if (i != -1) {
      return i;
    }
    // Fields at their default, count 0 or an empty label, add nothing to the size, just as writeTo
    // omits them.
    i = this.count_;
    if (i != 0) {
      j = 0 + CodedOutputStream.〇O8O00oo〇(1, i);
    } else {
      j = 0;
    }
    ByteString localByteString = this.label_;
    i = j;
    if (!localByteString.isEmpty()) {
      i = j + CodedOutputStream.〇O(2, localByteString);
    }
    this.memoizedSerializedSize = i;
    return i;
  }
  
  @Override
  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws CodedOutputStream.OutOfSpaceException
  {
    // Writes field 1 and then field 2 under the same default checks as getSerializedSize, so the
    // bytes written match the size it reports.
    int i = this.count_;
    if (i != 0) {
      paramCodedOutputStream.O8(1, i);
    }
    ByteString localByteString = this.label_;
    if (!localByteString.isEmpty()) {
      paramCodedOutputStream.〇O〇(2, localByteString);
    }
  }
  
  public static void assignCount(Options paramOptions, int paramInt)
  {
    paramOptions.setCount(paramInt);
  }
  
  public static void assignLabel(Options paramOptions, ByteString paramByteString)
  {
    paramOptions.setLabel(paramByteString);
  }
  
  /**
   * Starts from the default instance; each setter calls copyOnWrite before changing instance and
   * returns this for chaining.
   */
  public static final class Builder
    extends BaseBuilder
    implements MessageOrBuilder
  {
    public Builder()
    {
      super(Options.getDefaultInstance());
    }
    
    public Builder setCount(int paramInt)
    {
      copyOnWrite();
      Options.assignCount((Options)instance, paramInt);
      return this;
    }
    
    public Builder setLabel(ByteString paramByteString)
    {
      copyOnWrite();
      Options.assignLabel((Options)instance, paramByteString);
      return this;
    }
  }
}
