/*
 * Runs a callback together with a write to a boolean MutableState, with classId choosing the order
 * of the two and any guard, and returns Unit.INSTANCE. Cases 0, 1, 3, 4 and 7 clear the flag
 * before calling, while case 5 and the default call first and clear after. Case 2 calls and then
 * sets TRUE. Case 6 fires only when the flag is false, setting it first, and case 8 fires only
 * when the flag is true and writes nothing.
 */
package app.ui.tv;

import app.ui9.Unit;

import androidx.compose.runtime.MutableState;

import kp.a_2;

public final class DismissAction implements a_2 {
    // Selects the order of the state update and the callback.
    public final int classId;
    public final MutableState state;
    /**
     * May be null only where classId is 0 or 1; every other case calls it without a check.
     */
    public final a_2 onDismiss;

    public DismissAction(final MutableState state, final a_2 onDismiss, final int classId) {
        this.classId = classId;
        this.state = state;
        this.onDismiss = onDismiss;
    }

    /**
     * Sets the same fields as the first constructor, with the first two parameters swapped;
     * neither constructor checks the classId range.
     */
    public DismissAction(final a_2 onDismiss, final MutableState state, final int classId) {
        this.classId = classId;
        this.onDismiss = onDismiss;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            // The flag is already false before the callback runs, so anything the callback reads
            // from state sees the cleared value.
            case 4: {
                state.setValue(Boolean.FALSE);
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                state.setValue(Boolean.FALSE);
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                this.onDismiss.invoke();
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5: {
                this.onDismiss.invoke();
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 7: {
                state.setValue(Boolean.FALSE);
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                state.setValue(Boolean.FALSE);
                final a_2 onDismiss = this.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;
            }
            // One-shot guard: the flag is set to TRUE before the callback runs, so a second
            // invocation while it is still TRUE does nothing, and two quick presses give one call.
            case 6: {
                if (!(boolean) state.getValue()) {
                    state.setValue(Boolean.TRUE);
                    this.onDismiss.invoke();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                if ((boolean) state.getValue()) {
                    this.onDismiss.invoke();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                state.setValue(Boolean.FALSE);
                final a_2 onDismiss2 = this.onDismiss;
                if (onDismiss2 != null) {
                    onDismiss2.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                this.onDismiss.invoke();
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
