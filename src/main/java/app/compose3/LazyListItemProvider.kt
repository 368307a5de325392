/*
 * Adapts itemProvider and the cached key window lazyItems to u_2, resolving indexes and keys and
 * composing single items inside a restart group. Equality and hashing depend only on itemProvider,
 * so instances that wrap the same provider compare equal even when their state or cache differ.
 */
package app.compose3

import app.ui.b3_2
import app.ui.v2_2
import com.google.android.gms.internal.play_billing.t_2
import i1.r_2
import k0.u_2
import k0.z_2
import q1.c_2
import app.compose3.c0_2
import app.compose3.h_2

internal class LazyListItemProvider(
    private val state: c0_2,
    private val itemProvider: h_2,
    private val lazyItems: t_2
) : u_2 {
    override fun a(key: Any): Int = lazyItems.a(key)

    override fun b(): Int = itemProvider.l().i

    // Keys of the cached range come first, else the content's own key.
    override fun c(index: Int): Any {
        val lazyItems = lazyItems
        val keys = lazyItems.z as Array<*>
        // lazyItems.i is the index of the first cached key; with i = 10 and three keys, index 12
        // reads keys[2] while index 13 gives null.
        val lIndex = index - lazyItems.i
        val lazyItem = if (lIndex in keys.indices) {
            keys[lIndex]
        } else {
            null
        }
        return if (lazyItem == null) itemProvider.m(index) else lazyItem
    }

    override fun d(index: Int): Any? = itemProvider.k(index)

    // Restart group with manual change tracking of index, key and this provider.
    override fun e(index: Int, key: Any, composer: r_2, changed: Int) {
        composer.d0(-47744904)
        val dirty = (if (composer.d(index)) 4 else 2) or changed or
            (if (composer.h(key)) 32 else 16) or (if (composer.f(this)) 256 else 128)
        // The 0x93 mask keeps bits 1, 2, 16 and 128, so 146 requires bits 2, 16 and 128 set and
        // bit 1 clear.
        if ((dirty and 0x93) == 146 && composer.E()) {
            composer.V()
        } else {
            z_2.c(
                key, index, state.r, c_2.b(composer, -410045692, v2_2(this, index)), composer,
                ((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0xc00) or 0x200
            )
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = b3_2(this, index, key, changed)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            if (other !is LazyListItemProvider) {
                false
            } else {
                val b = other.itemProvider
                itemProvider == b
            }
        }
    }

    override fun hashCode(): Int = itemProvider.hashCode()
}
