/*
 * Reacts to a CancellationSignal according to kind. Kind 0 cancels its Job3 payload, and every
 * other kind treats the payload as a TextFieldState and clears its layout's selection and
 * composition.
 */
package app.scroll;

import android.os.CancellationSignal;

import app.callbacks.TextLayoutState;
import app.dispatch3.InvalidRange;
import jobs.Job3;
import text.TextFieldState;

public final class CancelHandler implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object payload;

    public CancelHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onCancel() {
        switch (kind) {
            case 0:
                ((Job3) payload).cancel(null);
                return;
            default:
                TextFieldState state = (TextFieldState) payload;
                TextLayoutState second;
                // A null state skips both steps. layout is read and null-checked separately before
                // each clear, so either call is skipped alone when layout is null at that moment.
                if (state != null) {
                    TextLayoutState first = state.layout;
                    if (first != null) {
                        first.clearSelection(InvalidRange.NONE);
                    }
                    second = state.layout;
                    if (second != null) {
                        second.clearComposition(InvalidRange.NONE);
                    }
                }
                return;
        }
    }
}
