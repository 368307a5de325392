// Hand-on: ra.i_2 is androidx.lifecycle.ViewModelProvider; k(key, modelClass) is get(key, modelClass).
@file:Suppress("ClassName", "UNCHECKED_CAST")
package ra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class i_2(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) :
    ViewModelProvider(store, factory, extras) {
    fun k(key: String, modelClass: KClass<*>): ViewModel = get(key, modelClass.java as Class<ViewModel>)
}
