// Stand-in for androidx.compose.ui.input.key's KeyEvent under R8's name m2.b_2: the boxed key event,
// whose field a is the android.view.KeyEvent it wraps.
@file:Suppress("ClassName")
package m2

class b_2(@JvmField val a: android.view.KeyEvent) {
    override fun equals(other: Any?) = other is b_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = "KeyEvent(nativeKeyEvent=$a)"
}
