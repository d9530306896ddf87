/*
 * Boolean helpers that write true as 1 and false as 0. When reading, any nonzero int counts as
 * true.
 */
package advertising.identifier.ipc;

import android.os.Parcel;

public abstract class ParcelUtils {

  public static final ClassLoader classLoader = ParcelUtils.class.getClassLoader();

  public static void writeBoolean(Parcel out, boolean value) {
    out.writeInt(value ? 1 : 0);
  }

  public static boolean readBoolean(Parcel in) {
    return in.readInt() != 0;
  }
}
