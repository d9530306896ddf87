/*
 * Empty Binder base that stub classes extend so that they also act as an IInterface.
 */
package advertising.identifier.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStubBase extends Binder implements IInterface {
}
