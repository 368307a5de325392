// Stand-in for Firebase Installations' registrar (com.google.firebase.installations): there is no
// installation to make.
package com.google.firebase.installations

import com.google.firebase.components.ComponentContainer

object FirebaseInstallationsRegistrar {
    @JvmStatic fun a(container: ComponentContainer): Any? = null
}
