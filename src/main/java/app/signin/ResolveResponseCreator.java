/*
 * Reads a ResolveResponse back from a parcel, looping over field headers until the end position
 * returned by the header check. If an id appears twice, the last value read is kept.
 */
package app.signin;

import account.api.internal.AccountInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator class for ResolveResponse.
 */
public final class ResolveResponseCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int begin = SafeParcelReader.validateObjectHeader(parcel);
    // These defaults stand when a field is absent from the parcel.
    int version = 0;
    AccountInfo accountInfo = null;
    while (parcel.dataPosition() < begin) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1: {
          version = SafeParcelReader.readInt(parcel, header);
          break;
        }

        case 2: {
          // AccountInfo supplies its own creator for the nested object.
          accountInfo = (AccountInfo) SafeParcelReader.createParcelable(parcel, header, AccountInfo.CREATOR);
          break;
        }

        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }

    // Rejects the parcel if reading stopped anywhere but the object's end.
    SafeParcelReader.ensureAtEnd(parcel, begin);
    return new ResolveResponse(version, accountInfo);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ResolveResponse[size];
  }
}
