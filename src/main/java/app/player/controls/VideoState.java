/*
 * Groups six MutableStateFlow holders into one value, with field-by-field equals, hashCode and
 * toString.
 */
package app.player.controls;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class VideoState {
    public final MutableStateFlow duration;
    public final MutableStateFlow loading;
    public final MutableStateFlow bufferingPosition;
    public final MutableStateFlow state;
    public final MutableStateFlow position;
    public final MutableStateFlow playing;

    /**
     * Parameter order differs from field declaration order; toString follows the parameter order.
     */
    public VideoState(MutableStateFlow state, MutableStateFlow playing, MutableStateFlow position,
                      MutableStateFlow bufferingPosition, MutableStateFlow duration, MutableStateFlow loading) {
        this.state = state;
        this.playing = playing;
        this.position = position;
        this.bufferingPosition = bufferingPosition;
        this.duration = duration;
        this.loading = loading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof VideoState)) {
            return false;
        } else {
            VideoState other = (VideoState) obj;
            // Each flow is compared with its own equals, so two instances are equal exactly when
            // all six pairs are. A null field in this instance throws NullPointerException.
            if (this.state.equals(other.state) && this.playing.equals(other.playing) &&
                    this.position.equals(other.position) && this.bufferingPosition.equals(other.bufferingPosition) &&
                    this.duration.equals(other.duration) && this.loading.equals(other.loading)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the six hashes with multiplier 31 in constructor order; if every hash were 1,
        // the result would be 29583456. A null field throws NullPointerException here as well.
        return (((((((this.state.hashCode() * 31) + this.playing.hashCode()) * 31) +
                this.position.hashCode()) * 31) + this.bufferingPosition.hashCode()) * 31 +
                this.duration.hashCode()) * 31 + this.loading.hashCode();
    }

    @Override
    public final String toString() {
        // Each flow is formatted with its own toString, and a null field prints as null.
        return "VideoState(state=" + this.state + ", playing=" + this.playing +
                ", position=" + this.position + ", bufferingPosition=" + this.bufferingPosition +
                ", duration=" + this.duration + ", loading=" + this.loading + ")";
    }
}
