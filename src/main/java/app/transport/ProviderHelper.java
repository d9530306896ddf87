/*
 * Returns the library's default SchedulerConfig, built around the given Clock.
 */
package app.transport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.time.Clock;

public abstract class ProviderHelper {
    public static SchedulerConfig provideClient(Clock config){
        return SchedulerConfig.getDefault(config);
    }
}
