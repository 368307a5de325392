/*
 * Implements a two-argument callback that replays one of two stored calls with the composer it
 * receives. The first constructor sets kind 0 and stores the arguments for
 * ScreenComposables.ActionCard. The second sets kind 1 and stores those for
 * VideoScreensKt.VideoGrid, reusing the same Object fields for unrelated types. invoke casts each
 * field back to the type its kind needs, so what a field holds depends on which constructor ran.
 */
package app.ui.content2;

import app.browse.ui.VideoScreensKt;

import i1.b_2;
import i1.r_2;

import java.util.List;
import java.util.Set;

import kp.a_2;
import kp.k_2;
import kp.n_2;

import uo.e0_2;

public final class ComposeFieldAdapter implements n_2 {
    public final int $r8$classId;
    public final boolean $enabled;
    public final uo.f_2 $onClick;
    public final boolean $visible;
    public final int $$changed;
    public final int $$changed1;
    public final Object $icon;
    public final Object $modifier;
    public final Object $text;

    public ComposeFieldAdapter(v1.p_2 modifier2, i2.f_2 imageVector, boolean z, a_2 clickCallback, boolean z2, String str, int i, int i2) {
        this.$r8$classId = 0;
        this.$modifier = modifier2;
        this.$icon = imageVector;
        this.$enabled = z;
        this.$onClick = clickCallback;
        this.$visible = z2;
        this.$text = str;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * In this form $modifier holds the List, $icon and $onClick hold the two k_2 callbacks, and
     * $text holds the Set.
     */
    public ComposeFieldAdapter(List list, k_2 callback2, k_2 callback22, boolean z, boolean z2, Set set, int i, int i2) {
        this.$r8$classId = 1;
        this.$modifier = list;
        this.$icon = callback2;
        this.$onClick = callback22;
        this.$enabled = z;
        this.$visible = z2;
        this.$text = set;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kp.n_2
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = e0_2.a;
        r_2 composer = (r_2) obj;
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).getClass();
                // $$changed is passed with bit 0 forced on, so 4 becomes 5 and 5 stays 5, while
                // $$changed1 is passed unchanged.
                ScreenComposables.ActionCard((v1.p_2) this.$modifier, (i2.f_2) this.$icon, this.$enabled, (a_2) this.$onClick, this.$visible, (String) this.$text, composer, b_2.F(this.$$changed | 1), this.$$changed1);
                break;
            default:
                ((Integer) obj2).getClass();
                VideoScreensKt.VideoGrid((List) this.$modifier, (k_2) this.$icon, (k_2) this.$onClick, this.$enabled, this.$visible, (Set) this.$text, composer, b_2.F(this.$$changed | 1), this.$$changed1);
                break;
        }
        return unit;
    }
}
