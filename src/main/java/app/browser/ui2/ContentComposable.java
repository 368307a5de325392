/*
 * Renders one of three button variants, chosen by `kind`, from a stored enabled flag and click
 * callback; invoke takes a composer and an Integer of change flags and always returns Unit. Kind 0
 * passes both straight to UrlBarTrailingContent. Kind 1 wraps the companion modifier with a cached
 * FocusChangeCallback and calls aa.d1.a. Any other kind builds a padded modifier with focus and
 * pointer handling, overrides three colour slots of the defaults from sb.a_2.g, and calls
 * aa.l2_2.a with a cached ToggleAction bound to onClick.
 */
package app.browser.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.ActionWrapper;

import app.tv.home.ToggleAction;

import app.ui.search.PointerHandlerLambda;

import callbacks.FocusChangeCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import listeners.FocusEventListener;

public final class ContentComposable implements Function2 {
    /**
     * Picks the branch in invoke: 0 and 1 have their own cases, and every other value, including
     * the 2 set by the two-argument constructor, takes the default branch.
     */
    public final int kind;

    public final boolean enabled;
    public final Function0 onClick;

    public ContentComposable(boolean enabled, Function0 onClick, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    /**
     * Fixes kind at 2, so objects built this way always take the default branch that builds custom
     * colours and the pointer handler.
     */
    public ContentComposable(boolean enabled, Function0 onClick) {
        this.kind = 2;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        int kind = this.kind;
        v1.m_2 companion = v1.m_2.f;
        Function0 onClick = this.onClick;
        // Marker compared with what c.P() returns; only on a match is a new callback built and
        // handed to c.m0, otherwise the returned object is reused.
        i1.v0_2 empty = i1.m_2.a;
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                // Kind 0 (the address bar's trailing button) is now UrlBarTrailingContent.
                return new UrlBarTrailingContent(this.enabled, onClick).invoke(composer, changedFlags);
            case 1: {
                i1.r_2 c = (i1.r_2) composer;
                int flags = (Integer) changedFlags;
                // The first argument is the low bit of flags, the second is true unless the low
                // two bits equal 2: flags 2 gives (0, false), flags 3 gives (1, true). When S
                // returns false the else branch only calls c.V().
                if (c.S(1 & flags, (flags & 3) != 2)) {
                    Object focusCallback = c.P();
                    if (focusCallback == empty) {
                        focusCallback = new FocusChangeCallback(11);
                        c.m0(focusCallback);
                    }
                    v1.p_2 modifier = androidx.compose.ui.focus.a_2.a(companion, (Function1) focusCallback);
                    aa.d1.a(this.enabled, this.onClick, modifier, false, null, c, 0);
                } else {
                    c.V();
                }
                return unit;
            }
            default: {
                i1.r_2 c = (i1.r_2) composer;
                int flags = (Integer) changedFlags;
                if (c.S(flags & 1, (flags & 3) != 2)) {
                    // Focus and then pointer handling are layered on this padded modifier, so the
                    // padded area is what receives them.
                    v1.p_2 padded = androidx.compose.foundation.layout.a_2.l(up.d2_2.s(companion, 1.5F, 1.5F), 20);
                    Object focusListener = c.P();
                    if (focusListener == empty) {
                        focusListener = new FocusEventListener(22);
                        c.m0(focusListener);
                    }
                    v1.p_2 focusable = androidx.compose.ui.focus.a_2.a(padded, (Function1) focusListener);
                    // The pointer handler is rebuilt when c.f(onClick) is true or no object came
                    // back; otherwise the object returned by c.P() is used unchanged.
                    boolean changed = c.f(onClick);
                    Object pointerHandler = c.P();
                    if (changed || pointerHandler == empty) {
                        pointerHandler = new PointerHandlerLambda(16, onClick);
                        c.m0(pointerHandler);
                    }
                    v1.p_2 pointerInput = o2.g0_2.a(focusable, unit, (PointerInputEventHandler) pointerHandler);
                    aa.c2_2 defaults = sb.a_2.g(c);
                    long primaryOverride = c2.u_2.e;
                    long secondaryOverride = c2.u_2.f;
                    long unspecified = c2.u_2.l;
                    // Unspecified overrides fall back to the default colors
                    long color5 = secondaryOverride == unspecified ? defaults.e : secondaryOverride;
                    long color6 = primaryOverride != unspecified ? primaryOverride : defaults.f;
                    long color7 = primaryOverride != unspecified ? primaryOverride : defaults.g;
                    // Every field is copied from defaults in order except the fifth, sixth and
                    // seventh (e, f, g), which take the resolved colours.
                    aa.c2_2 colors = new aa.c2_2(defaults.a, defaults.b, defaults.c, defaults.d, color5, color6, color7, defaults.h, defaults.i,
                            defaults.j, defaults.k, defaults.l, defaults.m, defaults.n, defaults.o, defaults.p);
                    // Same rule as the pointer handler, so the ToggleAction is rebuilt with the
                    // current onClick whenever c.f reports it changed.
                    boolean changed2 = c.f(onClick);
                    Object checkedChange = c.P();
                    if (changed2 || checkedChange == empty) {
                        checkedChange = new ToggleAction(14, onClick);
                        c.m0(checkedChange);
                    }
                    aa.l2_2.a(this.enabled, (Function1) checkedChange, pointerInput, false, colors, c, 0);
                } else {
                    c.V();
                }
                return unit;
            }
        }
    }
}
