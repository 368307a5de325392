/*
 * Runs one CursorController action picked by type. Type 0 passes TRUE to the active flow's i and
 * FALSE to the cursor-visible flow's i, then turns on auto-hide. Types 1 and 2 center the cursor,
 * and type 3 returns the press progress.
 */
package app.browser;

import app.loading.progress.CursorController;
import is.e1_2;
import kp.a_2;
import app.ui9.Unit;

public final class StateResetAction implements a_2 {
    public final int type;
    public final CursorController owner;

    public StateResetAction(CursorController cursorController, int i) {
        this.type = i;
        this.owner = cursorController;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                CursorController cursorController = this.owner;
                e1_2 activeFlow = cursorController.getActiveFlow();
                activeFlow.i(null, Boolean.TRUE);
                e1_2 cursorVisible = cursorController.getCursorVisible();
                cursorVisible.i(null, Boolean.FALSE);
                cursorController.setAutoHide(true);
                return Unit.INSTANCE;
            }
            case 1:
                this.owner.centerCursor();
                return Unit.INSTANCE;
            case 2:
                this.owner.centerCursor();
                return Unit.INSTANCE;
            case 3:
                // Only this type returns a value, the press progress, instead of Unit.
                return this.owner.getPressProgress().getValue();
            case 4:
                this.owner.setEdgeListener(null);
                return Unit.INSTANCE;
            // The default branch repeats type 4, so any type value outside 0 to 3 clears the edge
            // listener.
            default:
                this.owner.setEdgeListener(null);
                return Unit.INSTANCE;
        }
    }
}
