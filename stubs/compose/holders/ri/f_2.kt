// R8-merged static holder ri.f_2: its Compose members (icons X/a0/Y, icon cache R, f0 Offset.round,
// i0 viewModel(modelClass, owner, factory, extras): the owner's store's model, made by factory if new).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package ri

class f_2 private constructor() {
    companion object {
        @JvmField var R: i2.f_2? = null
        @JvmStatic fun X(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun a0(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun Y(): i2.f_2 = i2.f_2("Icon")

        @JvmStatic fun i0(
            modelClass: kotlin.reflect.KClass<*>, owner: androidx.lifecycle.ViewModelStoreOwner,
            factory: androidx.lifecycle.ViewModelProvider.Factory?, extras: androidx.lifecycle.viewmodel.CreationExtras,
            composer: androidx.compose.runtime.Composer,
        ): androidx.lifecycle.ViewModel {
            val provider = if (factory != null) androidx.lifecycle.ViewModelProvider(owner.viewModelStore, factory, extras)
            else androidx.lifecycle.ViewModelProvider(owner)
            @Suppress("UNCHECKED_CAST")
            return provider.get((modelClass as kotlin.reflect.KClass<androidx.lifecycle.ViewModel>).java)
        }

        /** round: the packed IntOffset nearest the packed Offset */
        @JvmStatic fun f0(offset: Long): Long {
            val o = androidx.compose.ui.geometry.Offset(offset)
            return androidx.compose.ui.unit.IntOffset(Math.round(o.x), Math.round(o.y)).packedValue
        }
    }
}
