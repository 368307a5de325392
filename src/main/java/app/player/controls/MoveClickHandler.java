/*
 * Handles one of two click kinds chosen by action, running onForward and onRewind in a fixed
 * pattern and returning uo.e0_2.a.
 */
package app.player.controls;

import app.core.Logger2;

public final class MoveClickHandler implements kp.k_2 {
    public final kp.a_2 onForward;
    public final kp.a_2 onRewind;
    public final int action;

    public MoveClickHandler(kp.a_2 onForward, kp.a_2 onRewind, int action) {
        this.action = action;
        this.onForward = onForward;
        this.onRewind = onRewind;
    }

    @Override
    public final Object invoke(Object leftArrow) {
        switch (this.action) {
            // Expects a Boolean and logs it under the PlayerControls tag first; true runs
            // onForward and false runs onRewind.
            case 0: {
                boolean rewind = ((Boolean) leftArrow).booleanValue();
                Logger2.d("PlayerControls", "onMoveClick, rewind: " + rewind, null);
                if (rewind) {
                    this.onForward.invoke();
                } else {
                    this.onRewind.invoke();
                }
                return uo.e0_2.a;
            }
            // Any action other than 0 expects an r0.g_2. onForward always runs first. close() is
            // then called when onRewind is null or returns true, and a false result leaves it
            // open.
            default: {
                r0.g_2 closeable = (r0.g_2) leftArrow;
                this.onForward.invoke();
                boolean closed = this.onRewind != null ? ((Boolean) this.onRewind.invoke()).booleanValue() : true;
                if (closed) {
                    closeable.close();
                }
                return uo.e0_2.a;
            }
        }
    }
}
