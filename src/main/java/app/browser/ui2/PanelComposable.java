/*
 * Replays one of two composables from a shared set of fields. The WebTab constructor sets kind 0
 * and invoke then calls LoadingProgressBar; the String constructor sets kind 1 and invoke calls
 * up.l.a. The payload field holds whichever object the constructor got, and invoke casts it back
 * by kind.
 */
package app.browser.ui2;

import app.webview2.WebTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelComposable implements Function2 {
    public final int kind;

    /**
     * Forwarded unchanged as the third argument in both branches.
     */
    public final long timeoutMillis;
    public final int changedFlags;
    public final int changedFlags2;
    public final v1.p_2 modifier;
    /**
     * Typed as Object so both constructors can share it; the casts in invoke hold only because
     * each constructor sets kind together with the payload type.
     */
    public final Object payload;

    public PanelComposable(v1.p_2 modifier, WebTab tab, long timeoutMillis, int changedFlags, int changedFlags2) {
        this.kind = 0;
        this.modifier = modifier;
        this.payload = tab;
        this.timeoutMillis = timeoutMillis;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public PanelComposable(String text, v1.p_2 modifier, long timeoutMillis, int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.payload = text;
        this.modifier = modifier;
        this.timeoutMillis = timeoutMillis;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                WebTab tab = (WebTab) this.payload;
                i1.r_2 composer = (i1.r_2) obj;
                int flags = i1.b_2.F(this.changedFlags | 1);
                BrowserToolbarKt.LoadingProgressBar(this.modifier, tab, this.timeoutMillis, composer, flags, this.changedFlags2);
                return Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0 lands here, and only the String constructor produces one,
                // so this cast matches what was stored.
                String text = (String) this.payload;
                i1.r_2 composer = (i1.r_2) obj;
                int flags = i1.b_2.F(this.changedFlags | 1);
                // As in the tab branch, changedFlags has its low bit set while changedFlags2
                // passes through unchanged.
                up.l.a(text, this.modifier, this.timeoutMillis, composer, flags, this.changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
