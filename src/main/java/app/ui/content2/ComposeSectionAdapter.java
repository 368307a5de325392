/*
 * Implements a two-argument callback that replays one of three stored composable calls with the
 * composer it receives. Each constructor fixes the kind: the DeviceTypes form gives 0 for
 * ViewportPicker, the image-vector form gives 1 for OptionRow, and the BrowserState form gives 2
 * for PrivacyProtectionSection. The four Object fields are reused with different types per kind,
 * and invoke casts them back, so field names only fit kind 0.
 */
package app.ui.content2;

import app.browser.BrowserState;
import app.browser2.BrowserComposables;
import app.main.ZeusAppViewModel;
import app.webview2.DeviceTypes;

import i1.b_2;
import i1.r_2;

import kp.a_2;
import kp.k_2;
import kp.n_2;

import uo.e0_2;

public final class ComposeSectionAdapter implements n_2 {
    public final int $r8$classId;
    public final int $$changed;
    public final int $$changed1;
    public final boolean $enabled;
    public final Object $modifier;
    public final Object $onClick;
    public final Object $selected;
    public final Object $title;

    public ComposeSectionAdapter(v1.p_2 modifier2, String str, DeviceTypes deviceTypes, boolean z, k_2 callback2, int i, int i2) {
        this.$r8$classId = 0;
        this.$modifier = modifier2;
        this.$title = str;
        this.$selected = deviceTypes;
        this.$enabled = z;
        this.$onClick = callback2;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * Kind 2 does not follow the field names: $modifier and $title hold the two a_2 callbacks,
     * $selected holds the BrowserState, and $onClick holds the view model.
     */
    public ComposeSectionAdapter(a_2 clickCallback, a_2 clickCallback2, BrowserState browserState, ZeusAppViewModel zeusAppViewModel, boolean z, int i, int i2) {
        this.$r8$classId = 2;
        this.$modifier = clickCallback;
        this.$title = clickCallback2;
        this.$selected = browserState;
        this.$onClick = zeusAppViewModel;
        this.$enabled = z;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * Kind 1 stores the click callback in $selected and the image vector in $onClick, and invoke
     * reads them back from those same slots.
     */
    public ComposeSectionAdapter(v1.p_2 modifier2, boolean z, String str, a_2 clickCallback, i2.f_2 imageVector, int i, int i2) {
        this.$r8$classId = 1;
        this.$modifier = modifier2;
        this.$enabled = z;
        this.$title = str;
        this.$selected = clickCallback;
        this.$onClick = imageVector;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kp.n_2
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = e0_2.a;
        r_2 composer = (r_2) obj;
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).getClass();
                // $$changed goes out with bit 0 set, so 8 becomes 9; $$changed1 goes out
                // unchanged.
                ScreenComposables.ViewportPicker((v1.p_2) this.$modifier, (String) this.$title, (DeviceTypes) this.$selected, this.$enabled, (k_2) this.$onClick, composer, b_2.F(this.$$changed | 1), this.$$changed1);
                break;
            case 1:
                ((Integer) obj2).getClass();
                ScreenComposables.OptionRow((v1.p_2) this.$modifier, this.$enabled, (String) this.$title, (a_2) this.$selected, (i2.f_2) this.$onClick, composer, b_2.F(this.$$changed | 1), this.$$changed1);
                break;
            default:
                ((Integer) obj2).getClass();
                // The modifier argument is the fixed v1.m_2.f, because this form stores no
                // modifier of its own.
                BrowserComposables.PrivacyProtectionSection(v1.m_2.f, (a_2) this.$modifier, (a_2) this.$title, (BrowserState) this.$selected, (ZeusAppViewModel) this.$onClick, this.$enabled, composer, b_2.F(this.$$changed | 1), this.$$changed1);
                break;
        }
        return unit;
    }
}
