// Stand-in for foundation.text's keyboard actions and options under the R8 names its callers import
// from app.callbacks: n0_2 is KeyboardActions (the first four actions and the defaults mask), o0_2
// is KeyboardOptions (the IME action, the defaults mask and a packed flag). Plain values a text
// field holds.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package app.callbacks

class n0_2 @JvmOverloads constructor(
    @JvmField val a: ((Any?) -> Any?)?,
    @JvmField val b: ((Any?) -> Any?)?,
    @JvmField val c: ((Any?) -> Any?)?,
    @JvmField val d: ((Any?) -> Any?)?,
    defaults: Int = 0,
)

class o0_2(@JvmField val a: Int, defaults: Int, flags: Int)
