/*
 * Pairs a name with a start time from SystemClock.elapsedRealtime(); the environment's clock is
 * only dereferenced.
 */
package app.core;

import android.os.SystemClock;

public final class TimedEvent {
    public final String name;
    public final long startTime;

    public TimedEvent(Environment2 environment, String name) {
        this.name = name;
        environment.getClock().getClass();
        this.startTime = SystemClock.elapsedRealtime();
    }
}
