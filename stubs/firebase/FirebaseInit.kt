// Stand-in for FirebaseApp under the name the app gives it (firebase.FirebaseInit); hands on to ok.g_2.
package firebase

import android.content.Context
import ok.g_2

object FirebaseInit {
    @JvmStatic fun initialize(context: Context) = g_2.initialize(context)
    @JvmStatic fun getDefault() = g_2.c()
}
