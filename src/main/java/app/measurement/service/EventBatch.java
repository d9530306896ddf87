/*
 * Collects events into one batch, paired with the times they were added. The first event fixes the
 * clock hour of the batch, and every later event must fall in that hour. The running byte total
 * must stay below a configured limit. addEvent returns true while the batch can take more events.
 * It returns false when the event is rejected, and also when the event was stored but filled the
 * batch to the configured event count.
 */
package app.measurement.service;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class EventBatch {

    public List events;
    public List timestamps;
    public long totalSize;
    public final AppContext2 owner;
    public com.google.android.gms.internal.measurement.OOu3007o880_2 currentBatch;

    public EventBatch(AppContext2 owner, BatchConfig batchConfig) {
        this.owner = owner;
    }


    /**
     * Divides the event's value by 3,600,000, so 7,200,000 becomes 2 and 7,199,999 becomes 1.
     */
    public static final long getEventHours(com.google.android.gms.internal.measurement.u3007ou3007O8u3007_2 event) {
        return event.〇80o() / 1000 / 60 / 60;
    }

    public final boolean addEvent(long time, com.google.android.gms.internal.measurement.u3007ou3007O8u3007_2 event) {
        Preconditions.checkNotNull(event);
        if (this.events == null) {
            this.events = new ArrayList();
        }
        if (this.timestamps == null) {
            this.timestamps = new ArrayList();
        }
        // The first stored event fixes the hour, and an event from any other hour is refused
        // without changing any state.
        if (this.events.size() > 0 && getEventHours((com.google.android.gms.internal.measurement.u3007ou3007O8u3007_2) this.events.get(0)) != getEventHours(event)) {
            return false;
        }
        // The size is tested before anything is stored, so a rejected event leaves totalSize,
        // events and timestamps unchanged.
        long size = this.totalSize + event.〇〇();
        this.owner.getConfig();
        // A negative configured limit counts as 0, so every event whose size sum is 0 or more is
        // rejected.
        if (size >= Math.max(0, ((Integer) ConfigHolder.maxBatchBytes.resolve(null)).intValue())) {
            return false;
        }
        this.totalSize = size;
        this.events.add(event);
        this.timestamps.add(Long.valueOf(time));
        int size2 = this.events.size();
        this.owner.getConfig();
        // The event is already stored here, so false means the batch is full. A limit below 1
        // counts as 1.
        return size2 < Math.max(1, ((Integer) ConfigHolder.maxBatchEvents.resolve(null)).intValue());
    }
}
