package app.player.controls;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class VideoState {
    public final MutableStateFlow duration;
    public final MutableStateFlow loading;
    public final MutableStateFlow bufferedPosition;
    public final MutableStateFlow state;
    public final MutableStateFlow position;
    public final MutableStateFlow ended;

    /**
     * The constructor order differs from the field declaration order; callers must follow the
     * constructor. Both callers (WebViewVideoController, VideoPlayerViewModel) pass the player
     * state, then loading, position, duration, buffered position and ended.
     */
    public VideoState(MutableStateFlow state, MutableStateFlow loading, MutableStateFlow position,
                      MutableStateFlow duration, MutableStateFlow bufferedPosition, MutableStateFlow ended) {
        this.state = state;
        this.loading = loading;
        this.position = position;
        this.duration = duration;
        this.bufferedPosition = bufferedPosition;
        this.ended = ended;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof VideoState)) {
            return false;
        } else {
            VideoState other = (VideoState) obj;
            if (this.state.equals(other.state) && this.loading.equals(other.loading) &&
                    this.position.equals(other.position) && this.duration.equals(other.duration) &&
                    this.bufferedPosition.equals(other.bufferedPosition) && this.ended.equals(other.ended)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same six fields as equals, combined with multiplier 31; int overflow wraps. If
        // each field hashes to 1, the result is 29583456.
        return (((((((this.state.hashCode() * 31) + this.loading.hashCode()) * 31) +
                this.position.hashCode()) * 31) + this.duration.hashCode()) * 31 +
                this.bufferedPosition.hashCode()) * 31 + this.ended.hashCode();
    }

    @Override
    public final String toString() {
        return "VideoState(state=" + this.state + ", loading=" + this.loading +
                ", position=" + this.position + ", duration=" + this.duration +
                ", bufferedPosition=" + this.bufferedPosition + ", ended=" + this.ended + ")";
    }
}
