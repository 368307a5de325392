/*
 * Click handler that calls ComposeDialogsKt.submitFeedback only when the boolean held in enabled
 * is false. It captures everything that call needs: scope, context, billing, analytics, history,
 * prefs, name and two callbacks. It checks the value and sets it to true before the call, so later
 * invokes do nothing while the value stays true.
 */
package app.feedback;

import android.content.Context;
import analytics.AnalyticsTracker;
import app.billing.BillingManager;
import app.history.HistoryRepository;
import kotlinx.coroutines.CoroutineScope;
import prefs.AppPrefs;
import i1.a1;
import kp.a_2;
import kp.k_2;
import uo.e0_2;

public final class OnceCallbackLambda implements a_2 {
    public final a1 enabled;
    public final a_2 action;
    public final CoroutineScope scope;
    public final Context context;
    public final a1 state;
    public final BillingManager store;
    public final AnalyticsTracker source;
    public final String name;
    public final HistoryRepository historyRepository;
    public final AppPrefs settings;
    public final k_2 onConfirm;

    public OnceCallbackLambda(a1 enabled, a_2 action, CoroutineScope scope, Context context, a1 state, BillingManager billingManager, AnalyticsTracker analyticsTracker, String str, HistoryRepository historyRepository, AppPrefs appPrefs, k_2 onConfirm) {
        this.enabled = enabled;
        this.action = action;
        this.scope = scope;
        this.context = context;
        this.state = state;
        this.store = billingManager;
        this.source = analyticsTracker;
        this.name = str;
        this.historyRepository = historyRepository;
        this.settings = appPrefs;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke() {
        a1 mutableState = this.enabled;
        // The value is set before submitFeedback runs, so even a second invoke made during that
        // call skips it.
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.TRUE);
            // The a_2 and k_2 fields are cast to Function0 and Function1 to match submitFeedback's
            // parameters. A value of another class would throw ClassCastException here.
            ComposeDialogsKt.submitFeedback((kotlin.jvm.functions.Function0) this.action, this.scope, this.context, this.state, this.store, this.source, this.name, this.historyRepository, this.settings, (kotlin.jvm.functions.Function1) this.onConfirm);
        }
        return e0_2.a;
    }
}
