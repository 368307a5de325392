package app.browser

/**
 * Composition helpers: null check of a held value, initial alpha, remembered long values, class names, the web profile manager.
 * (Functions of the merged app.browser.MiscUtils, moved into their own object.)
 */
object ComposeStateHelpers {
    fun isNotNull(value: i1.c_2?): Boolean {
        return value != null
    }

    /**
     * Sets the first value to f and resets the second to zero.
     */
    fun setInitialAlpha(
        state: g1.k_2,
        f: Float
    ) {
        val inner = state.a
        inner.j.h(
            f
        )
        inner.k.h(
            0.0f
        )
    }

    fun rememberLongValue(
        j: Long,
        marker: i1.c0_2
    ): ht.j_2 {
        return marker.a(
            c2.u_2(
                j
            )
        )
    }

    fun appendClassName(
        marker: kotlin.jvm.internal.e0_2,
        cls: Class<*>?,
        sb: StringBuilder
    ): String {
        sb.append(
            marker.b(
                cls
            )
        )
        return sb.toString()
    }

    /**
     * Throws when the check fails. Otherwise the shared instance is created on the first call and
     * reused after that.
     */
    fun getProfileManager(): h6.d0 {
        if (!ha.j_2.h.b()) {
            throw ha.j_2.a()
        }
        if (h6.d0.i == null) {
            h6.d0.i = h6.d0(
                ha.k_2.a.getProfileStore()
            )
        }
        return h6.d0.i
    }
}
