// Stand-in for ui.graphics' SolidColor and the colours a theme's buttons take, under the names the
// restorer gave them in package graphics (SolidColorBrush, ButtonColors).
@file:Suppress("unused")
package graphics

class SolidColorBrush(@JvmField val value: Long)

object ButtonColors {
    @JvmField val titleColor: Long = c2.u_2.f
    @JvmField val iconColor: Long = c2.u_2.f
}
