// Hand-on: R8's name of a lifecycle member: HasDefaultViewModelProviderFactory's d() is its
// defaultViewModelCreationExtras.
@file:Suppress("ClassName")
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

fun HasDefaultViewModelProviderFactory.d(): CreationExtras = defaultViewModelCreationExtras
