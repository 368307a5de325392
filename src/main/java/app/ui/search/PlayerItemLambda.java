/*
 * Composable wrapper that draws one history row. It passes its captured item, modifier, three
 * callbacks and enabled flag to SearchComponents.historyItem.
 */
package app.ui.search;

import app.ui9.Unit;
import kp.a_2;
import kp.n_2;
import androidx.compose.ui.Modifier;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.search3.SourceLabel;

public final class PlayerItemLambda implements n_2 {

    public final int variant;

    public final SourceLabel item;

    public final Modifier modifier;

    public final a_2 onClick;

    public final a_2 onLongClick;

    public final a_2 onTrailingClick;

    public final boolean actionsEnabled;

    /**
     * The variant comes from the last int parameter; the int before it is not stored.
     */
    public PlayerItemLambda(SourceLabel sourceLabel, Modifier modifier, a_2 clickCallback, a_2 clickCallback2, a_2 clickCallback3, boolean z, int i, int i2) {
        this.variant = i2;
        this.item = sourceLabel;
        this.modifier = modifier;
        this.onClick = clickCallback;
        this.onLongClick = clickCallback2;
        this.onTrailingClick = clickCallback3;
        this.actionsEnabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the identical call, so the variant value, whatever it is, does not
        // change the result.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = ComposeHelpers.updateChangedFlags(1);
                // Each callback must also implement kotlin Function0, or its cast throws
                // ClassCastException. The second argument must be a non-null Integer for getClass
                // to pass.
                SearchComponents.INSTANCE.historyItem(this.item, this.modifier, (kotlin.jvm.functions.Function0) this.onClick, (kotlin.jvm.functions.Function0) this.onLongClick, (kotlin.jvm.functions.Function0) this.onTrailingClick, this.actionsEnabled);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = ComposeHelpers.updateChangedFlags(1);
                SearchComponents.INSTANCE.historyItem(this.item, this.modifier, (kotlin.jvm.functions.Function0) this.onClick, (kotlin.jvm.functions.Function0) this.onLongClick, (kotlin.jvm.functions.Function0) this.onTrailingClick, this.actionsEnabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
