/*
 * A TimeSource that stamps each mark with MonotonicClock.elapsedNanos(), so every mark it creates
 * is measured from the same start point. Kind 0, used by SYSTEM, prints a fixed label, and other
 * kinds fall back to Object.toString().
 */
package app.time;

public final class SystemTimeSource implements TimeSource {
    public final int kind;

    public static final SystemTimeSource SYSTEM = new SystemTimeSource(0);

    public SystemTimeSource(int kind) { this.kind = kind; }

    @Override
    public TimeMark markNow() {
        long elapsed = MonotonicClock.elapsedNanos();
        return new TimeMark(elapsed);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                int index = MonotonicClock.DEFAULT_INDEX;
                return "TimeSource(System.nanoTime())";
            }
            default:
                return super.toString();
        }
    }
}
