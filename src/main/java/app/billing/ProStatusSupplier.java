package app.billing;

import android.content.SharedPreferences;

import app.sharing.StateFlows;
import flow.StateStream;

import kp.a_2;

/**
 * Supplies billing-related state. The result depends on kind: 0 gives a pro flag stream, 1 the
 * selection state, anything else the connection flag.
 */
public final class ProStatusSupplier implements a_2 {
    public final int kind;
    public final BillingManager billingManager;

    public ProStatusSupplier(BillingManager billingManager, int i) {
        this.kind = i;
        this.billingManager = billingManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BillingManager billingManager = this.billingManager;
                boolean z = true;
                // The user is pro if lazyRecurrenceRuleList is set or the stored "is_pro" flag is
                // true; a missing preference counts as false.
                if (!billingManager.lazyRecurrenceRuleList) {
                    if (!((SharedPreferences) billingManager.lazyServiceB.getValue()).getBoolean("is_pro", false)) {
                        z = false;
                    }
                }
                return StateFlows.of(z);
            case 1:
                return (StateStream) this.billingManager.lazySelectionState.getValue();
            default:
                Boolean bool = (Boolean) this.billingManager.observeConnected().getValue();
                // Fails fast with a NullPointerException if the connected state holds null.
                bool.getClass();
                return bool;
        }
    }
}
