// Hand-on for kotlin.Lazy and its UNINITIALIZED_VALUE marker under R8's names in app.ui9: j_2 is Lazy
// (a isInitialized), b0_2.a the marker an unset lazy value holds.
@file:Suppress("ClassName")
package app.ui9

interface j_2 : Lazy<Any?> {
    fun a(): Boolean
    override fun isInitialized(): Boolean = a()
}

object b0_2 {
    @JvmField val a: Any = Any()
}
