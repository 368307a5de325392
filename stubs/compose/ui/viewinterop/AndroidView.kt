// Stand-in for androidx.compose.ui.viewinterop.AndroidView: makes its view once, puts it in the
// host's view tree (in a dialog, it takes the focus), runs update on each composition, and takes
// the view out when it leaves.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = {},
) = androidView(Composer.current(), factory, modifier, update)

fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    onReset: ((T) -> Unit)? = null,
    onRelease: (T) -> Unit = {},
    update: (T) -> Unit = {},
) = androidView(Composer.current(), factory, modifier, update)

@Suppress("UNCHECKED_CAST")
fun androidView(c: Composer, factory: Any, modifier: Any?, update: Any?) {
    val g = c.startGroupInternal(factory.javaClass.name.hashCode(), null, node = true)
    val node = g.node!!
    node.modifier = modifier
    var view = node.view
    if (view == null) {
        view = (factory as Function1<Context, View>).invoke(c.consume(AndroidCompositionLocals_androidKt.b))
        node.view = view
        node.layer = c.dialogLayer
        c.composition?.addView(view)
        // In a dialog, its window's first focusable view takes the focus, as on a TV (no touch mode).
        if (node.layer > 0) view.requestFocus()
    }
    (update as? Function1<View, Any?>)?.invoke(view)
    c.endGroupInternal()
}
