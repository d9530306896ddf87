/*
 * Holds a list of scope strings and an account name. They are written as a string list under id 1
 * and a string under id 2 for ScopeResponseCreator to read.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

/**
 * Parcelable holding a list of scopes and an account name.
 */
public final class ScopeResponse extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ScopeResponse> CREATOR = new ScopeResponseCreator();

  /**
   * This is a raw List, but its elements are written as strings, so they must be String values.
   */
  public final List scopes;
  public final String accountName;

  public ScopeResponse(List scopes, String accountName) {
    this.scopes = scopes;
    this.accountName = accountName;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    List scopes = this.scopes;
    int begin = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeStringList(out, 1, scopes, false);
    SafeParcelWriter.writeString(out, 2, accountName, false);
    SafeParcelWriter.finishObjectHeader(out, begin);
  }
}
