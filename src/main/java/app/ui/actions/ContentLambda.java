package app.ui.actions;

import app.ui.IconComposable;

import kotlin.Unit;

import kp.n_2;

import com.google.ads.interactivemedia.v3.impl.u_2;

import i1.r_2;

/**
 * kind, a drawable's id, is handed to painterResource (R8's u_2.s) to choose the painter.
 */
public final class ContentLambda implements n_2 {

    public final int kind;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        r_2 composerInstance = (r_2) composer;
        int changed = (Integer) changedValue;
        // When the low two bits of changed equal 2, the second argument is false. If S declines,
        // the group is skipped and nothing is drawn.
        if (composerInstance.S(changed & 1, (changed & 3) != 2)) {
            IconComposable.PainterIcon(u_2.s(kind, composerInstance, 0), null, null, 0L, composerInstance, 48, 12);
        } else {
            composerInstance.V();
        }
        return Unit.INSTANCE;
    }
}
