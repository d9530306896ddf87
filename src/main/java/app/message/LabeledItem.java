/*
 * Holds a message with a string label as field 1 and an optional Metadata sub-message as field 2,
 * encoded so that an empty label or a null sub-message is omitted. writeTo and getSerializedSize
 * apply the same checks so the cached size agrees with the written bytes. dynamicMethod is the
 * dispatch point the GeneratedMessage base uses for instances, builders, merging, stream parsing
 * and the lazily made parser. The frozen DEFAULT_INSTANCE is the prototype for parseFrom and the
 * builder.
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

public final class LabeledItem extends GeneratedMessage implements MessageOrBuilder {
   /**
    * Filled on first GET_PARSER under a class lock; volatile so other threads see the finished
    * parser.
    */
   public static volatile Parser PARSER;
   public static final LabeledItem DEFAULT_INSTANCE = new LabeledItem();
   /**
    * Null means unset; getMetadata returns Metadata's default instance in that case.
    */
   public Metadata metadata;
   public String label;

   static {
      DEFAULT_INSTANCE.makeImmutable();
   }

   public LabeledItem() {
      // Starting from "" instead of null lets the isEmpty checks in writeTo, getSerializedSize and
      // VISIT run without null guards.
      this.label = "";
   }

   public static LabeledItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (LabeledItem)GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data);
   }

   public String getLabel() {
      return this.label;
   }

   public static LabeledItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public Metadata getMetadata() {
      return this.metadata == null ? Metadata.getDefaultInstance() : this.metadata;
   }

   public static LabeledItem defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Returns the parser held by the shared default instance, so every caller gets the same one.
    */
   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
      if (!this.label.isEmpty()) {
         output.writeString(1, this.getLabel());
      }

      if (this.metadata != null) {
         output.writeMessage(2, this.getMetadata());
      }

   }

   @Override
   public int getSerializedSize() {
      // -1 means not yet computed; otherwise the memoized value is returned without recomputing.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!this.label.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.getLabel());
         }

         if (this.metadata != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getMetadata());
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new LabeledItem();
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
         return null;
      case IS_INITIALIZED:
         return DEFAULT_INSTANCE;
      case NEW_BUILDER:
         return new LabeledItemBuilder();
      case VISIT:
         Visitor visitor = (Visitor)arg0;
         LabeledItem other = (LabeledItem)arg1;
         // Set means a nonempty label for this side and for the other instance; the visitor picks
         // or combines the values.
         this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
         this.metadata = (Metadata)visitor.visitMessage(this.metadata, other.metadata);
         MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
         return this;
      case MERGE_FROM_STREAM:
         CodedInput input = (CodedInput)arg0;
         ExtensionRegistry extensionRegistry = (ExtensionRegistry)arg1;
         boolean done = false;

         while(!done) {
            try {
               // Tag 10 is field 1 length-delimited (1<<3|2), the label string; 18 is field 2
               // length-delimited (2<<3|2), the metadata; 0 ends the input.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  // A repeated label replaces the earlier value; only the message field below is
                  // merged.
                  this.label = input.readString();
                  break;
               case 18:
                  Metadata.MetadataBuilder subBuilder = null;
                  // When metadata was already read, the new occurrence is merged into a builder of
                  // the old one, so fields absent from the later copy keep their earlier values.
                  if (this.metadata != null) {
                     subBuilder = (Metadata.MetadataBuilder)this.metadata.toBuilder();
                  }

                  this.metadata = (Metadata)input.readMessage(Metadata.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.metadata);
                     this.metadata = (Metadata)subBuilder.buildPartial();
                  }
                  break;
               default:
                  // Unknown tags are skipped; a false result, as for an end-group tag, stops the
                  // loop.
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Errors leave as unchecked exceptions that carry this partly parsed instance.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
         }
         break;
      case GET_PARSER:
         // Double-checked locking so only one parser is ever built even when several threads race
         // here.
         if (PARSER == null) {
            synchronized(LabeledItem.class) {
               if (PARSER == null) {
                  PARSER = new DefaultParser(DEFAULT_INSTANCE);
               }
            }
         }

         return PARSER;
      default:
         throw new UnsupportedOperationException();
      }

      // Reached only after the MERGE_FROM_STREAM loop finishes.
      return DEFAULT_INSTANCE;
   }
   /**
    * Builder started from the default instance; it adds no field setters.
    */
   public static final class LabeledItemBuilder extends BaseBuilder implements MessageOrBuilder {
      public LabeledItemBuilder() {
         super(LabeledItem.defaultInstance());
      }
   }
}
