/*
 * Base for work that runs once after a delay on the main looper. scheduleDelayed cancels any
 * pending run, records the start time and posts timeoutTask, and cancel clears both. All instances
 * share one lazily created handler.
 */
package app.core;

import android.os.Handler;

import com.google.android.gms.internal.ads.np0;

import tasks.PostedRunnable;
import validation.Checks;

public abstract class DelayedTask {

    public static volatile np0 mainHandler;

    public final MeasurementContext context;

    public final PostedRunnable timeoutTask;

    /**
     * Wall-clock millis of the latest post; cancel resets it to 0.
     */
    public volatile long scheduledAt;

    public DelayedTask(MeasurementContext measurementContext) {
        Checks.checkNotNull(measurementContext);
        this.context = measurementContext;
        this.timeoutTask = new PostedRunnable(1, this, measurementContext, false);
    }

    public abstract void runTask();

    public final void cancel() {
        this.scheduledAt = 0L;
        getHandler().removeCallbacks(this.timeoutTask);
    }

    public final void scheduleDelayed(long delay) {
        cancel();
        // A negative delay only cancels.
        if (delay >= 0) {
            MeasurementContext measurementContext = this.context;
            // getClass() throws if clock() returned null. The stored time itself comes from
            // System.currentTimeMillis.
            measurementContext.clock().getClass();
            this.scheduledAt = System.currentTimeMillis();
            // A refused post is only logged.
            if (!getHandler().postDelayed(this.timeoutTask, delay)) {
                measurementContext.logger().errorChannel.logValue(delay, "Failed to schedule delayed post. time");
            }
        }
    }

    public final Handler getHandler() {
        np0 handler;
        // Double-checked locking on the volatile field, so only one handler is created even under
        // concurrent first calls.
        if (mainHandler != null) {
            return mainHandler;
        } else {
            synchronized (DelayedTask.class) {
                if (mainHandler == null) {
                    mainHandler = new np0(this.context.context().getMainLooper(), 1);
                }
                handler = mainHandler;
            }
            return handler;
        }
    }
}
