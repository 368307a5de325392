// Stand-in for androidx.compose.ui.graphics' graphicsLayer modifier and its scope: the layer's
// values are kept as given; nothing is drawn.
@file:Suppress("unused", "UNUSED_PARAMETER")
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.ValueElement
import v1.p_2

interface GraphicsLayerScope : androidx.compose.ui.unit.Density {
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
    var translationX: Float
    var translationY: Float
    var rotationZ: Float
    var shadowElevation: Float
    var shape: Shape
    var clip: Boolean
}

fun Modifier.graphicsLayer(
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    alpha: Float = 1f,
    translationX: Float = 0f,
    translationY: Float = 0f,
    shadowElevation: Float = 0f,
    rotationX: Float = 0f,
    rotationY: Float = 0f,
    rotationZ: Float = 0f,
    cameraDistance: Float = 8f,
    transformOrigin: Any? = null,
    shape: Shape = RectangleShape,
    clip: Boolean = false,
): p_2 = v1.a_2.wrap(then(ValueElement("graphicsLayer", listOf(scaleX, scaleY, alpha, translationX, translationY))))

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): p_2 = v1.a_2.wrap(then(ValueElement("graphicsLayer", block)))
