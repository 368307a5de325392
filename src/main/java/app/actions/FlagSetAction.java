/*
 * Runs one of two view-model actions chosen by kind, then records the outcome in the a1 flag. The
 * event is always sent before the flag changes.
 */
package app.actions;

import app.exoplayer.PauseEvent;
import app.exoplayer.VideoPlayerViewModel;

import i1.a1;

import uo.e0_2;

public final class FlagSetAction implements kp.a_2 {
    public final int kind;
    public final VideoPlayerViewModel host;
    public final a1 flag;

    public FlagSetAction(int kind, a1 flag, VideoPlayerViewModel host) {
        this.kind = kind;
        this.host = host;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Kind 0 pauses playback and then sets the flag true. Kind 1 clears the subtitle track by
        // passing null and sets the flag false.
        switch(this.kind) {
            case 0:
                this.host.onEvent(PauseEvent.INSTANCE);
                this.flag.setValue(Boolean.TRUE);
                return e0_2.a;
            case 1:
                this.host.selectSubtitleTrack(null);
                this.flag.setValue(Boolean.FALSE);
                return e0_2.a;
        }
        // Any kind other than 0 or 1 behaves exactly like kind 0.
        this.host.onEvent(PauseEvent.INSTANCE);
        this.flag.setValue(Boolean.TRUE);
        return e0_2.a;
    }
}
