/*
 * Tracks whether any activity of the application is started and reports changes to one listener.
 * getInstance lazily creates a shared monitor; init must be called with the Application before
 * anything is counted, since it registers the lifecycle callbacks. Each start adds one and each
 * stop removes one, foreground is true while the count is above zero, and the listener hears only
 * the transitions. isForeground returns the last computed state.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppForegroundMonitor {
    public static AppForegroundMonitor instance;
    public Application application;
    public ForegroundListener listener;
    /**
     * Started activities minus stopped ones, changed only by the callbacks that init registers.
     */
    public int activityCount;
    public boolean foreground;

    public interface ForegroundListener {
        void onForegroundChanged(boolean isForeground);
    }

    public static synchronized AppForegroundMonitor getInstance() {
        if (instance == null) {
            instance = new AppForegroundMonitor();
        }
        return instance;
    }

    /**
     * Stores the application and listener and counts started activities to track whether the app is in the foreground.
     */
    public void init(Application app, ForegroundListener listener) {
        this.application = app;
        // The listener may be null; the callbacks check it before calling, and setListener can
        // replace it later.
        setListener(listener);
        // Registers a callback to be invoked when an activity of this application goes through its various lifecycle events
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtil.debug("AppLifeCycle", DeviceUtil.isTabletOverrideEnabled() ? ("onActivityDestroyed: " + activity.getClass().getSimpleName()) : "");
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Example: the count goes from 0 to 1, foreground turns true, and the listener
                // gets true. A second start makes the count 2 with no call.
                activityCount++;
                boolean foreground1 = foreground;
                boolean foreground2 = activityCount > 0;

                if (foreground1 != foreground2) {
                    foreground = activityCount > 0;
                    LogUtil.debug("AppLifeCycle", DeviceUtil.isTabletOverrideEnabled() ? ("is Fore:" + foreground) : "");
                    // The listener is read at event time, so one set after init still receives
                    // changes.
                    if (AppForegroundMonitor.this.listener != null) {
                        AppForegroundMonitor.this.listener.onForegroundChanged(foreground);
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Example: stopping the last of two started activities takes the count from 1 to
                // 0, and the listener gets false. The earlier stop, from 2 to 1, changed nothing.
                activityCount--;
                boolean foreground1 = foreground;
                boolean foreground2 = activityCount > 0;

                if (foreground1 != foreground2) {
                    foreground = activityCount > 0;
                    LogUtil.debug("AppLifeCycle", DeviceUtil.isTabletOverrideEnabled() ? ("is Fore:" + foreground) : "");
                    if (AppForegroundMonitor.this.listener != null) {
                        AppForegroundMonitor.this.listener.onForegroundChanged(foreground);
                    }
                }
            }
        });
    }

    public final void setListener(ForegroundListener listener) {
        this.listener = listener;
    }

    public boolean isForeground() {
        return this.foreground;
    }
}
