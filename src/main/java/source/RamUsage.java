/*
 * Immutable pair of two long counts, totalMb and usedMb, with value equality over both.
 */
package source;

import app.data.StringFormat;

import strings.StringBuilders;

public final class RamUsage {
    public final long totalMb;
    public final long usedMb;

    public RamUsage(long j, long j2) {
        this.totalMb = j;
        this.usedMb = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RamUsage)) {
            return false;
        }
        RamUsage ramUsage = (RamUsage) obj;
        if (this.totalMb != ramUsage.totalMb) {
            return false;
        }
        return this.usedMb == ramUsage.usedMb;
    }

    @Override
    public final int hashCode() {
        long j = this.totalMb;
        long j2 = this.usedMb;
        // Folds each long into an int by XOR of its high and low halves, then combines them as 31
        // * total + used. For example, totalMb 2 and usedMb 1 give 63. The trailing * 1 leaves the
        // result unchanged.
        return ((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 1;
    }

    @Override
    public final String toString() {
        return StringFormat.finish(StringBuilders.begin("RamUsage(totalMb=", this.totalMb, ", usedMb="), ")", this.usedMb);
    }
}
