/*
 * Rebuilds an IntentParcel from a safe-parcel. It walks the field headers up to the object's end,
 * reads field 1 as an Intent and skips every other field. When field 1 is absent, the result holds
 * a null intent.
 */
package messenger.ipc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads an IntentParcel: the intent is field 1.
 */
public final class CallSession implements Parcelable.Creator<IntentParcel> {

  @Override
  public IntentParcel createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Intent intent = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(header) == 1) {
        intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
      } else {
        SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // ensureAtEnd fails the read when the position doesn't match the object's end, so a bad length
    // is caught before the result is built.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new IntentParcel(intent);
  }

  @Override
  public IntentParcel[] newArray(int size) {
    return new IntentParcel[size];
  }
}
