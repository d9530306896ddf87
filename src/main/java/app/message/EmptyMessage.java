/*
 * A protobuf-lite message with no fields. A shared default instance, parseFrom and a builder all
 * lead to O〇80Oo0O, which answers each operation code the base class passes in. Its stream parse
 * reads tags and drops every field it meets. Its size is always 0 and 〇〇 writes nothing.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class EmptyMessage extends O0u3007ou3007.u3007u3007_2 implements com.google.protobuf.MessageLiteOrBuilder {
   public static volatile com.google.protobuf.Parser parser;
   public static final EmptyMessage defaultInstance = new EmptyMessage();

   static {
      // Runs o8o0 once on the shared instance at class load, before getDefaultInstance or any
      // parser can hand it out.
      defaultInstance.o8o0();
   }

   public static EmptyMessage getDefaultInstance() {
      return defaultInstance;
   }

   public static EmptyMessage parseFrom(O0u3007ou3007.u3007oO_2 data) throws InvalidProtocolBufferException {
      return (EmptyMessage)O〇0O8Oo(defaultInstance, data);
   }

   // Serialized size, cached after the first computation
   @Override
   public int O8〇oO8〇88() {
      // OO〇8 holds -1 until a size has been computed. With no fields the result is 0, which is
      // stored so later calls return at once.
      int size = this.OO〇8;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         this.OO〇8 = size;
         return size;
      }
   }

   // Dispatches the generated-message operations
   @Override
   public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 method, Object arg0, Object arg1) {
      switch(method) {
      case GET_DEFAULT_INSTANCE:
         return defaultInstance;
      case NEW_MUTABLE_INSTANCE:
         return new EmptyMessage();
      case MAKE_IMMUTABLE:
         return null;
      case NEW_BUILDER:
         return new EmptyMessage.EmptyMessageBuilder();
      case VISIT:
         O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 visitor = (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2)arg0;
         EmptyMessage other = (EmptyMessage)arg1;
         O0u3007ou3007.u3007u3007_2.Oo0_2 sharedInstance = O0u3007ou3007.u3007u3007_2.Oo0_2.O8〇oO8〇88;
         return this;
      case MERGE_FROM_STREAM:
         O0u3007ou3007.Oo0_2 input = (O0u3007ou3007.Oo0_2)arg0;
         com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite)arg1;
         boolean done = false;

         while(!done) {
            try {
               int tag = input.〇O8O00oo〇();
               // A zero tag ends the input. A non-zero tag is handed to OoO08o, and reading goes
               // on only while that call returns true, so nothing is kept.
               if(tag != 0 && input.OoO08o(tag)) {
                  continue;
               }

               done = true;
            } catch (InvalidProtocolBufferException e) {
               throw new RuntimeException(e.〇o〇0O〇0O(this));
            } catch (IOException e) {
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).〇o〇0O〇0O(this));
            }
         }
         break;
      case IS_INITIALIZED:
         break;
      case GET_PARSER:
         // Double-checked locking on the class: the outer test skips the lock once a parser
         // exists, and the inner test stops two threads that both saw null from each building one.
         if(parser == null) {
            synchronized(EmptyMessage.class) {
               if(parser == null) {
                  parser = new O0u3007ou3007.u3007u3007_2.u3007O8_2(defaultInstance);
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }

      // MERGE_FROM_STREAM and IS_INITIALIZED end here and get the default instance as a non-null
      // result.
      return defaultInstance;
   }

   @Override
   public void 〇〇(CodedOutputStream output) {
   }

   public static final class EmptyMessageBuilder extends O0u3007ou3007.u3007u3007_2.u3007Ooo_2 implements com.google.protobuf.MessageLiteOrBuilder {
      public EmptyMessageBuilder() {
         super(EmptyMessage.getDefaultInstance());
      }
   }
}
