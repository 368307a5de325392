/*
 * Shares one class between two content lambdas, chosen by which constructor built it. The Object
 * fields hold different types per variant and are cast back in invoke. Variant 0 draws a history
 * action button whose click handler is kept across passes. Variant 1 forwards its values to
 * PaywallComposablesKt.paywallContent.
 */
package app.compose2;

import app.ui.e_2;
import app.ui.j0_2;

import analytics.AnalyticsTracker;

import app.browser.TabActionLambda;
import app.db.entity.HistoryEntry;
import app.dispatch.ModelState;
import app.paywall.PaywallComposablesKt;
import app.ui10.TextViewUtils;

import c2.u_2;

import compose.layout.z0_2;

import i1.a1;
import i1.r_2;

import java.util.List;

import kp.a_2;
import kp.k_2;
import kp.n_2;

import uo.e0_2;

import v1.m_2;
import v1.p_2;

public final class ContentRenderer implements n_2 {
    public final int variant;
    public final long padding;
    public final Object layout;
    public final a_2 onClick;
    public final Object uiState;
    public final Object config;
    public final Object scope;

    /**
     * Variant 0 stores its long in padding, but invoke does not use it as a padding. It goes with
     * 0.3f into u_2.b, and the result is the second argument of j0_2.b.
     */
    public ContentRenderer(long j, ModelState viewModel, HistoryViewModel historyUiState, HistoryEntry historyEntry, a_2 function0, a1 mutableState) {
        this.variant = 0;
        this.padding = j;
        this.layout = viewModel;
        this.uiState = historyUiState;
        this.config = historyEntry;
        this.onClick = function0;
        this.scope = mutableState;
    }

    /**
     * Variant 1 stores the tracker, list, k_2 callback and grid cells in layout, uiState, config
     * and scope, in that order. The default branch of invoke casts them back in the same order.
     */
    public ContentRenderer(AnalyticsTracker analyticsTracker, List list, k_2 function1, z0_2 gridCells, a_2 function0, long j, int i) {
        this.variant = 1;
        this.layout = analyticsTracker;
        this.uiState = list;
        this.config = function1;
        this.scope = gridCells;
        this.onClick = function0;
        this.padding = j;
    }

    @Override
    public final Object invoke(Object object, Object obj) {
        switch (this.variant) {
            case 0: {
                ModelState modelState = (ModelState) this.layout;
                HistoryViewModel historyViewModel = (HistoryViewModel) this.uiState;
                HistoryEntry historyEntry = (HistoryEntry) this.config;
                a1 scopeState = (a1) this.scope;
                r_2 composer = (r_2) object;
                int changed = (Integer) obj;
                // Skips the content when nothing changed and the composer allows skipping.
                if (composer.S(1 & changed, (changed & 3) != 2)) {
                    long baseColor = u_2.k;
                    n0.e_2 backgroundShape = n0.f_2.a;
                    p_2 modifier = androidx.compose.foundation.a_2.b(m_2.f, baseColor, backgroundShape);
                    n0.e_2 shape = j0_2.a;
                    long contentColor = u_2.g;
                    e_2 buttonColors = j0_2.b(baseColor, u_2.b(0.3f, this.padding), 0L, contentColor, 0L, composer, 244);
                    // The | operator, not ||, keeps all four composer.h and composer.f checks
                    // running on every pass, whatever the earlier results.
                    boolean z = composer.h(modelState) | composer.h(historyViewModel) | composer.h(historyEntry);
                    a_2 function0 = this.onClick;
                    z |= composer.f(function0);
                    // P is compared by identity with i1.m_2.a as the empty marker. A new
                    // TabActionLambda is built on the first pass or when any checked key changed,
                    // and m0 stores it for later passes.
                    Object P = composer.P();
                    if (z || P == i1.m_2.a) {
                        // scopeState is passed in but is not among the checked keys, so a change
                        // to scopeState alone does not rebuild the lambda.
                        P = new TabActionLambda(modelState, scopeState, historyViewModel, historyEntry, function0, 5);
                        composer.m0(P);
                    }
                    TextViewUtils.clickableContainer(modifier, (a_2) P, false, false, false, null, 0L, 0L, buttonColors, false, 0L, null, HistoryComposables.composableLambdaCache, composer, 0, 24576, 15868);
                } else {
                    composer.V();
                }
                return e0_2.a;
            }
            default: {
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.layout;
                List list = (List) this.uiState;
                k_2 onBuy = (k_2) this.config;
                z0_2 gridCells = (z0_2) this.scope;
                r_2 composer2 = (r_2) object;
                int i2 = i1.b_2.F(1);
                // This branch has no skip check: paywallContent is called on every invoke, with
                // F(1) as its call-site value and padding as the long.
                PaywallComposablesKt.paywallContent(analyticsTracker, list, onBuy, gridCells, this.onClick, this.padding, composer2, i2);
                return e0_2.a;
            }
        }
    }
}
