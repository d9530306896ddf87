/*
 * Decodes a symbol read from a bit matrix using Reed-Solomon correction over zxing's 64-element
 * MaxiCode field. It corrects the first 20 codewords and reads the mode from the low four bits of
 * the first codeword. That mode picks the layout of the remaining codewords, which are corrected
 * as two interleaved halves before the data is joined for ServiceClock.decode.
 */
package barcode.decoder.ecc;


import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

public final class BarcodeDecoder {

  public final ReedSolomonDecoder rsDecoder;

  public BarcodeDecoder() {
    rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
  }

  // mode 0 corrects all codewords; modes 1 and 2 correct the interleaved even and odd halves
  public final void correctErrors(byte[] contents, int offset, int dataCodewords, int ecCodewords, int mode) throws ChecksumException {
    // Example: for mode 1 with 84 data and 40 ec codewords, there are 124 codewords. The even
    // positions fill a 62-entry array, which is decoded with 20 ec words.
    int codewords = dataCodewords + ecCodewords;
    int divisor = mode == 0 ? 1 : 2;

    int[] rsWords = new int[codewords / divisor];
    for (int i = 0; i < codewords; i++) {
      // mode - 1 selects the even positions for mode 1 and the odd positions for mode 2. Mode 0
      // keeps every position.
      if (mode == 0 || i % 2 == (mode - 1)) {
        rsWords[i / divisor] = contents[i + offset] & 0xFF;
      }
    }
    try {
      rsDecoder.decode(rsWords, ecCodewords / divisor);
    } catch (ReedSolomonException ignored) {
      // A Reed-Solomon failure surfaces as zxing's checksum exception, so callers handle a single
      // error type.
      throw ChecksumException.getChecksumInstance();
    }
    // Only the data positions are written back. The corrected ec codewords stay in rsWords.
    for (int i = 0; i < dataCodewords; i++) {
      if (mode == 0 || i % 2 == (mode - 1)) {
        contents[i + offset] = (byte) rsWords[i / divisor];
      }
    }
  }

  public DecoderResult decode(BitMatrix bits, Map hints)
      throws ChecksumException, FormatException {
    BitMatrixReader bitMatrixReader = new BitMatrixReader(bits);
    byte[] codewords = bitMatrixReader.read();

    // The first 20 codewords (10 data, 10 ec) are corrected before the mode is read, because the
    // mode lives in them.
    correctErrors(codewords, 0, 10, 10, 0);
    int flag = codewords[0] & 0xF;
    byte[] dataCodewords;
    // Modes 2 to 4 give 10 + 84 = 94 data codewords. Mode 5 gives 10 + 68 = 78. Any other mode is
    // rejected as a format error.
    switch (flag) {
      case 2:
      case 3:
      case 4:
        correctErrors(codewords, 20, 84, 40, 1);
        correctErrors(codewords, 20, 84, 40, 2);
        dataCodewords = new byte[94];
        break;
      case 5:
        correctErrors(codewords, 20, 68, 56, 1);
        correctErrors(codewords, 20, 68, 56, 2);
        dataCodewords = new byte[78];
        break;
      default:
        throw FormatException.getFormatInstance();
    }

    System.arraycopy(codewords, 0, dataCodewords, 0, 10);
    // Codewords 10 to 19 are the first block's ec codewords, so copying resumes at 20. This skips
    // them in the data.
    System.arraycopy(codewords, 20, dataCodewords, 10, dataCodewords.length - 10);

    return ServiceClock.decode(dataCodewords, flag);
  }

}
