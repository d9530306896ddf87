/*
 * Certificate byte wrapper. The base class gets a copy of the first 25 bytes, zero-padded if the
 * array is shorter, while getBytes returns the full array that was passed in.
 */
package app.data;

import java.util.Arrays;

public final class GoogleCertificate extends BytesBase {

    public final byte[] certificateBytes;

    public GoogleCertificate(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.certificateBytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return certificateBytes;
    }
}
