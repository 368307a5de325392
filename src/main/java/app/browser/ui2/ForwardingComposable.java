/*
 * Replays a BrowserToolbarKt.UrlBar call from stored arguments: browser state, enabled flag,
 * modifier, an optional click callback and two flag words. The composer is the first invoke
 * argument and the second is ignored. Both switch branches make the same call, so `kind` does not
 * change what is drawn.
 */
package app.browser.ui2;

import app.browser.BrowserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposable implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final v1.p_2 modifier;
    public final boolean enabled;
    public final BrowserState state;
    public final Function0 onClick;
    public final int changedFlags2;

    public ForwardingComposable(BrowserState state, boolean enabled, v1.p_2 modifier, Function0 onClick, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                i1.r_2 c = (i1.r_2) composer;
                int flags = i1.b_2.F(this.changedFlags | 1);
                // A null onClick stays null; otherwise a method reference adapts it to kp.a_2,
                // calling onClick when invoked. Only changedFlags gets its low bit set and goes
                // through F; changedFlags2 is passed raw.
                BrowserToolbarKt.UrlBar(this.state, this.enabled, this.modifier, this.onClick == null ? null : (kp.a_2) this.onClick::invoke, c, flags, this.changedFlags2);
                break;
            }
            default: {
                i1.r_2 c = (i1.r_2) composer;
                int flags = i1.b_2.F(this.changedFlags | 1);
                BrowserToolbarKt.UrlBar(this.state, this.enabled, this.modifier, this.onClick == null ? null : (kp.a_2) this.onClick::invoke, c, flags, this.changedFlags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
