/*
 * Splits a raw long into its quotient and remainder by ten, so raw 25 gives seconds 2 and nanos 5,
 * and carries a flag that marks the INFINITE instance.
 */
package app.time;

public final class DurationValue {
    public static final DurationValue INFINITE = new DurationValue(4611686018427387903L, true);
    public final boolean isInfinite;
    public final long nanos;
    public final long rawValue;
    public final long seconds;

    static {
        new DurationValue(Long.MAX_VALUE, false);
    }

    public DurationValue(long rawValue, boolean isInfinite) {
        this.rawValue = rawValue;
        this.isInfinite = isInfinite;
        long unit = 10;
        this.seconds = this.rawValue / unit;
        this.nanos = this.rawValue % unit;
    }
}
