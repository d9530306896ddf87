/*
 * Sealed counterpart of PlainBlob: passes true to TaggedBlob, with bytes going through
 * ByteArrays.copy both ways.
 */
package app.blob;

import app.bytes.ByteArrays;

public class SealedBlob extends TaggedBlob {
    public final byte[] data;
    public SealedBlob(byte[] blob, String tag){
        super(true, tag);
        data = ByteArrays.copy(blob);
    }

    public byte[] getData(){
        return ByteArrays.copy(data);
    }

}
