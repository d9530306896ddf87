/*
 * Parses an IntentResponse from a parcel by reading field headers up to the object's end and
 * dispatching on field id. The version and result code default to 0 and the intent to null when
 * they are absent.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator class for IntentResponse.
 */
public final class IntentResponseCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int begin = SafeParcelReader.validateObjectHeader(parcel);
    int version = 0;
    int resultCode = 0;
    Intent intent = null;
    while (parcel.dataPosition() < begin) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1: {
          version = SafeParcelReader.readInt(parcel, header);
          break;
        }

        case 2: {
          resultCode = SafeParcelReader.readInt(parcel, header);
          break;
        }

        case 3: {
          // The nested Intent is built with the platform's own Intent creator.
          intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
          break;
        }

        default:
          // Skipping keeps parsing working when the sender adds fields with new ids.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, begin);
    return new IntentResponse(version, resultCode, intent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new IntentResponse[size];
  }
}
