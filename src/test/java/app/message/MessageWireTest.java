/*
 * Checks exact wire sizes, skipping of unknown fields and rejection of broken input for HashEntry
 * and ItemBatch. entry builds the reference message and assertSameEntry compares it field by
 * field. parseBatch parses through the type's Parser with an empty extension registry. concat
 * joins byte arrays so that two encodings can be parsed as one stream.
 */
package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Arrays;

import org.junit.Test;

/** Messages of app.message written, parsed back and merged through the runtime. */
public class MessageWireTest {
    /**
     * The values are chosen for their encoding. A negative int32 forces the longest, 10-byte
     * varint, and a 300-byte signature needs a length prefix longer than one byte, since 300
     * exceeds 127.
     */
    private static HashEntry entry() {
        return (HashEntry) HashEntry.newBuilder()
                .setSize(-5)
                .setMeta(HashInfo2.getDefaultInstance())
                .setDigest(ByteString.copyFrom(new byte[] {1, 2, 3}))
                .setSignature(ByteString.copyFrom(new byte[300]))
                .build();
    }

    private static void assertSameEntry(HashEntry expected, HashEntry actual) {
        assertEquals(expected.getSize(), actual.getSize());
        // meta is set to the default instance, so only its presence is checked.
        assertNotNull(actual.meta_);
        assertEquals(expected.getDigest(), actual.getDigest());
        assertEquals(expected.getSignature(), actual.getSignature());
    }

    private static ItemBatch.Item item(String name, int priority) {
        return (ItemBatch.Item) ItemBatch.Item.newBuilder().setName(name).setPriority(priority).build();
    }

    private static ItemBatch parseBatch(byte[] bytes) throws InvalidProtocolBufferException {
        // parsePartialFrom skips the required-field check that parseFrom performs after reading.
        Parser parser = ItemBatch.getDefaultInstance().getParserForType();
        return (ItemBatch) parser.parsePartialFrom(CodedInputStream.newInstance(bytes),
                ExtensionRegistryLite.getEmptyRegistry());
    }

    @Test
    public void messageRoundTrip() throws Exception {
        HashEntry entry = entry();
        byte[] bytes = entry.toByteArray();
        // negative int32 takes 10 bytes, a 300-byte value a 2-byte length
        assertEquals(entry.getSerializedSize(), bytes.length);
        // 11 is the tag plus the 10-byte size. 2 is the tag plus a zero length for the empty meta.
        // 5 is the tag, length 3 and three digest bytes. 303 is the tag, a 2-byte length and 300
        // signature bytes. The total is 321.
        assertEquals(11 + 2 + 5 + 303, bytes.length);
        assertSameEntry(entry, HashEntry.parseFrom(ByteString.copyFrom(bytes)));
    }

    @Test
    public void repeatedNestedMessagesRoundTrip() throws Exception {
        ItemBatch batch = (ItemBatch) ItemBatch.newBuilder().setVersion(3)
                .addItem(item("a", 1)).addItem(item("b", 300)).build();
        ItemBatch parsed = parseBatch(batch.toByteArray());
        assertEquals(3, parsed.version);
        assertEquals(2, parsed.items.size());
        assertEquals("b", ((ItemBatch.Item) parsed.items.get(1)).name);
        assertEquals(300, ((ItemBatch.Item) parsed.items.get(1)).priority);
    }

    @Test
    public void mergeTakesSetFieldsAndConcatenatesLists() throws Exception {
        ItemBatch first = (ItemBatch) ItemBatch.newBuilder().setVersion(1).addItem(item("a", 1)).build();
        ItemBatch second = (ItemBatch) ItemBatch.newBuilder().addItem(item("b", 2)).build();
        // The merge keeps first's version of 1, because second never set one, and appends second's
        // item after first's. The later assert shows first itself still has one item.
        ItemBatch merged = (ItemBatch) first.toBuilder().mergeFrom(second).build();
        assertEquals(1, merged.version);
        assertEquals(2, merged.items.size());
        assertEquals(1, first.items.size());
        // Concatenated encodings parse like a merge, so the repeated item field collects one entry
        // from each part.
        ItemBatch again = parseBatch(concat(first.toByteArray(), second.toByteArray()));
        assertEquals(2, again.items.size());
    }

    @Test
    public void unknownFieldsOfEveryWireTypeAreSkipped() throws Exception {
        // Each tag byte is the field number times eight plus the wire type. 0x63 opens group 12
        // and 0x64 closes it.
        byte[] unknown = {
            (byte) 0x78, (byte) 0x96, 0x01,                 // 15: varint
            0x71, 1, 2, 3, 4, 5, 6, 7, 8,                   // 14: fixed64
            0x6A, 2, 9, 9,                                  // 13: length-delimited
            0x63, 0x08, 0x01, 0x64,                         // 12: group holding a varint
            0x5D, 1, 2, 3, 4,                               // 11: fixed32
        };
        HashEntry entry = entry();
        // The five unknown fields come first, so the parser must skip every wire type and still
        // read the real fields that follow.
        assertSameEntry(entry, HashEntry.parseFrom(ByteString.copyFrom(
                concat(unknown, entry.toByteArray()))));
    }

    @Test
    public void truncatedOrOverlongInputIsRejected() {
        byte[] bytes = entry().toByteArray();
        // Dropping the last byte leaves the signature shorter than its length prefix claims.
        assertRejected(Arrays.copyOf(bytes, bytes.length - 1));
        assertRejected(new byte[] {0x12, 0x05, 0x08});      // nested length past the end
        assertRejected(new byte[] {0x08, (byte) 0x80});     // varint cut off
        assertRejected(new byte[] {0x63, 0x08, 0x01, 0x6C}); // group closed by another field's end tag
    }

    private static void assertRejected(byte[] bytes) {
        // fail lies outside what the catch handles, so its AssertionError escapes and a parse that
        // succeeds fails the test.
        try {
            HashEntry.parseFrom(ByteString.copyFrom(bytes));
            fail("parsed " + Arrays.toString(bytes));
        } catch (InvalidProtocolBufferException expected) {
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
