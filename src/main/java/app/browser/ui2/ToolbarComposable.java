/*
 * Stores the arguments of one of three composables in eight untyped slots and casts them back by
 * `kind` when invoked: kind 0 calls BrowserToolbarKt.UrlTextField, kind 1 calls rp.g0_2.t, and
 * kind 2 calls sb.a_2.b. Each constructor fixes kind and fills the slots in its own layout, so
 * what a slot holds depends entirely on which constructor ran, and the casts in invoke must match
 * that layout. modifier, enabled and the two flag words keep typed fields shared by all three.
 */
package app.browser.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarComposable implements Function2 {
    public final int kind;
    /**
     * Slots first to eighth hold different types per kind; eighth is the last parameter before the
     * flags in every layout.
     */
    public final Object first;
    public final v1.p_2 modifier;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final boolean enabled;
    public final Object seventh;
    public final Object eighth;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Kind 1 layout: first cells, second state, third padding, fourth vertical arrangement, fifth
     * horizontal arrangement, sixth fling, seventh overscroll, eighth content.
     */
    public ToolbarComposable(j0.a_2 cells, v1.p_2 modifier, j0.t_2 state, g0.z0_2 padding, g0.h_2 verticalArrangement, g0.f_2 horizontalArrangement,
            c0.l fling, boolean enabled, a0.o_2 overscroll, Function1 content, int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.first = cells;
        this.modifier = modifier;
        this.second = state;
        this.third = padding;
        this.fourth = verticalArrangement;
        this.fifth = horizontalArrangement;
        this.sixth = fling;
        this.enabled = enabled;
        this.seventh = overscroll;
        this.eighth = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Kind 2 layout differs from kind 1: first state, second cells (j0.c_2, not j0.a_2), third
     * padding, fourth fling, fifth overscroll, sixth vertical arrangement, seventh horizontal
     * arrangement, eighth content.
     */
    public ToolbarComposable(v1.p_2 modifier, j0.t_2 state, j0.c_2 cells, g0.z0_2 padding, c0.l fling, boolean enabled, a0.o_2 overscroll,
            g0.h_2 verticalArrangement, g0.f_2 horizontalArrangement, Function1 content, int changedFlags, int changedFlags2) {
        this.kind = 2;
        this.modifier = modifier;
        this.first = state;
        this.second = cells;
        this.third = padding;
        this.fourth = fling;
        this.enabled = enabled;
        this.fifth = overscroll;
        this.sixth = verticalArrangement;
        this.seventh = horizontalArrangement;
        this.eighth = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Kind 0 layout: first text, second onClick, third onSecondaryClick, fourth onAction, fifth
     * leadingContent, sixth trailingContent, seventh value, eighth toolbarState. The assignments
     * below are written out of slot order; invoke reads them back with this same mapping.
     */
    public ToolbarComposable(v1.p_2 modifier, String text, Function0 onClick, Function2 leadingContent, Function0 onSecondaryClick,
            Function2 trailingContent, a2.v_2 value, ToolbarState toolbarState, boolean enabled, Function0 onAction, int changedFlags,
            int changedFlags2) {
        this.kind = 0;
        this.modifier = modifier;
        this.first = text;
        this.second = onClick;
        this.fifth = leadingContent;
        this.third = onSecondaryClick;
        this.sixth = trailingContent;
        this.seventh = value;
        this.eighth = toolbarState;
        this.enabled = enabled;
        this.fourth = onAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                // These casts mirror the kind 0 constructor; a slot filled with the wrong type
                // fails with ClassCastException only when this branch runs.
                String text = (String) first;
                Function0 onClick = (Function0) second;
                Function2 leadingContent = (Function2) fifth;
                Function0 onSecondaryClick = (Function0) third;
                Function2 trailingContent = (Function2) sixth;
                a2.v_2 value = (a2.v_2) seventh;
                ToolbarState toolbarState = (ToolbarState) eighth;
                Function0 onAction = (Function0) fourth;
                i1.r_2 c = (i1.r_2) composer;
                int flags = i1.b_2.F(changedFlags | 1);
                BrowserToolbarKt.UrlTextField(modifier, text, onClick, leadingContent, onSecondaryClick, trailingContent, value, toolbarState, enabled,
                        onAction, c, flags, changedFlags2);
                break;
            }
            case 1: {
                // Casts mirror the kind 1 constructor, with fourth and fifth holding the two
                // arrangements.
                j0.a_2 cells = (j0.a_2) first;
                j0.t_2 state = (j0.t_2) second;
                g0.z0_2 padding = (g0.z0_2) third;
                g0.h_2 verticalArrangement = (g0.h_2) fourth;
                g0.f_2 horizontalArrangement = (g0.f_2) fifth;
                c0.l fling = (c0.l) sixth;
                a0.o_2 overscroll = (a0.o_2) seventh;
                Function1 content = (Function1) eighth;
                i1.r_2 c = (i1.r_2) composer;
                int flags = i1.b_2.F(changedFlags | 1);
                // cells is passed before modifier here, matching the kind 1 constructor's own
                // parameter order.
                rp.g0_2.t(cells, modifier, state, padding, verticalArrangement, horizontalArrangement, fling, enabled, overscroll, content, c, flags,
                        changedFlags2);
                break;
            }
            default: {
                // Only the kind 2 constructor leads here, since every constructor sets kind to 0,
                // 1 or 2; these casts follow its slot layout.
                j0.t_2 state = (j0.t_2) first;
                j0.c_2 cells = (j0.c_2) second;
                g0.z0_2 padding = (g0.z0_2) third;
                c0.l fling = (c0.l) fourth;
                a0.o_2 overscroll = (a0.o_2) fifth;
                g0.h_2 verticalArrangement = (g0.h_2) sixth;
                g0.f_2 horizontalArrangement = (g0.f_2) seventh;
                Function1 content = (Function1) eighth;
                i1.r_2 c = (i1.r_2) composer;
                int flags = i1.b_2.F(changedFlags | 1);
                // Unlike the other branches, changedFlags2 also goes through F here, without its
                // low bit set.
                int defaults = i1.b_2.F(changedFlags2);
                sb.a_2.b(modifier, state, cells, padding, fling, enabled, overscroll, verticalArrangement, horizontalArrangement, content, c, flags,
                        defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
