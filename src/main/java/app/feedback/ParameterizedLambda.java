/*
 * Stores the arguments of one of two composable calls and forwards them, with the composer, when
 * invoked. Kind 0 comes from the constructor taking prefs, server API, analytics, history and
 * billing, and calls ComposeDialogsKt.FeedbackDialog. Kind 1 comes from the constructor taking a
 * CacheKey and calls ImageKt.ImageContent. The six Object slots mean different things per kind, so
 * invoke casts each back with the mapping its constructor used.
 */
package app.feedback;

import analytics.AnalyticsTracker;
import app.ads2.ServerApi;
import app.billing.BillingManager;
import app.handler.CacheKey;
import app.history.HistoryRepository;
import c2.o_2;
import prefs.AppPrefs;
import i1.b_2;
import i1.r_2;
import kp.a_2;
import kp.k_2;
import kp.n_2;
import app.functions.l;
import ui.image.ImageKt;
import uo.e0_2;
import v1.d_2;
import v1.p_2;

public final class ParameterizedLambda implements n_2 {
    public final Object first;
    public final String text;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final k_2 callback;
    public final Object fifth;
    public final Object sixth;
    public final int changed;
    public final int flags;
    public final int kind;

    /**
     * Kind 0 mapping: first prefs, second server API, third analytics, fourth history, fifth click
     * callback, sixth billing manager. Fifth and sixth are not in parameter order.
     */
    public ParameterizedLambda(AppPrefs appPrefs, ServerApi serverApi, AnalyticsTracker analyticsTracker, HistoryRepository historyRepository, BillingManager billingManager, String str, k_2 callback, a_2 clickCallback, int changed, int flags) {
        this.kind = 0;
        this.first = appPrefs;
        this.second = serverApi;
        this.third = analyticsTracker;
        this.fourth = historyRepository;
        this.sixth = billingManager;
        this.text = str;
        this.callback = callback;
        this.fifth = clickCallback;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 1 mapping: first cache key, second modifier, third secondCallback, fourth the d_2
     * value, fifth the l value, sixth the o_2 value. Changing either constructor's slot order
     * means changing the matching casts in invoke.
     */
    public ParameterizedLambda(CacheKey cacheKey, String str, p_2 modifier, k_2 callback, k_2 secondCallback, d_2 modifierHolder, l functionHolder, o_2 colorHolder, int changed, int flags) {
        this.kind = 1;
        this.first = cacheKey;
        this.text = str;
        this.second = modifier;
        this.callback = callback;
        this.third = secondCallback;
        this.fourth = modifierHolder;
        this.fifth = functionHolder;
        this.sixth = colorHolder;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object fourth = this.fourth;
        int flags = this.flags;
        Object third = this.third;
        Object second = this.second;
        k_2 callback = this.callback;
        Object first = this.first;
        // Each branch rebuilds the original argument list from the slots. A slot holding the wrong
        // class only fails here, as a ClassCastException.
        switch (kind) {
            case 0:
                AppPrefs appPrefs = (AppPrefs) first;
                ServerApi serverApi = (ServerApi) second;
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) third;
                HistoryRepository historyRepository = (HistoryRepository) fourth;
                a_2 clickCallback = (a_2) this.fifth;
                r_2 composer = (r_2) obj;
                ((Integer) obj2).intValue();
                // changed is ORed with 1 before b_2.F, and flags passes through as is.
                ComposeDialogsKt.FeedbackDialog(appPrefs, serverApi, analyticsTracker, historyRepository, (BillingManager) this.sixth, this.text, callback, clickCallback, composer, b_2.F(this.changed | 1), flags);
                break;
            default:
                CacheKey cacheKey = (CacheKey) first;
                p_2 modifier = (p_2) second;
                k_2 secondCallback = (k_2) third;
                d_2 modifierHolder = (d_2) fourth;
                l functionHolder = (l) this.fifth;
                o_2 colorHolder = (o_2) this.sixth;
                r_2 composer2 = (r_2) obj;
                ((Integer) obj2).intValue();
                // Here both ints go through b_2.F: changed ORed with 1, flags unchanged.
                ImageKt.ImageContent(cacheKey, this.text, modifier, callback, secondCallback, modifierHolder, functionHolder, colorHolder, composer2, b_2.F(this.changed | 1), b_2.F(flags));
                break;
        }
        return e0_2.a;
    }
}
