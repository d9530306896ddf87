/*
 * Pairs a version number with an AccountInfo and writes them as safe-parcel fields 1 and 2.
 * SignInServiceProxy writes an instance as the first argument of its sign-in call.
 */
package app.signin;

import account.api.internal.AccountInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Holds a version and an AccountInfo; sent to the sign-in service.
 */
public final class ResolveResponse extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ResolveResponse> CREATOR = new ResolveResponseCreator();

  public final int version;
  public final AccountInfo accountInfo;

  public ResolveResponse(int version, AccountInfo accountInfo) {
    this.version = version;
    this.accountInfo = accountInfo;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int begin = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, version);
    // A null accountInfo is left out instead of written, so the reader leaves it null.
    SafeParcelWriter.writeParcelable(out, 2, accountInfo, flags, false);
    SafeParcelWriter.finishObjectHeader(out, begin);
  }
}
