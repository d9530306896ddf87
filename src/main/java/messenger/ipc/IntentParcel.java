package messenger.ipc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcel extends parcels.ParcelableBase {
  public static final Parcelable.Creator<IntentParcel> CREATOR = new CallSession();
  public Intent intent;

  public IntentParcel(Intent intent) {
    this.intent = intent;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // finishHeader needs the position beginHeader returned, so every field write must sit between
    // the two calls.
    int headerStart = parcels.ParcelWriter.beginHeader(out);
    // The intent is written as field 1.
    parcels.ParcelWriter.writeParcelable(out, 1, this.intent, flags, false);
    parcels.ParcelWriter.finishHeader(out, headerStart);
  }

  public Intent getIntent() {
    return intent;
  }
}
