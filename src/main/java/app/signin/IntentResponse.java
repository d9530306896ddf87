package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

/**
 * Result code and intent delivered to the sign-in callbacks.
 */
public final class IntentResponse extends ParcelableBase {

  public static final Parcelable.Creator<IntentResponse> CREATOR = new IntentResponseCreator();

  public final int version;
  /**
   * Unlike version, resultCode and intent are not final and can be reassigned after construction.
   */
  public int resultCode;
  public Intent intent;

  public IntentResponse(int version, int resultCode, Intent intent) {
    this.version = version;
    this.resultCode = resultCode;
    this.intent = intent;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int version = this.version;
    // Ids 1 to 3 must match the cases in IntentResponseCreator. Field 3 holds the intent.
    int begin = ParcelWriter.beginHeader(out);
    ParcelWriter.writeInt(out, 1, version);
    ParcelWriter.writeInt(out, 2, resultCode);
    ParcelWriter.writeParcelable(out, 3, intent, flags, false);
    ParcelWriter.finishHeader(out, begin);
  }
}
