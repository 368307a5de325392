/*
 * Replays a call to one of three button composables, chosen by `kind`, with the stored modifier,
 * click callback and enabled flag. The composer comes from the first invoke argument; the second
 * is ignored, and the stored changedFlags, with its low bit set and passed through i1.b_2.F, is
 * used instead.
 */
package app.browser.ui2;

import actions.ActionButton;

import app.tv.home.HomeSections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchComposable implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * 0 selects NotificationBadge, 1 selects showCardButton, and every other value falls to
     * ActionButton.show.
     */
    public final int kind;
    public final int changedFlags;
    public final v1.p_2 modifier;

    public DispatchComposable(v1.p_2 modifier, Function0 onClick, boolean enabled, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        i1.r_2 composer = (i1.r_2) obj;
        switch (kind) {
            case 0: {
                // OR with 1 sets the lowest bit before F runs: a stored 4 becomes 5, while 5 stays
                // 5.
                int flags = i1.b_2.F(this.changedFlags | 1);
                BrowserToolbarKt.NotificationBadge(this.modifier, this.onClick, this.enabled, composer, flags);
                break;
            }
            case 1: {
                int flags = i1.b_2.F(this.changedFlags | 1);
                HomeSections.showCardButton(this.modifier, this.onClick, this.enabled, composer, flags);
                break;
            }
            default: {
                int flags = i1.b_2.F(this.changedFlags | 1);
                ActionButton.show(this.modifier, this.onClick, this.enabled, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
