// Stand-in for androidx.compose.runtime.saveable: rememberSaveable remembers its value, and inside a
// NavHost entry gets it back when the entry is shown again (the stand-in keeps no saved instance
// state across a recreated activity) and Saver is the plain save/restore pair. R8's s1.k_2.c is
// rememberSaveable in its lowered form.
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composer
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
    @JvmField val current = ArrayList<HashMap<Any, Any?>>()
}

/** remember, whose value the entry being composed keeps, by its place in the composition. */
fun <T> Composer.saveable(invalid: Boolean, init: () -> T): T {
    val saved = SaveableEntries.current.lastOrNull() ?: return cache(invalid, init)
    val key = compositeKeyHashCode to currentGroup().slot
    @Suppress("UNCHECKED_CAST")
    return cache(invalid) { if (!invalid && saved.containsKey(key)) saved[key] as T else init().also { saved[key] = it } }
}
