// Stand-in for androidx.compose.foundation.lazy.grid under R8's package j0: f_2 is
// LazyGridIntervalContent (the items a LazyGridScope content adds; the content runs at once on it).
@file:Suppress("ClassName")
package j0

class f_2() {
    /** LazyGridIntervalContent(content): content adds the items at once. */
    @Suppress("UNCHECKED_CAST")
    constructor(content: Any) : this() {
        (content as Function1<Any?, Any?>).invoke(this)
    }
}
