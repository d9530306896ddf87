/*
 * Executor that posts each command to a Handler on the main looper, so commands run later on that
 * thread in the order they were posted.
 */
package app.tasks2;

import android.os.Handler;
import android.os.Looper;

import app.ipc.MainHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler = new MainHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
