/*
 * Mapping function whose type, fixed at construction, selects between two UtilsKt calls and a
 * video-by-URL query, each given the stored host and URL.
 */
package mapper

import dao.VideoDao
import io.ktor.server.application.debug.UtilsKt
import io.ktor.util.debug.plugins.PluginsTrace

class VideoRowMapper(
    val sourceHost: String,
    val sourceUrl: String,
    val type: Int,
) : (Any?) -> Any? {

    // Looks up a single video by its source host and URL
    constructor(sourceHost: String, sourceUrl: String, dao: VideoDao) : this(sourceHost, sourceUrl, 2)

    /**
     * Types 0 and 1 cast the argument to PluginsTrace; any other type, such as the secondary
     * constructor's 2, runs the query.
     */
    override fun invoke(p0: Any?): Any? {
        when (type) {
            0 -> {
                return UtilsKt.b(sourceHost, sourceUrl, p0 as PluginsTrace)
            }
            1 -> {
                return UtilsKt.a(sourceHost, sourceUrl, p0 as PluginsTrace)
            }
            else -> {
                return app.database.VideoByUrlQuery(sourceHost, sourceUrl).invoke(p0)
            }
        }
    }
}
