/*
 * Resets part of the player view-model's state according to kind, then always runs the next
 * callback. Because next runs last, it sees the state after the reset.
 */
package app.actions;

import app.player.controls.SearchIdle;

import app.exoplayer.AutoResolutionEvent;
import app.exoplayer.VideoPlayerViewModel;

import uo.e0_2;

public final class ResetAction implements kp.a_2 {
    public final VideoPlayerViewModel viewModel;
    public final kp.a_2 next;
    public final int kind;

    public ResetAction(VideoPlayerViewModel viewModel, kp.a_2 next, int kind) {
        this.viewModel = viewModel;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 clears subtitles before posting AutoResolutionEvent, so subtitles are
                // already null when the event is sent.
                viewModel.subtitles.setValue(null);
                viewModel.onEvent(AutoResolutionEvent.INSTANCE);
                // If next throws, the reset above has already taken effect and is not undone.
                next.invoke();
                return e0_2.a;
            case 1:
                SearchIdle idle = SearchIdle.INSTANCE;
                // Kind 1 puts the controls state back to SearchIdle.
                viewModel.controlsState.setValue(idle);
                next.invoke();
                return e0_2.a;
            // Every other kind, negatives included, does exactly what kind 1 does.
            default:
                SearchIdle idleState = SearchIdle.INSTANCE;
                viewModel.controlsState.setValue(idleState);
                next.invoke();
                return e0_2.a;
        }
    }
}
