// Stand-in for the back-dispatch version check (compat.BackCompat): predictive back callbacks can
// be registered from API 33, where OnBackInvokedDispatcher exists.
package compat

import android.os.Build

object BackCompat {
    fun isRegistrable(callback: Any?): Boolean = Build.VERSION.SDK_INT >= 33 && callback != null
}
