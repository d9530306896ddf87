/*
 * Declares the reads a message parser makes from encoded input. These are the next tag, skipping a
 * field by its tag, 32-bit integer, enum, bool and string values, bytes as this package's
 * ByteString, and a nested message read with a Parser and an extension registry.
 */
package app.message;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

/** CodedInputStream under this package's name; com.google.protobuf.CodedInputStream implements it. */
public interface CodedInput {
    int readTag() throws IOException;

    boolean skipField(int tag) throws IOException;

    int readInt32() throws IOException;

    /** readInt32 under the lite files' name. */
    int readInt() throws IOException;

    int readUInt32() throws IOException;

    int readEnum() throws IOException;

    boolean readBool() throws IOException;

    String readString() throws IOException;

    ByteString readBytes() throws IOException;

    <T extends MessageLite> T readMessage(Parser<?> parser, ExtensionRegistryLite registry)
            throws IOException;
}
