/*
 * Depending on kind, either reads the current videos value or sends playback events to the view
 * model.
 */
package app.actions;

import app.exoplayer.PauseEvent;
import app.exoplayer.PlayEvent;
import app.exoplayer.SeekEvent;
import app.exoplayer.VideoPlayerViewModel;

import uo.e0_2;

public final class StateSource implements kp.a_2 {
    public final int kind;
    public final VideoPlayerViewModel viewModel;

    public StateSource(VideoPlayerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 is the only branch that returns data: whatever getVideos().getValue() yields
            // at call time.
            case 0: return this.viewModel.getVideos().getValue();
            case 1:
                // restart from the beginning
                this.viewModel.onEvent(new SeekEvent(0L));
                // The seek to 0L is sent before play, so play comes after the move back to the
                // start.
                this.viewModel.onEvent(PlayEvent.INSTANCE);
                return e0_2.a;
            case 2:
                // Kind 2 resumes from the current position without seeking.
                this.viewModel.onEvent(PlayEvent.INSTANCE);
                return e0_2.a;
        }
        // Kinds other than 0, 1 and 2, negatives included, pause playback.
        this.viewModel.onEvent(PauseEvent.INSTANCE);
        return e0_2.a;
    }
}
