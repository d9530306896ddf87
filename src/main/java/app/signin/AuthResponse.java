/*
 * Carries a result code, a status and auth data as a safe-parcelable value. writeToParcel writes
 * the three fields under ids 1 to 3, and AuthResponseCreator reads them back by the same ids, so
 * the two classes must change together.
 */
package app.signin;

import account.api.internal.AuthData;
import app.data.IntentResult;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Bundle of data returned by the sign-in service.
 */
public final class AuthResponse extends AbstractSafeParcelable {

  /**
   * The callbacks stub uses this creator to rebuild an instance from an incoming parcel.
   */
  public static final Parcelable.Creator<AuthResponse> CREATOR = new AuthResponseCreator();

  public final int resultCode;
  public final IntentResult status;
  public final AuthData data;

  public AuthResponse(int resultCode, IntentResult status, AuthData data) {
    this.resultCode = resultCode;
    this.status = status;
    this.data = data;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int begin = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, resultCode);
    // Passing false leaves a null status out of the parcel instead of writing it, so the reader
    // keeps its default of null.
    SafeParcelWriter.writeParcelable(out, 2, status, flags, false);
    SafeParcelWriter.writeParcelable(out, 3, data, flags, false);
    SafeParcelWriter.finishObjectHeader(out, begin);
  }

  public final IntentResult getStatus() {
    return status;
  }

  public final AuthData getData() {
    return data;
  }
}
