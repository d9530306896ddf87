/*
 * Tests BarcodeDecoder.correctErrors on a Reed–Solomon block built with ZXing's 64-element
 * MaxiCode field. A few damaged codewords are repaired in place, and damage beyond the correction
 * capacity raises ChecksumException.
 */
package barcode.decoder.ecc;

import static org.junit.Assert.assertArrayEquals;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import org.junit.Test;

public class BarcodeDecoderTest {

    /** 10 data and 10 error-correction codewords of 6 bits, as in a MaxiCode primary message. */
    private static byte[] primaryMessage() {
        // Data word i is (7i + 3) masked to 6 bits; for example, i = 9 gives 66 & 63 = 2. The last
        // ten entries stay zero for the encoder to fill.
        int[] words = new int[20];
        for (int i = 0; i < 10; i++) {
            words[i] = (i * 7 + 3) & 0x3F;
        }
        // encode writes the 10 error-correction codewords into words[10..19] in place.
        new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64).encode(words, 10);
        byte[] bytes = new byte[20];
        for (int i = 0; i < 20; i++) {
            bytes[i] = (byte) words[i];
        }
        return bytes;
    }

    @Test
    public void damagedCodewordsAreCorrected() throws ChecksumException {
        byte[] good = primaryMessage();
        byte[] damaged = good.clone();
        // Three codewords are damaged, two data words and one check word, which is within the five
        // errors that 10 check words can correct.
        damaged[1] ^= 0x15;
        damaged[6] ^= 0x3F;
        damaged[14] ^= 0x01;
        new BarcodeDecoder().correctErrors(damaged, 0, 10, 10, 0);
        byte[] data = new byte[10];
        System.arraycopy(damaged, 0, data, 0, 10);
        byte[] expected = new byte[10];
        System.arraycopy(good, 0, expected, 0, 10);
        // Only the data part is compared; correctErrors repaired it in `damaged` itself.
        assertArrayEquals(expected, data);
    }

    @Test(expected = ChecksumException.class)
    public void tooManyErrorsFail() throws ChecksumException {
        byte[] damaged = primaryMessage();
        // Eight damaged codewords are more than the five that 10 check words can correct, so the
        // test expects ChecksumException.
        for (int i = 0; i < 8; i++) {
            damaged[i] ^= 0x2A;
        }
        new BarcodeDecoder().correctErrors(damaged, 0, 10, 10, 0);
    }
}
