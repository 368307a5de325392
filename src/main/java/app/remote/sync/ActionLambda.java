/*
 * Composable callback that calls ui.BaseDialogKt.BaseDialog again with the seven captured
 * arguments and the current Composer. The lowest bit of the first changed mask is forced, and the
 * second mask is passed through unchanged.
 */
package app.remote.sync;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda
implements Function2 {
    public final Function0 $onNavigateBack;
    public final float $left;
    public final float $top;
    public final float $width;
    public final long $timeout;
    public final boolean $canGoBack;
    public final q1.b_2 $content;
    public final int $$changed;
    public final int $$changed1;

    public ActionLambda(Function0 function0, float left, float top, float f, long l, boolean bl, q1.b_2 composableLambda, int n2, int n3) {
        $onNavigateBack = function0;
        $left = left;
        $top = top;
        $width = f;
        $timeout = l;
        $canGoBack = bl;
        $content = composableLambda;
        $$changed = n2;
        $$changed1 = n3;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // The Composer is cast to i1.r_2, so any other Composer type fails here with
        // ClassCastException.
        ui.BaseDialogKt.BaseDialog($onNavigateBack, $left, $top, $width, $timeout, $canGoBack, $content, (i1.r_2) composer, n2, $$changed1);
        return Unit.INSTANCE;
    }
}
