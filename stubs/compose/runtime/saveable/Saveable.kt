// Stand-in for androidx.compose.runtime.saveable: rememberSaveable remembers its value (the stand-in
// keeps no saved instance state across a recreated activity, so it restores nothing) and Saver is
// the plain save/restore pair. R8's s1.k_2.c is rememberSaveable in its lowered form.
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
): T = Composer.current().group(init) { cache(inputs.fold(false) { a, k -> changed(k) or a }, init) }
