/*
 * Holds a message with an int32 version (field 1), a RecordHeader sub-message (field 2), and
 * payload and signature bytes (fields 3 and 4). Zero, null and empty values are omitted on output,
 * with writeTo and getSerializedSize sharing these checks so the cached size matches. The instance
 * setters for version, payload and signature are private and reached through
 * RecordEnvelopeBuilder, which calls copyOnWrite before each one, while setHeader is public.
 * dynamicMethod is the dispatch point the GeneratedMessage base uses for instances, builders,
 * merging, stream parsing and the lazily created parser.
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

public final class RecordEnvelope extends GeneratedMessage implements MessageOrBuilder {
   /**
    * Assigned once under the class lock in GET_PARSER; volatile so the double-checked read is
    * reliable across threads.
    */
   public static volatile Parser PARSER;
   public static final RecordEnvelope DEFAULT_INSTANCE = new RecordEnvelope();
   public int version;
   /**
    * Null means unset; getHeader substitutes RecordHeader's default instance.
    */
   public RecordHeader header;
   public ByteString payload;
   public ByteString signature;

   static {
      DEFAULT_INSTANCE.makeImmutable();
   }

   public RecordEnvelope() {
      // Both byte fields start as ByteString.EMPTY and the setters reject null, so payload and
      // signature are never null and the isEmpty and identity checks below can run unguarded.
      this.payload = ByteString.EMPTY;
      this.signature = ByteString.EMPTY;
   }

   /**
    * Private; outside callers change version through RecordEnvelopeBuilder.setVersion.
    */
   private void setVersion(int value) {
      this.version = value;
   }

   public static RecordEnvelope parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (RecordEnvelope)GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static RecordEnvelope getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Throws on null rather than storing it; passing ByteString.EMPTY clears the payload instead.
    */
   private void setPayload(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.payload = value;
      }
   }

   public static RecordEnvelope defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   /**
    * Starts from the frozen default instance; the builder's setters copy before writing.
    */
   public static RecordEnvelopeBuilder newBuilder() {
      return (RecordEnvelopeBuilder)DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Public, unlike the other setters, so calling it changes this instance directly without the
    * builder's copy step.
    */
   public final void setHeader(RecordHeader value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.header = value;
      }
   }

   /**
    * Same null rule as setPayload; use ByteString.EMPTY to clear.
    */
   private void setSignature(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.signature = value;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
      if (this.version != 0) {
         output.writeInt32(1, this.version);
      }

      if (this.header != null) {
         output.writeMessage(2, this.getHeader());
      }

      // Byte fields are emitted only when nonempty, mirroring the size computation below.
      if (!this.payload.isEmpty()) {
         output.writeBytes(3, this.payload);
      }

      if (!this.signature.isEmpty()) {
         output.writeBytes(4, this.signature);
      }

   }

   @Override
   public int getSerializedSize() {
      // -1 marks an uncomputed size; later calls return the cached sum.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.version != 0) {
            // For example, version 5 costs 2 bytes (1 tag byte plus 1 varint byte), while a
            // negative version is sign-extended to a 10-byte varint and costs 11.
            size += CodedOutputStream.computeInt32Size(1, this.version);
         }

         if (this.header != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getHeader());
         }

         if (!this.payload.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(3, this.payload);
         }

         if (!this.signature.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(4, this.signature);
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   public int getVersion() {
      return this.version;
   }

   public ByteString getPayload() {
      return this.payload;
   }

   public ByteString getSignature() {
      return this.signature;
   }

   public RecordHeader getHeader() {
      return this.header == null ? RecordHeader.getDefaultInstance() : this.header;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new RecordEnvelope();
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
         return null;
      case IS_INITIALIZED:
         return DEFAULT_INSTANCE;
      case NEW_BUILDER:
         return new RecordEnvelopeBuilder();
      case VISIT:
         Visitor visitor = (Visitor)arg0;
         RecordEnvelope other = (RecordEnvelope)arg1;
         this.version = visitor.visitInt(this.version != 0, this.version, other.version != 0, other.version);
         this.header = (RecordHeader)visitor.visitMessage(this.header, other.header);
         // Presence of the byte fields is judged by identity with ByteString.EMPTY rather than by
         // length, whereas writeTo uses isEmpty.
         this.payload = visitor.visitByteString(this.payload != ByteString.EMPTY, this.payload, other.payload != ByteString.EMPTY, other.payload);
         this.signature = visitor.visitByteString(this.signature != ByteString.EMPTY, this.signature, other.signature != ByteString.EMPTY, other.signature);
         MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
         return this;
      case MERGE_FROM_STREAM:
         CodedInput input = (CodedInput)arg0;
         ExtensionRegistry extensionRegistry = (ExtensionRegistry)arg1;
         boolean done = false;

         while(!done) {
            try {
               // Tags are (field << 3) | wire type: 8 is field 1 varint, 18 is field 2
               // length-delimited, 26 is field 3 and 34 is field 4, both length-delimited; 0 ends
               // input.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  this.version = input.readInt32();
                  break;
               case 18:
                  RecordHeader.RecordHeaderBuilder subBuilder = null;
                  // A repeated header is merged into a builder of the earlier one, so its fields
                  // accumulate instead of being replaced.
                  if (this.header != null) {
                     subBuilder = (RecordHeader.RecordHeaderBuilder)this.header.toBuilder();
                  }

                  this.header = (RecordHeader)input.readMessage(RecordHeader.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.header);
                     this.header = (RecordHeader)subBuilder.buildPartial();
                  }
                  break;
               case 26:
                  // A repeated payload or signature replaces the earlier bytes rather than
                  // appending to them.
                  this.payload = input.readBytes();
                  break;
               case 34:
                  this.signature = input.readBytes();
                  break;
               default:
                  // Unknown fields are skipped; a false return, as for an end-group tag, ends
                  // parsing.
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Failures leave as unchecked exceptions holding this partly filled envelope.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
         }
         break;
      case GET_PARSER:
         // Only the first caller to find PARSER null under the lock creates it; later callers
         // reuse it.
         if (PARSER == null) {
            synchronized(RecordEnvelope.class) {
               if (PARSER == null) {
                  PARSER = new DefaultParser(DEFAULT_INSTANCE);
               }
            }
         }

         return PARSER;
      default:
         throw new UnsupportedOperationException();
      }

      // Only MERGE_FROM_STREAM falls through to here once its loop ends.
      return DEFAULT_INSTANCE;
   }
   /**
    * Each setter calls copyOnWrite before delegating to the instance setter and returns the
    * builder so calls can be chained.
    */
   public static final class RecordEnvelopeBuilder extends BaseBuilder implements MessageOrBuilder {
      public RecordEnvelopeBuilder() {
         super(RecordEnvelope.defaultInstance());
      }

      public RecordEnvelopeBuilder setVersion(int value) {
         // Copying first means the builder writes to its own instance and not to the default
         // instance it was seeded with.
         copyOnWrite();
         ((RecordEnvelope)instance).setVersion(value);
         return this;
      }

      public RecordEnvelopeBuilder setPayload(ByteString value) {
         copyOnWrite();
         ((RecordEnvelope)instance).setPayload(value);
         return this;
      }

      public RecordEnvelopeBuilder setSignature(ByteString value) {
         copyOnWrite();
         ((RecordEnvelope)instance).setSignature(value);
         return this;
      }

      /**
       * A null header throws from the instance setter after copyOnWrite has already run.
       */
      public RecordEnvelopeBuilder setHeader(RecordHeader value) {
         copyOnWrite();
         ((RecordEnvelope)instance).setHeader(value);
         return this;
      }
   }
}
