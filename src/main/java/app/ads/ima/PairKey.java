/*
 * Immutable pair of ints with value equality, usable as a hash map key; equals also requires the
 * exact PairKey class.
 */
package app.ads.ima;

public final class PairKey {
    public final int first;
    public final int second;

    public PairKey(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null || PairKey.class != o.getClass()) {
            return false;
        }
        PairKey other = (PairKey)o;
        return this.first == other.first ? this.second == other.second : false;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash: (2, 5) gives 2*31+5 = 67; int overflow simply wraps.
        return this.first * 0x1F + this.second;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
