/*
 * Holds every argument that HistoryComposables.HistoryScreen needs in final fields, so the screen
 * can be drawn later through the two-argument invoke. The constructor stores its next-to-last int
 * as flags and its last int as variant. invoke casts its first argument to r_2 and takes a
 * call-site value from i1.b_2.F(3585). It passes both on with the stored fields and returns
 * e0_2.a.
 */
package app.compose2;

import app.db.entity.HistoryEntry;

import i1.r_2;

import kp.a_2;
import kp.n_2;

import uo.e0_2;

import v1.p_2;

public final class ContentBinder implements n_2 {
    public final int variant;
    public final boolean enabled;
    public final int flags;
    public final HistoryEntry config;
    public final a_2 onAction;
    public final a_2 onDismiss;
    public final HistoryViewModel state;
    public final p_2 tab;
    public final boolean visible;

    /**
     * The parameters come in HistoryScreen's argument order, not field order: modifier goes to
     * tab, z to visible and z2 to enabled.
     */
    public ContentBinder(p_2 modifier, boolean z, HistoryEntry historyEntry, boolean z2, a_2 function03, HistoryViewModel historyUiState, a_2 function04, int i, int i2, int i3) {
        this.variant = i3;
        this.tab = modifier;
        this.visible = z;
        this.config = historyEntry;
        this.enabled = z2;
        this.onAction = function03;
        this.state = historyUiState;
        this.onDismiss = function04;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object object, Object composer) {
        switch (this.variant) {
            case 0: {
                r_2 composer2 = (r_2) object;
                // F(3585) is recomputed on each invoke rather than cached, and flags is handed to
                // HistoryScreen unchanged as its last argument; the same call is made whatever the
                // variant.
                int i2 = i1.b_2.F(3585);
                HistoryComposables.HistoryScreen(this.tab, this.visible, this.config, this.enabled, this.onAction, this.state, this.onDismiss, composer2, i2, this.flags);
                break;
            }
            default: {
                r_2 composer3 = (r_2) object;
                int i3 = i1.b_2.F(3585);
                HistoryComposables.HistoryScreen(this.tab, this.visible, this.config, this.enabled, this.onAction, this.state, this.onDismiss, composer3, i3, this.flags);
                break;
            }
        }
        return e0_2.a;
    }
}
