// Hand-on: uo.z_2 is kotlin.ULong's static part; a is hashCode of the unboxed value (what a Compose
// Color, a value class over ULong, hashes to).
@file:Suppress("ClassName")
package uo

object z_2 {
    @JvmStatic fun a(value: Long): Int = value.toULong().hashCode()
}
