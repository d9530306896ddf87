/*
 * A protobuf-lite message with two fields, pageCount as field 1 and data as field 3. Field number
 * 2 is not read, so a field-2 entry in the input is passed over like any unknown field. Builders
 * edit the message through the static set...Of bridges. O〇80Oo0O answers the base class's
 * operation codes, including a stream parse that loops over tags until it sees a zero tag or
 * OoO08o returns false. The size method and 〇〇 both skip a zero pageCount and empty data, keeping
 * the cached size equal to the bytes written.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class TaggedBlob extends O0u3007ou3007.u3007u3007_2 implements com.google.protobuf.MessageLiteOrBuilder {
   public static volatile com.google.protobuf.Parser parser;
   public int pageCount;
   public O0u3007ou3007.u3007oO_2 data;
   public static final TaggedBlob defaultInstance = new TaggedBlob();

   static {
      // Runs o8o0 once on the shared default instance at class load, before getDefaultInstance,
      // newBuilder or a parser uses it.
      defaultInstance.o8o0();
   }

   public TaggedBlob() {
      this.data = O0u3007ou3007.u3007oO_2.〇00oOOo;
   }

   private void setData(O0u3007ou3007.u3007oO_2 value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.data = value;
      }
   }

   /**
    * Accepts any int. A value of zero makes the field absent on the wire, since size and write
    * both skip it.
    */
   private void setPageCount(int value) {
      this.pageCount = value;
   }

   public static TaggedBlob getDefaultInstance() {
      return defaultInstance;
   }

   public static TaggedBlob.TaggedBlobBuilder newBuilder() {
      return (TaggedBlob.TaggedBlobBuilder)defaultInstance.〇o0〇o0();
   }

   public static TaggedBlob parseFrom(O0u3007ou3007.u3007oO_2 data) throws InvalidProtocolBufferException {
      return (TaggedBlob)O〇0O8Oo(defaultInstance, data);
   }

   // Serialized size, cached after the first computation
   @Override
   public int O8〇oO8〇88() {
      // -1 marks the cache as not yet filled. For example, pageCount 0 with empty data gives size
      // 0, which is stored so later calls skip the recount.
      int size = this.OO〇8;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(this.pageCount != 0) {
            size += CodedOutputStream.〇O8O00oo〇(1, this.pageCount);
         }

         if(!this.data.isEmpty()) {
            size += CodedOutputStream.〇O(3, this.data);
         }

         this.OO〇8 = size;
         return size;
      }
   }

   public int getPageCount() {
      return this.pageCount;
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
         return new TaggedBlob();
      case MAKE_IMMUTABLE:
         return null;
      case NEW_BUILDER:
         return new TaggedBlob.TaggedBlobBuilder();
      case VISIT:
         O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor = (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2)arg0;
         TaggedBlob other = (TaggedBlob)arg1;
         // pageCount counts as present when non-zero, and data when its reference is not 〇00oOOo.
         // The visitor picks each result from those flags and the two values.
         this.pageCount = visitor.〇oO(this.pageCount != 0, this.pageCount, other.pageCount != 0, other.pageCount);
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
               // Tags 1 and 2 join the default path because neither is a field this message reads.
               // They go to OoO08o, and parsing ends if it returns false.
               case 1:
               case 2:
               default:
                  if(!input.OoO08o(tag)) {
                     done = true;
                  }
                  break;
               case 8:
                  // Tag 8 is field 1 shifted left three bits with varint type 0. The last value
                  // read wins.
                  this.pageCount = input.〇oO00O();
                  break;
               case 26:
                  // Tag 26 is field 3 shifted left three bits with length-delimited type 2. The
                  // bytes read replace the old data.
                  this.data = input.〇〇();
               }
            } catch (InvalidProtocolBufferException e) {
               // Both failure kinds become unchecked exceptions with this message attached via
               // 〇o〇0O〇0O. An IOException keeps only its message text.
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
            synchronized(TaggedBlob.class) {
               if(parser == null) {
                  // Built once under the class lock from the default instance. The volatile field
                  // makes the finished parser visible to threads that skip the lock.
                  parser = new O0u3007ou3007.u3007u3007_2.u3007O8_2(defaultInstance);
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }

      return defaultInstance;
   }

   @Override
   public void 〇〇(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
      if(this.pageCount != 0) {
         output.O8(1, this.pageCount);
      }

      if(!this.data.isEmpty()) {
         output.〇O〇(3, this.data);
      }

   }

   public static void setPageCountOf(TaggedBlob message, int value) {
      message.setPageCount(value);
   }

   public static void setDataOf(TaggedBlob message, O0u3007ou3007.u3007oO_2 value) {
      message.setData(value);
   }

   public static final class TaggedBlobBuilder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2 implements com.google.protobuf.MessageLiteOrBuilder {
      public TaggedBlob.TaggedBlobBuilder setPageCount(int value) {
         // Each setter calls 〇8〇0 first, then writes into the message in 〇00oOOo and returns the
         // builder so calls chain. A null passed to setData reaches the message setter, which
         // throws.
         this.〇8〇0();
         TaggedBlob.setPageCountOf((TaggedBlob)this.〇00oOOo, value);
         return this;
      }

      public TaggedBlob.TaggedBlobBuilder setData(O0u3007ou3007.u3007oO_2 value) {
         this.〇8〇0();
         TaggedBlob.setDataOf((TaggedBlob)this.〇00oOOo, value);
         return this;
      }

      public TaggedBlobBuilder() {
         super(TaggedBlob.getDefaultInstance());
      }
   }
}
