package O0u3007ou3007;

import app.message.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

/** CodedInputStream under its obfuscated names; com.google.protobuf.CodedInputStream implements it. */
public interface Oo0_2 {
    /** readTag */
    int 〇O8O00oo〇() throws IOException;

    /** skipField */
    boolean OoO08o(int tag) throws IOException;

    /** readInt32 */
    int 〇oO00O() throws IOException;

    /** readEnum */
    int 〇00oOOo() throws IOException;

    /** readBytes */
    ByteString 〇〇() throws IOException;

    /** readMessage */
    <T extends MessageLite> T oo0〇OO〇O8(Parser<?> parser, ExtensionRegistryLite registry)
            throws IOException;
}
