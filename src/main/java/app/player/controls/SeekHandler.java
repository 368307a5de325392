/*
 * Takes a Boolean and a Long position. Action 0 stores SeekDirection.REWIND, and any other value
 * stores FORWARD; the two branches are otherwise identical.
 */
package app.player.controls;

import app.exoplayer.SeekDirection;

public final class SeekHandler implements kp.n_2 {
    public final BottomPlayerController controller;
    public final i1.a1 playState;
    public final i1.g1_2 seekState;
    public final kp.a_2 onCancel;
    public final int action;

    public SeekHandler(BottomPlayerController controller, i1.a1 playState,
                       i1.g1_2 seekState, kp.a_2 onCancel, int action) {
        this.action = action;
        this.controller = controller;
        this.playState = playState;
        this.seekState = seekState;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object pinned, Object cancelled) {
        switch (this.action) {
            case 0: {
                // The second argument is unboxed to long, so a null value throws
                // NullPointerException.
                long position = (Long) cancelled;
                if (((Boolean) pinned).booleanValue()) {
                    // When the flag is true, controller.cancelJob runs before the direction and
                    // position are stored into playState and seekState. When it is false, only
                    // onCancel runs and neither state changes.
                    this.controller.cancelJob();
                    this.playState.setValue(SeekDirection.REWIND);
                    this.seekState.h(position);
                } else {
                    this.onCancel.invoke();
                }
                return uo.e0_2.a;
            }
            default: {
                long position = (Long) cancelled;
                if (((Boolean) pinned).booleanValue()) {
                    this.controller.cancelJob();
                    this.playState.setValue(SeekDirection.FORWARD);
                    this.seekState.h(position);
                } else {
                    this.onCancel.invoke();
                }
                return uo.e0_2.a;
            }
        }
    }
}
