/*
 * Stores the arguments for one of two composables and runs it when invoked with a composer and an
 * Integer. Kind 0 forwards a modifier, two masks, two paddings, content and two click callbacks to
 * composableBlock. Kind 1 draws a video card from an art URL, a title, a duration and a title
 * style. The four Object fields are reused by position, so their meaning depends on kind.
 */
package app.ui.home;

import app.reflect.ComposableActionsKt;
import app.ui.media.VideoCardWithDurationRestart;
import c2.o0_2;
import i1.r_2;
import java.time.Duration;
import kp.a_2;
import kp.k_2;
import kp.n_2;
import uo.e0_2;
import v1.p_2;

public final class ComposableBlock implements n_2 {
    // kind 0 uses the first constructor, kind 1 the second; the Object fields hold that kind's arguments.
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final int mask1;
    public final int mask2;
    public final float horizontalPadding;
    public final float verticalPadding;

    public ComposableBlock(p_2 modifier, int mask1, float horizontalPadding, float verticalPadding, int mask2, k_2 content, a_2 onClick, a_2 onLongClick, int extra) {
        this.kind = 0;
        this.primary = modifier;
        this.mask1 = mask1;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.mask2 = mask2;
        this.secondary = content;
        this.tertiary = onClick;
        this.quaternary = onLongClick;
    }

    public ComposableBlock(float horizontalPadding, float verticalPadding, String artUrl, String title, Duration duration, o0_2 titleStyle, int mask1, int mask2) {
        this.kind = 1;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.primary = artUrl;
        this.secondary = title;
        this.tertiary = duration;
        this.quaternary = titleStyle;
        this.mask1 = mask1;
        this.mask2 = mask2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                // These casts undo the first constructor's storage: primary is the modifier,
                // secondary the content, tertiary onClick and quaternary onLongClick.
                p_2 modifier = (p_2) primary;
                k_2 content = (k_2) secondary;
                a_2 onClick = (a_2) tertiary;
                a_2 onLongClick = (a_2) quaternary;
                r_2 composer = (r_2) o;
                ((Integer) o1).getClass();
                // The changed value comes from the constant 1, not from any constructor argument.
                int changed = i1.b_2.F(1);
                ComposableActionsKt.composableBlock(modifier, mask1, this.horizontalPadding, verticalPadding, mask2, content, onClick, onLongClick, composer, changed);
                break;
            default:
                // A new VideoCardWithDurationRestart is built on every invoke and given the same
                // two arguments. Its return value is dropped and e0_2.a is returned instead. The
                // casts hold because the second constructor stored a String, a String, a Duration
                // and an o0_2 in that order.
                new VideoCardWithDurationRestart(horizontalPadding, verticalPadding, (String) primary, (String) secondary, (Duration) tertiary, (o0_2) quaternary, mask1, mask2).invoke(o, o1);
                break;
        }
        return e0_2.a;
    }
}
