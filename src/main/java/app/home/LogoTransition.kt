/*
 * Content lambda that takes a Boolean and draws, at a size equal to padding, either a progress
 * indicator tinted with c2.u_2.b(0.8f, c2.u_2.f) when it is true, or the logo_with_text drawable
 * described as "ZEUS LOGO" when it is false.
 */
package app.home

import com.mivodex.zeus.R
import app.ui4.AppUiHelpers

class LogoTransition(
    val padding: Float
) : (x.j_2, Boolean, i1.r_2, Int) -> Unit {

    override fun invoke(
        contentScope: x.j_2,
        isLoading: Boolean,
        composer: i1.r_2,
        flags: Int
    ) {
        val size = padding
        val companion = v1.m_2.f
        if (isLoading) {
            // Each branch opens with b0 under its own integer key and closes with p(false), so the
            // two branches never share a key.
            composer.b0(627575570)
            val modifier2 = androidx.compose.foundation.layout.d_2.h(companion, size)
            val color = c2.u_2.b(0.8f, c2.u_2.f)
            AppUiHelpers.progressIndicator(modifier2, c2.u_2(color), composer, 48, 0)
            composer.p(false)
        } else {
            composer.b0(627773722)
            val modifier3 = androidx.compose.foundation.layout.d_2.c(companion, size)
            com.google.android.gms.internal.play_billing.o1_2.c(
                com.google.ads.interactivemedia.v3.impl.u_2.s(R.drawable.logo_with_text, composer, 6), "ZEUS LOGO",
                modifier3, null, s2.k_2.b, 0f, null, composer, 24624, 104
            )
            composer.p(false)
        }
    }
}
