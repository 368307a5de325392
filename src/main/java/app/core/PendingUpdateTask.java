/*
 * Releases the logger's session first. On API 30 and up it then queues each scheduled event that
 * is newer than the stored timestamp for its key and processes the pending queue.
 */
package app.core;

import android.os.Build;
import android.util.SparseArray;

import java.util.List;

public final class PendingUpdateTask implements Runnable {

    public final EventLogger owner;

    public final List items;

    public PendingUpdateTask(EventLogger eventLogger, List list) {
        this.owner = eventLogger;
        this.items = list;
    }

    @Override
    public final void run() {
        EventLogger eventLogger = this.owner;
        eventLogger.releaseSession();
        // Below API 30 the session is still released, but nothing is queued or processed.
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        ConfigStore config = ((AppMeasurementService) eventLogger.target).configStore;
        AppMeasurementService.checkInitialized(config);
        SparseArray storedTimestamps = config.getStoredTimestamps();
        for (ScheduledEvent scheduledEvent : (List<ScheduledEvent>) this.items) {
            int key = scheduledEvent.key;
            // Skip events that are not newer than the stored entry.
            if (storedTimestamps.contains(key) && (Long) storedTimestamps.get(key) >= scheduledEvent.timestamp) {
                continue;
            }
            eventLogger.pendingEvents().add(scheduledEvent);
        }
        eventLogger.processPending();
    }
}
