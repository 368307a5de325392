/*
 * A PlayerAction for volume 1.0 with no fields; every instance equals every other and hashes as
 * 1.0F.
 */
package app.exoplayer;

public final class SetVolumeEvent extends PlayerAction {

    public SetVolumeEvent() {
        super();
    }

    public final boolean equals(Object other) {
        // The compare is of two constants and is always 0, so any SetVolumeEvent is equal.
        return (this == other) || (other instanceof SetVolumeEvent) && Float.compare(1.0F, 1.0F) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(1.0F);
    }

    public final String toString() {
        return "SetVolume(volume=" + 1.0F + ')';
    }
}
