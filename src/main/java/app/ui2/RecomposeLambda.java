/*
 * Holds a target, an extra value and an int and, on invoke with a composer and an Integer, runs
 * one of 16 composable bodies picked by kind, always returning Unit. Most branches cast target and
 * extra and forward them with i1.b_2.F(changedFlags | 1). Kinds 4 and 7 pass changedFlags as a
 * leading argument with F(1), and kind 14 passes F(7) plus changedFlags. Kind 9 is the only branch
 * that reads arg2: it gates its body on composer.S and keeps a checked-change callback through
 * composer.P and composer.m0.
 */
package app.ui2;

import app.browser.BrowserState;
import app.browser2.SiteIssue;
import app.download4.VideoDownload;
import app.loading.progress.CursorController;
import app.media.MediaItem;
import app.media.MediaViews;
import app.overlay.ControllerOverlay;
import prefs.AppPrefs;
import app.settings.SettingsScreens;
import app.tabs.TabInfo;
import app.tabs.ui.TabViews;
import app.ui.SwitchButton;
import app.ui6.VideoComposables;

import java.util.List;

// Composable lambdas capturing a target and an extra value, selected by kind
public final class RecomposeLambda implements kp.n_2 {
    /**
     * Values 0 to 14 have explicit branches, and any other value, including a negative one, takes
     * the y.r1 default.
     */
    public final int kind;
    /**
     * In kind 9 this serves as the index captured by the switch callback and checked through
     * composer.d, not as a flag word.
     */
    public final int changedFlags;
    public final Object target;
    public final Object extra;

    public RecomposeLambda(int changedFlags, int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * kind comes last in this constructor, and the int marked ignored is dropped.
     */
    public RecomposeLambda(k0.u_2 target, int changedFlags, Object extra, int ignored, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
        this.extra = extra;
    }

    /**
     * Fixes kind 14, which hands the text and action to v5.c_2.d.
     */
    public RecomposeLambda(String target, kp.a_2 extra, int ignored, int changedFlags) {
        this.kind = 14;
        this.target = target;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 9. target is the SiteIssue whose selected field drives the switch, and extra
     * holds the observers captured by its callback.
     */
    public RecomposeLambda(int changedFlags, SiteIssue target, t1.p_2 observers) {
        this.changedFlags = changedFlags;
        this.kind = 9;
        this.target = target;
        this.extra = observers;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Branches that break fall through to the Unit return at the end, while kind 9 returns
        // Unit directly.
        switch (kind) {
            case 0:
                {
                    kp.k_2 callback = (kp.k_2) target;
                    kp.a_2 action = (kp.a_2) extra;
                    // Here and in every branch except 9, arg2 is unboxed only to be dropped. A
                    // null arg2 still throws NullPointerException.
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    UpdateDialogs.SelectionDialog(callback, action, composer, i1.b_2.F(changedFlags | 1));
                    break;
                }
            case 1:
                {
                    CursorController cursor = (CursorController) target;
                    BrowserState browser = (BrowserState) extra;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    ControllerOverlay.Overlay(cursor, browser, composer, i1.b_2.F(changedFlags | 1));
                    break;
                }
            case 2:
                {
                    AppPrefs prefs = (AppPrefs) target;
                    kp.a_2 action = (kp.a_2) extra;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    SettingsScreens.PrefsScreen(prefs, action, composer, i1.b_2.F(changedFlags | 1));
                    break;
                }
            case 3:
                {
                    VideoDownload download = (VideoDownload) target;
                    v1.p_2 modifier = (v1.p_2) extra;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    VideoComposables.VideoDownloadItem(download, modifier, composer, i1.b_2.F(changedFlags | 1));
                    break;
                }
            case 4:
                {
                    i0.i_2 provider = (i0.i_2) target;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    int changed = i1.b_2.F(1);
                    // changedFlags leads and extra is passed uncast, while F gets a fixed 1. Kind
                    // 7 follows the same pattern.
                    provider.e(changedFlags, extra, composer, changed);
                    break;
                }
            case 5:
                {
                    ht.j_2 value = (ht.j_2) target;
                    kp.n_2 content = (kp.n_2) extra;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    i1.b_2.a(value, content, composer, i1.b_2.F(changedFlags | 1));
                    break;
                }
            case 6:
                {
                    ht.j_2[] values = (ht.j_2[]) target;
                    kp.n_2 content = (kp.n_2) extra;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    i1.b_2.b(values, content, composer, i1.b_2.F(changedFlags | 1));
                    break;
                }
            case 7:
                {
                    j0.g_2 provider = (j0.g_2) target;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    int changed = i1.b_2.F(1);
                    provider.e(changedFlags, extra, composer, changed);
                    break;
                }
            case 8:
                {
                    MediaItem item = (MediaItem) target;
                    v1.p_2 modifier = (v1.p_2) extra;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    MediaViews.MediaItemView(item, modifier, composer, i1.b_2.F(changedFlags | 1));
                    break;
                }
            case 9:
                {
                    SiteIssue issue = (SiteIssue) target;
                    t1.p_2 observers = (t1.p_2) extra;
                    i1.r_2 composer = (i1.r_2) arg1;
                    int changed = ((Integer) arg2).intValue();
                    // The second argument is false when changed's low two bits are 2, for example
                    // changed 2 or 6, and true for 0, 1 or 3. When composer.S rejects, only
                    // composer.V runs.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        boolean selected = issue.selected;
                        int index = changedFlags;
                        // This uses | rather than ||, so composer.d and composer.h are both called
                        // on every pass, even when the first already returns true.
                        boolean invalid = composer.d(index) | composer.h(issue);
                        Object onCheckedChange = composer.P();
                        // Rebuild the remembered callback when its inputs changed or nothing is stored yet
                        if (invalid || onCheckedChange == i1.m_2.a) {
                            // The new callback captures index, observers and issue along with a
                            // fixed 3, and it is passed to composer.m0.
                            onCheckedChange = new a0.h2_2(index, 3, observers, issue);
                            composer.m0(onCheckedChange);
                        }
                        // The switch shows issue.selected as read at the start of this pass, and
                        // the stored Object is cast to kp.k_2 only here.
                        SwitchButton.Switch(selected, (kp.k_2) onCheckedChange, null, false, null, composer, 0, 60);
                    } else {
                        composer.V();
                    }
                    return uo.e0_2.a;
                }
            case 10:
                {
                    f3.g_2 text = (f3.g_2) target;
                    List list = (List) extra;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    o0.e_2.a(text, list, composer, i1.b_2.F(changedFlags | 1));
                    break;
                }
            case 11:
                {
                    z0.q0_2 state = (z0.q0_2) target;
                    q1.b_2 content = (q1.b_2) extra;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    o0.k0_2.e(state, content, composer, i1.b_2.F(changedFlags | 1));
                    break;
                }
            case 12:
                {
                    v1.p_2 modifier = (v1.p_2) target;
                    TabInfo tab = (TabInfo) extra;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    TabViews.TabRow(modifier, tab, composer, i1.b_2.F(changedFlags | 1));
                    break;
                }
            case 13:
                {
                    q1.b_2 content = (q1.b_2) target;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    // The | 1 is applied after F here: changedFlags 2 gives F(2) | 1, not F(3).
                    int changed = i1.b_2.F(changedFlags) | 1;
                    content.b(extra, composer, changed);
                    break;
                }
            case 14:
                {
                    String text = (String) target;
                    kp.a_2 action = (kp.a_2) extra;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    // F receives a fixed 7, and changedFlags follows as a separate last argument.
                    v5.c_2.d(text, action, composer, i1.b_2.F(7), changedFlags);
                    break;
                }
            default:
                {
                    y.r1 content = (y.r1) target;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    // The default also forces the low bit inside F and hands extra uncast to the
                    // y.r1 target's a method.
                    int changed = i1.b_2.F(changedFlags | 1);
                    content.a(extra, composer, changed);
                    break;
                }
        }
        return uo.e0_2.a;
    }
}
