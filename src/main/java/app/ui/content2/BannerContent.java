/*
 * Implements a two-argument callback (n_2) that takes a composer r_2 and an Integer flags value.
 * $r8$classId picks one of four bodies, and all of them read the single state
 * adDescription$delegate. Each body first calls composer.S with bit 0 of the flags and whether the
 * low two bits differ from 2, and calls composer.V instead when that returns false. Kind 0 shows
 * MiscUtilsKt.Content only when the state is false, kinds 1 and 2 pass the state as a String to
 * e3_2.b or showRelatedVideosHeader, and kind 3 tints the VPN icon from it.
 */
package app.ui.content2;

import app.ui.e3_2;
import app.ui.h0_2;

import app.actions.VideoPlayerKt;
import app.helpers.MiscUtilsKt;
import app.theme.VpnColors;

import c2.k0_2;

import com.mivodex.zeus.R;
import com.google.android.gms.internal.play_billing.o1_2;

import i1.p2_2;
import i1.r_2;

import kp.n_2;

import uo.e0_2;

public final class BannerContent implements n_2 {
    public final int $r8$classId;
    public final p2_2 adDescription$delegate;

    public BannerContent(p2_2 delegatedState, int i) {
        this.$r8$classId = i;
        this.adDescription$delegate = delegatedState;
    }

    @Override // kp.n_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                r_2 composer = (r_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Example: flags 3 gives S(1, true); flags 2 and flags 6 both give S(0, false),
                // since 6 & 3 is 2.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // Both branches call b0 with their own key and close with p(false), keeping
                    // the calls paired; only the false-state branch emits Content between them.
                    if (!(Boolean) this.adDescription$delegate.getValue()) {
                        composer.b0(-22561878);
                        MiscUtilsKt.Content(0, composer);
                        composer.p(false);
                    } else {
                        composer.b0(-22517672);
                        composer.p(false);
                    }
                    return e0_2.a;
                }
                composer.V();
                return e0_2.a;
            case 1:
                r_2 composer2 = (r_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    e3_2.b((String) this.adDescription$delegate.getValue(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    return e0_2.a;
                }
                composer2.V();
                return e0_2.a;
            case 2:
                r_2 composer3 = (r_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    VideoPlayerKt.showRelatedVideosHeader((String) this.adDescription$delegate.getValue(), composer3, 0);
                    return e0_2.a;
                }
                composer3.V();
                return e0_2.a;
            default:
                r_2 composer4 = (r_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.S(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // j is the long field a of the c2.u_2 that composer.j returns for h0_2.a; it
                    // is both the luminance input and the fallback tint.
                    long j = ((c2.u_2) composer4.j(h0_2.a)).a;
                    // dark content colour selects the alternate icon tint
                    boolean z = !(k0_2.t(j) < 0.5d);
                    h2.b_2 painter = com.google.ads.interactivemedia.v3.impl.u_2.s(R.drawable.vpn_icon, composer4, 6);
                    long j2 = j;
                    // Tint choice: a true state picks VpnColors.Enabled when z is true and
                    // VpnColors.Disabled when z is false, and a false state keeps j. Example:
                    // k0_2.t(j) of 0.3 makes z false, so a true state yields Disabled.
                    o1_2.c(painter, null, androidx.compose.foundation.layout.d_2.h(v1.m_2.f, 28), null, null, 0.0f, new c2.o_2(((Boolean) this.adDescription$delegate.getValue()).booleanValue() ? !z ? VpnColors.Disabled : VpnColors.Enabled : j2, 5), composer4, 432, 56);
                    return e0_2.a;
                }
                composer4.V();
                return e0_2.a;
        }
    }
}
