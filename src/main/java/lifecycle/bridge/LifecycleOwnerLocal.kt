/*
 * Exposes a single composition local for the lifecycle owner. It uses the Compose UI local found
 * by reflection when that works, and otherwise creates a static local whose default comes from
 * SingletonProvider.defaultOwnerFactory.
 */
package lifecycle.bridge

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner
import app.main.SingletonProvider

abstract class LifecycleOwnerLocal {
  companion object {
    // Reuses the Compose UI local unless its getter is missing or deprecated.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
      runCatching {
        // runCatching catches any failure here, such as a missing class or method or a failed
        // invoke, and the fallback local is used instead.
        val loader = LifecycleOwner::class.java.classLoader!!
        val cls = loader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val getter = cls.getMethod("getLocalLifecycleOwner")
        if (getter.annotations.any { it is Deprecated }) {
          null
        } else {
          // If the value has any other type, as? yields null, which also selects the fallback.
          getter.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
        }
      }.getOrNull() ?: staticCompositionLocalOf(SingletonProvider.defaultOwnerFactory)
  }
}
