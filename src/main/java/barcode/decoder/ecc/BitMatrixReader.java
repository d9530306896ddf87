package barcode.decoder.ecc;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reads the 144 codewords of a MaxiCode symbol out of its bit matrix. zxing core does this in its
 * package-private maxicode BitMatrixParser, which is reached here through reflection.
 */
final class BitMatrixReader {

  private final BitMatrix bits;

  BitMatrixReader(BitMatrix bits) {
    this.bits = bits;
  }

  byte[] read() throws FormatException {
    try {
      Class<?> parserClass = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser");
      Constructor<?> constructor = parserClass.getDeclaredConstructor(BitMatrix.class);
      constructor.setAccessible(true);
      Method readCodewords = parserClass.getDeclaredMethod("readCodewords");
      readCodewords.setAccessible(true);
      return (byte[]) readCodewords.invoke(constructor.newInstance(bits));
    } catch (ReflectiveOperationException e) {
      throw FormatException.getFormatInstance(e);
    }
  }
}
