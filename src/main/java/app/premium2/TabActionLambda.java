/*
 * Renders one of three tab composables from PaywallDialogsKt, chosen by kind. It passes them the
 * stored tracker, the two callbacks and the composer it receives as the first argument of invoke.
 * Each instance is tied to one variant for its whole life.
 */
package app.premium2;

import analytics.AnalyticsTracker;
import app.ui9.Unit;
import kp.a_2;
import kp.n_2;
import runtime.ComposeHelpers;
import runtime.Composer;

public final class TabActionLambda implements n_2 {
    public final int kind;
    public final a_2 onFirstAction;
    public final a_2 onSecondAction;
    public final AnalyticsTracker host;

    /**
     * kind is the last argument; the tracker comes first and the two callbacks keep their order as
     * first and second action.
     */
    public TabActionLambda(AnalyticsTracker appTab, a_2 clickCallback, a_2 clickCallback2, int defaults, int kind) {
        this.kind = kind;
        this.host = appTab;
        this.onFirstAction = clickCallback;
        this.onSecondAction = clickCallback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;

        // Kind 0 calls TabDefault, kind 1 calls TabAlternate, and every other value, including
        // negatives, falls through to TabCompact. All three get the same flag value from
        // updateChangedFlags, and the second invoke argument is never read.
        switch (kind) {
            case 0: {
                int changed = ComposeHelpers.updateChangedFlags(57);
                PaywallDialogsKt.TabDefault(this.host, this.onFirstAction, this.onSecondAction, composer, changed);
                break;
            }
            case 1: {
                int changed = ComposeHelpers.updateChangedFlags(57);
                PaywallDialogsKt.TabAlternate(this.host, this.onFirstAction, this.onSecondAction, composer, changed);
                break;
            }
            default: {
                int changed = ComposeHelpers.updateChangedFlags(57);
                PaywallDialogsKt.TabCompact(this.host, this.onFirstAction, this.onSecondAction, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
