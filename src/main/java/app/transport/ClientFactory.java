/*
 * Builds the WorkScheduler for event uploads as a JobInfoScheduler from a context, an event store
 * and a scheduler config.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.time.Clock;

public abstract class ClientFactory {

    /**
     * The Clock argument is accepted but not passed to the scheduler.
     */
    public static WorkScheduler create(Context context, EventStore encoder,
                        SchedulerConfig options, Clock config){
        // Builds a new JobInfoScheduler on every call from context, encoder and options.
        return new JobInfoScheduler(context, encoder, options);
    }
}
