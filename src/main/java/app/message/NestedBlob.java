/*
 * A protobuf-lite message with three fields: count as field 1, a RecordEnvelope header as field 2
 * and a byte value data as field 3. Builders change their message through the static set...Of
 * bridges, which call the instance setters. O〇80Oo0O answers the base class's operation codes for
 * merging, stream parsing and parser creation. The size method and 〇〇 share the same skip rules
 * (zero count, null header, empty data), so the cached size matches what is written. A field added
 * to one of them must be added to the other, in the same field order.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class NestedBlob extends O0u3007ou3007.u3007u3007_2 implements com.google.protobuf.MessageLiteOrBuilder {
   public static volatile com.google.protobuf.Parser parser;
   public RecordEnvelope header;
   public int count;
   public O0u3007ou3007.u3007oO_2 data;
   public static final NestedBlob defaultInstance = new NestedBlob();

   static {
      defaultInstance.o8o0();
   }

   public NestedBlob() {
      // data starts as the shared 〇00oOOo value, and setData refuses null, so the isEmpty tests
      // below can be called on it.
      this.data = O0u3007ou3007.u3007oO_2.〇00oOOo;
   }

   private void setCount(int value) {
      this.count = value;
   }

   public static NestedBlob getDefaultInstance() {
      return defaultInstance;
   }

   public static NestedBlob.NestedBlobBuilder newBuilder() {
      return (NestedBlob.NestedBlobBuilder)defaultInstance.〇o0〇o0();
   }

   public static NestedBlob parseFrom(O0u3007ou3007.u3007oO_2 data) throws InvalidProtocolBufferException {
      return (NestedBlob)O〇0O8Oo(defaultInstance, data);
   }

   /**
    * Null is refused. An absent header is shown only by the field staying null, which the size and
    * write methods treat as not present.
    */
   public final void setHeader(RecordEnvelope value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.header = value;
      }
   }

   private void setData(O0u3007ou3007.u3007oO_2 value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.data = value;
      }
   }

   // Serialized size, cached after the first computation
   @Override
   public int O8〇oO8〇88() {
      int size = this.OO〇8;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         // Each present field adds its tag and value. For example, count sits under wire tag 8
         // (field 1 shifted left three bits, varint type 0), header under 18 and data under 26,
         // the same tags the parser switches on.
         if(this.count != 0) {
            size += CodedOutputStream.〇O8O00oo〇(1, this.count);
         }

         if(this.header != null) {
            size += CodedOutputStream.Oo(2, this.getHeader());
         }

         if(!this.data.isEmpty()) {
            size += CodedOutputStream.〇O(3, this.data);
         }

         this.OO〇8 = size;
         return size;
      }
   }

   public RecordEnvelope getHeader() {
      // Never returns null, because an unset header reads as the RecordEnvelope default. The size
      // and write methods test the raw field instead, so only a header that was actually set is
      // serialized.
      return this.header != null?this.header:RecordEnvelope.defaultInstance();
   }

   public int getCount() {
      return this.count;
   }

   public O0u3007ou3007.u3007oO_2 getData() {
      return this.data;
   }

   // Dispatches the generated-message operations
   @Override
   public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 method, Object arg0, Object arg1) {
      switch(method) {
      case GET_DEFAULT_INSTANCE:
         return defaultInstance;
      case NEW_MUTABLE_INSTANCE:
         return new NestedBlob();
      case MAKE_IMMUTABLE:
         return null;
      case NEW_BUILDER:
         return new NestedBlob.NestedBlobBuilder();
      case VISIT:
         O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor = (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2)arg0;
         NestedBlob other = (NestedBlob)arg1;
         // For each field the visitor gets, for both sides, whether the value differs from its
         // default, and its result replaces this side's value. For data that test is a reference
         // comparison with 〇00oOOo, while writing uses isEmpty.
         this.count = visitor.〇oO(this.count != 0, this.count, other.count != 0, other.count);
         this.header = (RecordEnvelope)visitor.O8〇oO8〇88(this.header, other.header);
         this.data = visitor.〇o0〇o0(this.data != O0u3007ou3007.u3007oO_2.〇00oOOo, this.data, other.data != O0u3007ou3007.u3007oO_2.〇00oOOo, other.data);
         O0u3007ou3007.u3007u3007_2.Oo0_2 sharedInstance = O0u3007ou3007.u3007u3007_2.Oo0_2.O8〇oO8〇88;
         return this;
      case MERGE_FROM_STREAM:
         O0u3007ou3007.Oo0_2 input = (O0u3007ou3007.Oo0_2)arg0;
         com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite)arg1;
         boolean done = false;

         while(!done) {
            try {
               int tag = input.〇O8O00oo〇();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               // Tag 1 and any tag not listed are handed to OoO08o and nothing is stored for them.
               // Reading stops when that call returns false.
               case 1:
               default:
                  if(!input.OoO08o(tag)) {
                     done = true;
                  }
                  break;
               case 8:
                  // Tag 8 is field 1 as a varint. A later occurrence overwrites an earlier one.
                  this.count = input.〇oO00O();
                  break;
               case 18:
                  // Merge into an already present header
                  O0u3007ou3007.u3007u3007_2 current = this.header;
                  O0u3007ou3007.u3007u3007_2.u3007Ooo_2 headerBuilder;
                  // If a header is already set, a builder is taken from it before reading. On a
                  // first occurrence there is no builder and the parsed record is kept as read.
                  if(current != null) {
                     headerBuilder = (RecordEnvelope.RecordEnvelopeBuilder)current.〇o0〇o0();
                  } else {
                     headerBuilder = null;
                  }

                  // header gets the parsed record in both cases. When a builder exists, the record
                  // is then passed to its o8o0, and the builder's O〇o8ooOo〇 result replaces
                  // header.
                  RecordEnvelope parsed = this.header = (RecordEnvelope)input.oo0〇OO〇O8(RecordEnvelope.parser(), extensionRegistry);
                  if(headerBuilder != null) {
                     headerBuilder.o8o0(parsed);
                     this.header = (RecordEnvelope)headerBuilder.O〇o8ooOo〇();
                  }
                  break;
               case 26:
                  // Tag 26 is field 3, length-delimited. The bytes read replace any earlier data
                  // rather than being appended.
                  this.data = input.〇〇();
               }
            } catch (InvalidProtocolBufferException e) {
               // Parse errors are rethrown unchecked, with this message attached through 〇o〇0O〇0O.
               // A plain IOException is first wrapped in an InvalidProtocolBufferException that
               // carries its text.
               throw new RuntimeException(e.〇o〇0O〇0O(this));
            } catch (IOException e) {
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).〇o〇0O〇0O(this));
            }
         }
         break;
      case IS_INITIALIZED:
         break;
      case GET_PARSER:
         if(parser == null) {
            synchronized(NestedBlob.class) {
               if(parser == null) {
                  parser = new O0u3007ou3007.u3007u3007_2.u3007O8_2(defaultInstance);
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }

      // MERGE_FROM_STREAM and IS_INITIALIZED fall out of the switch and return the default
      // instance as a non-null result.
      return defaultInstance;
   }

   @Override
   public void 〇〇(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
      if(this.count != 0) {
         output.O8(1, this.count);
      }

      if(this.header != null) {
         // Written whenever the field is non-null, even if it holds an envelope equal to the
         // default one.
         output.〇80o(2, this.getHeader());
      }

      if(!this.data.isEmpty()) {
         output.〇O〇(3, this.data);
      }

   }

   /**
    * Static bridges let the nested builder reach the private setters of the message it is
    * building.
    */
   public static void setCountOf(NestedBlob message, int value) {
      message.setCount(value);
   }

   public static void setHeaderOf(NestedBlob message, RecordEnvelope value) {
      message.setHeader(value);
   }

   public static void setDataOf(NestedBlob message, O0u3007ou3007.u3007oO_2 value) {
      message.setData(value);
   }

   public static final class NestedBlobBuilder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2 implements com.google.protobuf.MessageLiteOrBuilder {
      public NestedBlob.NestedBlobBuilder setHeader(RecordEnvelope value) {
         // Every builder setter calls 〇8〇0 before changing anything, then writes into the message
         // held in 〇00oOOo and returns the builder so calls chain.
         this.〇8〇0();
         NestedBlob.setHeaderOf((NestedBlob)this.〇00oOOo, value);
         return this;
      }

      public NestedBlob.NestedBlobBuilder setCount(int value) {
         this.〇8〇0();
         NestedBlob.setCountOf((NestedBlob)this.〇00oOOo, value);
         return this;
      }

      public NestedBlob.NestedBlobBuilder setData(O0u3007ou3007.u3007oO_2 value) {
         this.〇8〇0();
         NestedBlob.setDataOf((NestedBlob)this.〇00oOOo, value);
         return this;
      }

      public NestedBlobBuilder() {
         super(NestedBlob.getDefaultInstance());
      }
   }
}
