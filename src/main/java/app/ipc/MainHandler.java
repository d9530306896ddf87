/*
 * Handler that runs messages on the looper it is given. It also stores the main looper in
 * mainLooper, whichever looper was passed in.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public final Looper mainLooper;

    public MainHandler(final Looper looper) {
        super(looper);
        mainLooper = Looper.getMainLooper();
    }

    public MainHandler(final Looper looper, final Callback callback) {
        super(looper, callback);
        mainLooper = Looper.getMainLooper();
    }
}
