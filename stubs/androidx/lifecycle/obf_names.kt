// Hand-on: R8 names of lifecycle types: d1 is ViewModelStoreOwner, k_2 is
// HasDefaultViewModelProviderFactory (d() its defaultViewModelCreationExtras).
@file:Suppress("ClassName")
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

typealias d1 = ViewModelStoreOwner
typealias k_2 = HasDefaultViewModelProviderFactory

fun HasDefaultViewModelProviderFactory.d(): CreationExtras = defaultViewModelCreationExtras
