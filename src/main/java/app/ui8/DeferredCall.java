/*
 * Bundles one of four deferred calls into a Runnable by storing a kind code, two object slots and
 * an int. Each constructor fills the same four fields, and run casts payload and receiver
 * according to kind. Kind 0 forwards to the bottom sheet, kind 1 forwards to the connection's
 * handle, and kind 2 sets a typeface.
 */
package app.ui8;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import service.HttpServiceConnection;

import scope.PropertyTypeTables;
import scope.ScopeHolder;

// Runnable that performs one of several deferred actions, selected by kind.
public final class DeferredCall implements Runnable {

    public DeferredCall(final BottomSheetBehavior sheetBehavior,
                        final View releaseView, final int oldTop) {
        this.kind = 0;
        this.payload = sheetBehavior;
        this.receiver = releaseView;
        this.value = oldTop;
    }

    public DeferredCall(final int slot,
                        final Bundle popOperand,
                        final ScopeHolder clearContextData) {
        this.kind = 3;
        this.payload = clearContextData;
        this.value = slot;
        this.receiver = popOperand;
    }

    /**
     * Takes the kind directly from target, with namespace stored as value, so the caller must pass
     * objects whose types match the casts run makes for that kind.
     */
    public DeferredCall(final int namespace,
                        final int target, final Object unwind, final Object op) {
        this.kind = target;
        this.receiver = unwind;
        this.payload = op;
        this.value = namespace;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BottomSheetBehavior sheet = (BottomSheetBehavior) payload;
                // The view and the stored int are forwarded, together with a fixed false flag.
                sheet.E((View) receiver, value, false);
                return;
            }
            case 1: {
                HttpServiceConnection zeroFlags = (HttpServiceConnection) receiver;
                zeroFlags.handle((Intent) payload, value);
                return;
            }
            case 2: {
                TextView addr = (TextView) receiver;
                addr.setTypeface((Typeface) payload, value);
                return;
            }
            // Breaks instead of returning, so kind 3 and every other unlisted kind, negative ones
            // included, fall through to the dispatch below.
            default:
                break;
        }
        // On this path payload must be a ScopeHolder and receiver a Bundle, otherwise the casts
        // throw.
        PropertyTypeTables addrPair = ((ScopeHolder) payload).tables;
        Bundle paramsArray = (Bundle) receiver;
        addrPair.dispatch(value, paramsArray);
    }

    public final int kind;
    public final Object payload;
    public final Object receiver;
    public final int value;
}
