/*
 * Binder callback interface whose one method receives an AuthResponse.
 */
package app.signin;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
  void onAuthResult(AuthResponse response);
}
