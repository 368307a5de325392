package app.request2

import gb.a_2
import va.j_2
import imagedecode.h_2

public data class SuccessResult internal constructor(
    val image: j_2,
    override val request: PlayerCommand,
    val dataSource: h_2,
    val memoryCacheKey: a_2?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : RequestHolder {

    /**
     * Returns the data source, so RequestHolder callers read it as source.
     */
    override val source: h_2 get() = dataSource
}
