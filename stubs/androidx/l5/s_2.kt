// Hand-on: l5.s_2 is androidx.activity.ComponentActivity; f is its lifecycle (also i()), f() its
// ViewModelStore and d() its default CreationExtras.
@file:Suppress("ClassName")
package l5

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.x_2

open class s_2 : ComponentActivity() {
    val f: x_2 by lazy { x_2(lifecycle) }

    fun i(): x_2 = f
    fun f(): ViewModelStore = viewModelStore
    fun d(): CreationExtras = defaultViewModelCreationExtras
}
