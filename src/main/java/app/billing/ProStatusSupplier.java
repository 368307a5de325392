/*
 * Lazily supplies one of three billing values, chosen by kind: 0 builds a new mutable state flow
 * seeded from the stored pro flag, 1 returns the manager's lazily created state flow, and any
 * other kind returns the current connection value.
 */
package app.billing;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProStatusSupplier implements kp.a_2 {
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
                // The user is pro only if the stored "is_pro" flag is true; a missing preference
                // counts as false.
                boolean z = ((SharedPreferences) billingManager.billingPreferences.getValue()).getBoolean("is_pro", false);
                // Each call with kind 0 creates a new flow from the preference value read at that
                // moment; later preference changes do not reach it.
                return StateFlowKt.MutableStateFlow(z);
            case 1:
                return (StateFlow) this.billingManager.lazyStateFlow.getValue();
            default:
                Boolean bool = (Boolean) this.billingManager.observeConnected().getValue();
                // getClass throws a NullPointerException if the connection value is null, so this
                // branch never returns null.
                bool.getClass();
                return bool;
        }
    }
}
