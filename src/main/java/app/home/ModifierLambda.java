/*
 * Forwards a stored modifier, float and a_2 click action to a composable. The constructor's
 * argument order sets type: (modifier, onClick, value) gives type 0, which calls
 * HomeScreenKt.IncognitoBadge, and (modifier, value, onClick) gives type 1, which calls
 * HomeSections.showEditButton.
 */
package app.home;

import app.tv.home.HomeSections;
import i1.b_2;
import i1.r_2;
import kp.a_2;
import kp.n_2;
import uo.e0_2;
import v1.p_2;

public final class ModifierLambda implements n_2 {
    public final p_2 modifier;
    public final float value;
    public final a_2 onClick;
    public final int type;

    public ModifierLambda(p_2 modifier, a_2 onClick, float value, int changed) {
        this.type = 0;
        this.modifier = modifier;
        this.onClick = onClick;
        this.value = value;
    }

    public ModifierLambda(p_2 modifier, float value, a_2 onClick, int changed) {
        this.type = 1;
        this.modifier = modifier;
        this.value = value;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        float value = this.value;
        p_2 modifier = this.modifier;
        r_2 composer = (r_2) obj;
        ((Integer) obj2).intValue();
        // Each branch passes a fixed constant through b_2.F: 385 for type 0 and 1 for type 1. Both
        // targets take value first and modifier last.
        switch (type) {
            case 0:
                HomeScreenKt.IncognitoBadge(value, b_2.F(385), composer, this.onClick, modifier);
                break;
            default:
                HomeSections.showEditButton(value, b_2.F(1), composer, this.onClick, modifier);
                break;
        }
        return e0_2.a;
    }
}
