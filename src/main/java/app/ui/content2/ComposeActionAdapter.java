/*
 * Implements a two-argument callback that casts its first argument to r_2 and, by $r8$classId,
 * hands the held AppPrefs and b_2.F(9) to one of four settings sections. Kinds 0 to 2 go to
 * ScreenComposables, and any other kind goes to HomeSections.showRawPrefsSection.
 */
package app.ui.content2;

import prefs.AppPrefs;
import app.tv.home.HomeSections;

import i1.b_2;
import i1.r_2;

import kp.n_2;

import uo.e0_2;

public final class ComposeActionAdapter implements n_2 {
    public final int $r8$classId;
    public final AppPrefs $controller;

    /**
     * The middle int parameter is not stored; only the last one becomes the kind.
     */
    public ComposeActionAdapter(AppPrefs appPrefs, int i, int i2) {
        this.$r8$classId = i2;
        this.$controller = appPrefs;
    }

    @Override // kp.n_2
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        switch (this.$r8$classId) {
            case 0:
                ScreenComposables.DefaultPrefsToggle(this.$controller, composer, b_2.F(9));
                break;
            case 1:
                ScreenComposables.DefaultViewportSection(this.$controller, composer, b_2.F(9));
                break;
            case 2:
                ScreenComposables.ServerSettingsSection(this.$controller, composer, b_2.F(9));
                break;
            default:
                HomeSections.showRawPrefsSection(this.$controller, composer, b_2.F(9));
                break;
        }
        return e0_2.a;
    }
}
