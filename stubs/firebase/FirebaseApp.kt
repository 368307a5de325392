// Stand-in for FirebaseApp (obfuscated ok.g_2): no Firebase project is reached; the app's
// components (remote config) are made on first request and kept.
package ok

import android.content.Context

class g_2 private constructor() {
    private val components = HashMap<Class<*>, Any>()

    /** The component of the given class: remote config (qm.j_2) or its refresher. */
    @Synchronized
    fun b(type: Class<*>): Any = components.getOrPut(type) {
        when (type) {
            qm.j_2::class.java -> qm.j_2()
            remoteconfig.ConfigComponent::class.java -> remoteconfig.ConfigComponent(b(qm.j_2::class.java) as qm.j_2)
            else -> throw IllegalArgumentException("no Firebase component $type")
        }
    }

    fun getComponent(type: Class<*>) = b(type)

    companion object {
        private var app: g_2? = null

        @JvmStatic
        @Synchronized
        fun initialize(context: Context): g_2 = app ?: g_2().also { app = it }

        /** The default app; Firebase must have been initialized. */
        @JvmStatic
        @Synchronized
        fun c(): g_2 = checkNotNull(app) { "Default FirebaseApp is not initialized in this process." }
    }
}
