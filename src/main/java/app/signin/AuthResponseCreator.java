/*
 * Rebuilds an AuthResponse from a parcel by walking its field headers up to the object's end
 * position. Each known id is stored in a local, and other ids are skipped.
 */
package app.signin;

import account.api.internal.AuthData;
import app.data.IntentResult;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator class for AuthResponse.
 */
public final class AuthResponseCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the end position of this object in the parcel, and that position bounds the loop
    // below.
    int begin = SafeParcelReader.validateObjectHeader(parcel);
    int resultCode = 0;
    IntentResult status = null;
    AuthData data = null;
    while (parcel.dataPosition() < begin) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1: {
          resultCode = SafeParcelReader.readInt(parcel, header);
          break;
        }

        case 2: {
          status = (IntentResult) SafeParcelReader.createParcelable(parcel, header, IntentResult.CREATOR);
          break;
        }

        case 3: {
          data = (AuthData) SafeParcelReader.createParcelable(parcel, header, AuthData.CREATOR);
          break;
        }

        default:
          // Unknown ids are skipped, so a sender that adds fields can still be parsed.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }

    // Fails if the read position does not land exactly on the object's end.
    SafeParcelReader.ensureAtEnd(parcel, begin);
    return new AuthResponse(resultCode, status, data);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AuthResponse[size];
  }
}
