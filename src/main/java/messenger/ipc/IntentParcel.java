/*
 * Parcelable wrapper around a single Intent. writeToParcel opens a safe-parcel object header and
 * writes the intent as field 1 with the caller's flags. It then closes the header, which records
 * the object's length so a reader can find where the object ends.
 */
package messenger.ipc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntentParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<IntentParcel> CREATOR = new CallSession();
  public Intent intent;

  public IntentParcel(Intent intent) {
    this.intent = intent;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int headerStart = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeParcelable(out, 1, this.intent, flags, false);
    SafeParcelWriter.finishObjectHeader(out, headerStart);
  }

  public Intent getIntent() {
    return intent;
  }
}
