package app.browser.ui2;

import app.webview2.WebTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one of two tab composables with the same arguments: kind 0 calls TabList and every other
 * kind calls TabCountBadge. The composer is the first invoke argument; the second is ignored and
 * the stored changedFlags, low bit set and passed through F, is used instead.
 */
public final class ListComposable implements Function2 {
    public final boolean enabled;
    public final v1.p_2 modifier;
    public final Function0 onClick;
    public final WebTab model;
    public final int changedFlags;
    public final int kind;

    public ListComposable(v1.p_2 modifier, WebTab model, boolean enabled, Function0 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.model = model;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                i1.r_2 composer = (i1.r_2) obj;
                int flags = i1.b_2.F(this.changedFlags | 1);
                // onClick must be non-null: the bound method reference onClick::invoke is
                // evaluated here and throws NullPointerException on null, before TabList runs.
                BrowserToolbarKt.TabList(this.modifier, this.model, this.enabled, this.onClick::invoke, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                i1.r_2 composer = (i1.r_2) obj;
                int flags = i1.b_2.F(this.changedFlags | 1);
                BrowserToolbarKt.TabCountBadge(this.modifier, this.model, this.enabled, this.onClick::invoke, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
