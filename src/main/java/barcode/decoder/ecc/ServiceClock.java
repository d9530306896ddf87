package barcode.decoder.ecc;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Turns the corrected data codewords of a MaxiCode symbol into text. zxing core does this in its
 * package-private maxicode DecodedBitStreamParser, which is reached here through reflection.
 */
final class ServiceClock {

  private ServiceClock() {
  }

  static DecoderResult decode(byte[] dataCodewords, int mode) throws FormatException {
    try {
      Class<?> parserClass = Class.forName("com.google.zxing.maxicode.decoder.DecodedBitStreamParser");
      Method decode = parserClass.getDeclaredMethod("decode", byte[].class, int.class);
      decode.setAccessible(true);
      return (DecoderResult) decode.invoke(null, dataCodewords, mode);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof FormatException) {
        throw (FormatException) e.getCause();
      }
      throw FormatException.getFormatInstance(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw FormatException.getFormatInstance(e);
    }
  }
}
