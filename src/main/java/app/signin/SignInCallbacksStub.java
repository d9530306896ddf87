/*
 * Receives incoming binder transactions for the sign-in callbacks and dispatches them by
 * transaction code. Each handled code reads its arguments in order and then checks the remaining
 * data, and only code 8 forwards its AuthResponse to onAuthResult. Handled codes then write a
 * no-exception reply and return true, while any other code returns false.
 */
package app.signin;

import app.data.IntentResult;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.ipc.ParcelHelper;
import app.ipc.RemoteStub;

/**
 * Base class for SignInCallbacks stubs. Stubs must extend this class.
 */
public abstract class SignInCallbacksStub extends RemoteStub implements SignInCallbacks {

  public SignInCallbacksStub() {
    // This must match the interface descriptor the remote side uses.
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  @Override
  public final boolean onCustomTransact(int code, Parcel data, Parcel out, int flags) {
    switch (code) {
      case 4: {
        Status result = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        // Do nothing
        break;
      }

      case 7: {
        Status status = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
        GoogleSignInAccount result = (GoogleSignInAccount) ParcelHelper.readTypedObject(data, GoogleSignInAccount.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        break;
      }

      case 8: {
        // The payload is decoded with AuthResponse.CREATOR, which runs AuthResponseCreator.
        AuthResponse result = (AuthResponse) ParcelHelper.readTypedObject(data, AuthResponse.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        // Called only after the parcel has been fully read and checked.
        onAuthResult(result);
        break;
      }

      case 3: {
        IntentResult status = (IntentResult) ParcelHelper.readTypedObject(data, IntentResult.CREATOR);
        // Arguments are read in the order the sender wrote them: the status first, then the
        // response.
        IntentResponse intentResult = (IntentResponse) ParcelHelper.readTypedObject(data, IntentResponse.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        // Do nothing
        break;
      }

      case 6: {
        Status result = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        // Do nothing
        break;
      }

      case 9: {
        ScopeResponse result = (ScopeResponse) ParcelHelper.readTypedObject(data, ScopeResponse.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        // Do nothing
        break;
      }

      default:
        return false;
    }

    out.writeNoException();
    return true;
  }
}
