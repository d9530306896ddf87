/*
 * Builds a ScopeResponse by scanning the parcel's field headers up to the object's end. It fills
 * the scope list and the account name and skips unknown ids.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creator class for ScopeResponse.
 */
public final class ScopeResponseCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int begin = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList scopes = null;
    String accountName = null;
    while (parcel.dataPosition() < begin) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1: {
          // Creates a new ArrayList from the strings in field 1. If the field is absent, scopes
          // stays null rather than empty.
          scopes = SafeParcelReader.createStringList(parcel, header);
          break;
        }

        case 2: {
          accountName = SafeParcelReader.createString(parcel, header);
          break;
        }

        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }

    // Fails unless the loop ended exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, begin);
    return new ScopeResponse(scopes, accountName);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ScopeResponse[size];
  }
}
