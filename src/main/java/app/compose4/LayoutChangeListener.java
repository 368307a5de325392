/*
 * Waits for the next layout pass of a view, then detaches itself. It then hands the scope, plus a
 * block that runs animateCursorCoroutine on that view with the stored InputMethodManager, to
 * fs.c0_2.C.
 */
package app.compose4;

import kotlinx.coroutines.CoroutineScope;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.remoteserver.ServerStartCoroutineKt;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final CoroutineScope scope;
    public final InputMethodManager inputMethodManager;

    public LayoutChangeListener(final CoroutineScope scope, final InputMethodManager inputMethodManager) {
        this.scope = scope;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public final void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        // Removing the listener first makes it fire at most once per registration, so later layout
        // changes no longer reach it.
        view.removeOnLayoutChangeListener(this);
        fs.c0_2.C(this.scope, null, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (s, cont) -> ServerStartCoroutineKt.animateCursorCoroutine(view, this.inputMethodManager, cont), 3);
    }
}
