// Stand-in for Firebase Remote Config (obfuscated qm.*: the component, FirebaseRemoteConfig and its
// exceptions): a parameter answers its fetched value (rm.g_2.refresh), else its default ("", false, 0).
package qm

class j_2 {
    private val configs = HashMap<String, b_2>()

    @Synchronized
    fun a(namespace: String): b_2 = configs.getOrPut(namespace) { b_2() }
}

class b_2 {
    @JvmField val f = rm.g_2(rm.b_2(), rm.b_2())

    /** The activated value, else the default, else "". */
    fun getString(key: String): String = rm.g_2.d(f.c, key) ?: rm.g_2.d(f.d, key) ?: ""
}

class c_2(message: String, cause: Exception?) : Exception(message, cause)

class d_2(message: String) : Exception(message)
