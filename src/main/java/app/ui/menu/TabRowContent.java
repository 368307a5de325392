/*
 * Replays one MainScreenKt.TitledCard call with the stored title, icon, selected and enabled
 * flags, badge, click handler and indicatorShape.
 */
package app.ui.menu;

import androidx.compose.ui.focus.FocusRequester;
import app.ui9.Unit;

import runtime.Composer;
import runtime.ComposeHelpers;

import androidx.compose.ui.graphics.vector.ImageVector;

import kp.a_2;
import kp.n_2;

public final class TabRowContent implements n_2 {
    public final String title;
    public final ImageVector icon;
    public final boolean selected;
    public final boolean enabled;
    public final n_2 badge;
    public final a_2 onClick;
    public final FocusRequester indicatorShape;
    public final int changedBits;
    public final int defaultBits;

    public TabRowContent(String title, ImageVector icon, boolean selected, boolean enabled, n_2 badge, a_2 onClick,
            FocusRequester indicatorShape, int changedBits, int defaultBits) {
        this.title = title;
        this.icon = icon;
        this.selected = selected;
        this.enabled = enabled;
        this.badge = badge;
        this.onClick = onClick;
        this.indicatorShape = indicatorShape;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerValue, Object intValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) intValue).getClass();
        int changed = ComposeHelpers.updateChangedFlags(changedBits | 1);
        // A null badge stays null. Otherwise a new wrapper lambda is made on each invoke; only
        // when TitledCard calls it does it run badge with Composer.current() and 0, then return
        // Unit. onClick is cast to Function0 here and fails with ClassCastException if it is not
        // one.
        MainScreenKt.TitledCard(this.title, this.icon, this.selected, this.enabled, this.badge == null ? null : () -> { this.badge.invoke(androidx.compose.runtime.Composer.current(), 0); return kotlin.Unit.INSTANCE; }, (kotlin.jvm.functions.Function0) this.onClick, this.indicatorShape);
        return Unit.INSTANCE;
    }
}
