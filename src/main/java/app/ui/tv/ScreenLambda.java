/*
 * Holds every argument of one BookmarkDialogsKt.BookmarkItem call and repeats that call when
 * invoked with a Composer and an Integer, returning Unit.INSTANCE. Of the three int fields,
 * changed is ORed with 1 and passed through updateChangedFlags. The defaults field goes through
 * updateChangedFlags as it is, and defaults2 is passed raw as the last argument.
 */
package app.ui.tv;

import app.db.entity.Bookmark;
import app.sync.BookmarksRep;

import app.ui9.Unit;

import app.runtime.ComposeHelpers;
import app.runtime.Composer;

import kp.k_2;
import kp.a_2;
import kp.n_2;

import app.modifier.Modifier2;

public final class ScreenLambda implements n_2 {
    public final BookmarksRep state;
    public final Bookmark uiState;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final a_2 onClick;
    public final a_2 onDismiss;
    public final a_2 onRetry;
    public final a_2 onBack;
    public final a_2 onConfirm;
    public final k_2 onChange;
    public final boolean visible;
    /**
     * With changed set to 6, the call receives updateChangedFlags(7).
     */
    public final int changed;
    public final int defaults2;
    /**
     * Declared after defaults2 but passed before it; the constructor maps its defaults and
     * defaults2 parameters to the fields of the same names, whatever their declaration order.
     */
    public final int defaults;

    public ScreenLambda(
            final BookmarksRep state,
            final Bookmark uiState,
            final Modifier2 modifier,
            final boolean enabled,
            final a_2 onClick,
            final a_2 onDismiss,
            final a_2 onRetry,
            final a_2 onBack,
            final a_2 onConfirm,
            final k_2 onChange,
            final boolean visible,
            final int changed,
            final int defaults,
            final int defaults2) {
        this.state = state;
        this.uiState = uiState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.visible = visible;
        this.changed = changed;
        this.defaults = defaults;
        this.defaults2 = defaults2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        final int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changed | 0x1);
        final int defaults = this.defaults;
        final Composer composer2 = composer;
        final BookmarksRep state = this.state;
        final Bookmark uiState = this.uiState;
        final Modifier2 modifier = this.modifier;
        final boolean enabled = this.enabled;
        // The booleans enabled and visible sit in the fourth and eleventh positions; swapping them
        // would still compile, since both are boolean.
        BookmarkDialogsKt.BookmarkItem(state, uiState, modifier, enabled, this.onClick, this.onDismiss, this.onRetry, this.onBack, this.onConfirm, this.onChange, this.visible, composer2, updateChangedFlags, ComposeHelpers.updateChangedFlags(defaults), this.defaults2);
        return Unit.INSTANCE;
    }
}
