// Stand-in for androidx.compose.runtime.saveable: rememberSaveable remembers its value, and inside a
// NavHost entry gets it back when the entry is shown again (the stand-in keeps no saved instance
// state across a recreated activity) and Saver is the plain save/restore pair. R8's s1.k_2.c is
// rememberSaveable in its lowered form.
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.group

interface SaverScope {
    fun canBeSaved(value: Any): Boolean
}

interface Saver<Original, Saveable : Any> {
    fun SaverScope.save(value: Original): Saveable?
    fun restore(value: Saveable): Original?
}

fun <Original, Saveable : Any> Saver(
    save: SaverScope.(value: Original) -> Saveable?,
    restore: (value: Saveable) -> Original?,
): Saver<Original, Saveable> = object : Saver<Original, Saveable> {
    override fun SaverScope.save(value: Original) = save(this, value)
    override fun restore(value: Saveable) = restore.invoke(value)
}

fun <T : Any> autoSaver(): Saver<T, Any> = Saver(save = { it }, restore = {
    @Suppress("UNCHECKED_CAST")
    it as T
})

fun <T : Any> rememberSaveable(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    key: String? = null,
    init: () -> T,
): T = Composer.current().group(init) { saveable(inputs.fold(false) { a, k -> changed(k) or a }, init) }

/**
 * The saved values of the NavHost entries being composed, innermost last (the library's
 * SaveableStateHolder keeps them per entry while it is on the back stack).
 */
object SaveableEntries {
    @JvmField val current = ArrayList<SavedValues>()
}

/** An entry's saved values; [shown] tells whether its host shows the entry (set by the host). */
class SavedValues : HashMap<Any, Any?>() {
    var shown: () -> Boolean = { false }
}

/**
 * A saved value in its slot. As the library's registry, a value that leaves the composition while
 * its entries are still shown (a branch no longer composed) is dropped; one whose entry was left
 * for another is kept until the entry is shown again.
 */
private class SavedSlot(val value: Any?, val chain: List<SavedValues>, val key: Any) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() {
        if (chain.all { it.shown() }) chain.last().remove(key)
    }
}

/** remember, whose value the entry being composed keeps, by its place in the composition. */
fun <T> Composer.saveable(invalid: Boolean, init: () -> T): T {
    val saved = SaveableEntries.current.lastOrNull() ?: return cache(invalid, init)
    val key = compositeKeyHashCode to currentGroup().slot
    val chain = SaveableEntries.current.toList()
    val slot = cache(invalid) { SavedSlot(if (!invalid && saved.containsKey(key)) saved[key] else init().also { saved[key] = it }, chain, key) }
    @Suppress("UNCHECKED_CAST")
    return slot.value as T
}
