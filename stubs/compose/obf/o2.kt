// Stand-in for androidx.compose.ui.input.pointer under R8's package o2: g0_2.a is pointerInput
// (modifier, key, handler); n_2 PointerEventPass; p_2 PointerEventType.
@file:Suppress("ClassName")
package o2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement

object g0_2 {
    @JvmStatic fun a(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): v1.p_2 =
        v1.a_2.wrap(modifier.then(SuspendPointerInputElement(key, null, null, handler)))
}

typealias n_2 = androidx.compose.ui.input.pointer.PointerEventPass
typealias p_2 = androidx.compose.ui.input.pointer.PointerEventType
