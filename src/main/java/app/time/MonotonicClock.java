/*
 * Captures System.nanoTime() once at class initialization and reports nanoseconds elapsed since
 * that point.
 */
package app.time;

public abstract class MonotonicClock implements TimeSource {
    public static final int DEFAULT_INDEX;
    public static final long startNanos;

    static {
        DEFAULT_INDEX = 0;
        startNanos = System.nanoTime();
    }

    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
