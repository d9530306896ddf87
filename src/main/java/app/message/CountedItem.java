/*
 * Holds a message with an optional HashInfo sub-message as field 1 and an int32 count as field 2.
 * It is encoded in proto3 style, where a null sub-message or a zero count is left out. writeTo and
 * getSerializedSize make the same presence checks, so the computed size matches the bytes written.
 * dynamicMethod is the single dispatch point the GeneratedMessage base calls to create instances
 * and builders, merge from another instance, parse from a stream or obtain the parser.
 * DEFAULT_INSTANCE is frozen in the static block and is the prototype for parsing and building.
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

public final class CountedItem extends GeneratedMessage implements MessageOrBuilder {
   /**
    * Created lazily by the GET_PARSER branch; volatile so the double-checked lock there publishes
    * a fully built parser to other threads.
    */
   public static volatile Parser PARSER;
   public static final CountedItem DEFAULT_INSTANCE = new CountedItem();
   /**
    * Null means unset; getAttachment substitutes HashInfo's default instance so readers never
    * receive null.
    */
   public HashInfo attachment;
   /**
    * Zero counts as unset and is not serialized.
    */
   public int count;

   static {
      DEFAULT_INSTANCE.makeImmutable();
   }

   public CountedItem() {
   }

   public HashInfo getAttachment() {
      return this.attachment == null ? HashInfo.defaultInstance() : this.attachment;
   }

   public int getCount() {
      return this.count;
   }

   public static CountedItem defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static CountedItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (CountedItem)GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data);
   }

   @Override
   public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
      if (this.attachment != null) {
         output.writeMessage(1, this.getAttachment());
      }

      if (this.count != 0) {
         output.writeInt32(2, this.count);
      }

   }

   @Override
   public int getSerializedSize() {
      // A value of -1 marks a size not yet computed; after the first computation the result is
      // cached in memoizedSerializedSize and returned directly.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.attachment != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getAttachment());
         }

         if (this.count != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.count);
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new CountedItem();
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
         return null;
      case IS_INITIALIZED:
         return DEFAULT_INSTANCE;
      case NEW_BUILDER:
         return new CountedItemBuilder();
      case VISIT:
         Visitor visitor = (Visitor)arg0;
         CountedItem other = (CountedItem)arg1;
         // The boolean arguments tell the visitor whether each side counts as set, here a nonzero
         // count; the visitor decides how the two values combine.
         this.attachment = (HashInfo)visitor.visitMessage(this.attachment, other.attachment);
         this.count = visitor.visitInt(this.count != 0, this.count, other.count != 0, other.count);
         MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
         return this;
      case MERGE_FROM_STREAM:
         CodedInput input = (CodedInput)arg0;
         ExtensionRegistry extensionRegistry = (ExtensionRegistry)arg1;
         boolean done = false;

         while(!done) {
            try {
               // A tag packs field number and wire type as (field << 3) | type: 10 is field 1
               // length-delimited (1<<3|2), 16 is field 2 varint (2<<3|0), and 0 signals end of
               // input.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  HashInfo.HashInfoBuilder subBuilder = null;
                  // When field 1 appears more than once, the new sub-message is merged into a
                  // builder of the earlier one rather than replacing it, so fields set only in the
                  // first occurrence survive.
                  if (this.attachment != null) {
                     subBuilder = (HashInfo.HashInfoBuilder)this.attachment.toBuilder();
                  }

                  this.attachment = (HashInfo)input.readMessage(HashInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.attachment);
                     this.attachment = (HashInfo)subBuilder.buildPartial();
                  }
                  break;
               case 16:
                  this.count = input.readInt32();
                  break;
               default:
                  // Unknown fields are skipped; skipField returns false on an end-group tag, which
                  // also ends this message.
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Parse errors are rethrown unchecked, carrying this partly filled instance so the
               // caller can see what was read before the failure.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
               // Plain I/O errors are first wrapped in InvalidProtocolBufferException, so both
               // failure paths report the same type.
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
         }
         break;
      case GET_PARSER:
         // The unsynchronized first check keeps the common path lock-free; the second check inside
         // the lock stops two threads that both saw null from each creating a parser.
         if (PARSER == null) {
            synchronized(CountedItem.class) {
               if (PARSER == null) {
                  PARSER = new DefaultParser(DEFAULT_INSTANCE);
               }
            }
         }

         return PARSER;
      default:
         throw new UnsupportedOperationException();
      }

      // Only MERGE_FROM_STREAM reaches this point, after its loop ends; every other branch returns
      // or throws.
      return DEFAULT_INSTANCE;
   }
   /**
    * Builder seeded with the default instance; it declares no setters of its own.
    */
   public static final class CountedItemBuilder extends BaseBuilder implements MessageOrBuilder {
      public CountedItemBuilder() {
         super(CountedItem.defaultInstance());
      }
   }
}
