/*
 * Holds a version, a result code and an Intent, and writes them as safe-parcel fields 1 to 3 under
 * the ids IntentResponseCreator dispatches on.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Result code and intent delivered to the sign-in callbacks.
 */
public final class IntentResponse extends AbstractSafeParcelable {

  /**
   * The callbacks stub passes this creator when it reads an instance from an incoming transaction.
   */
  public static final Parcelable.Creator<IntentResponse> CREATOR = new IntentResponseCreator();

  public final int version;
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
    int begin = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, version);
    SafeParcelWriter.writeInt(out, 2, resultCode);
    // With false, a null intent is left out of the parcel and reads back as null.
    SafeParcelWriter.writeParcelable(out, 3, intent, flags, false);
    SafeParcelWriter.finishObjectHeader(out, begin);
  }
}
