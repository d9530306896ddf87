/*
 * Unsealed tagged blob; the constructor and getData both pass bytes through ByteArrays.copy.
 */
package app.blob;

import app.bytes.ByteArrays;

public class PlainBlob extends TaggedBlob {
    public final byte[] data;

    public PlainBlob(byte[] blob,String tag){
        super(false, tag);
        data = ByteArrays.copy(blob);
    }

    public byte[] getData(){
        return ByteArrays.copy(data);
    }

}
