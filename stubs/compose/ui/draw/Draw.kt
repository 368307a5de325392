// Stand-in for androidx.compose.ui.draw and the graphics-layer modifiers: clip, shadow, alpha,
// drawBehind, graphicsLayer, zIndex pass the modifier on, since the stand-in draws nothing.
@file:JvmName("DrawModifiersKt")
@file:Suppress("unused", "UNUSED_PARAMETER")
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import v1.p_2

fun Modifier.clip(shape: Shape): p_2 = v1.a_2.wrap(this)
fun Modifier.clipToBounds(): p_2 = v1.a_2.wrap(this)
fun Modifier.shadow(elevation: Dp, shape: Shape? = null, clip: Boolean = false, ambientColor: Any? = null, spotColor: Any? = null): p_2 =
    v1.a_2.wrap(this)
fun Modifier.alpha(alpha: Float): p_2 = v1.a_2.wrap(this)
fun Modifier.scale(scale: Float): p_2 = v1.a_2.wrap(this)
fun Modifier.scale(scaleX: Float, scaleY: Float): p_2 = v1.a_2.wrap(this)
fun Modifier.rotate(degrees: Float): p_2 = v1.a_2.wrap(this)
fun Modifier.drawBehind(onDraw: DrawScope.() -> Unit): p_2 = v1.a_2.wrap(this)
fun Modifier.drawWithContent(onDraw: ContentDrawScope.() -> Unit): p_2 = v1.a_2.wrap(this)
