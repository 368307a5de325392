/*
 * Holds one visited site's host, url, visit count and time as a value object. equals compares all
 * four fields, and hashCode and toString are built from the same fields. Two instances with the
 * same fields are therefore interchangeable as map keys.
 */
package app.history

import app.util.HashUtil

class VisitedWebsite(
    val visits: Int,
    val time: Int,
    val host: String,
    val url: String,
) {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is VisitedWebsite -> {
                return false
            }

            this.host != other.host -> {
                return false
            }

            this.url != other.url -> {
                return false
            }

            this.visits != other.visits -> {
                return false
            }

            this.time != other.time -> {
                return false
            }

            else -> {
                return true
            }
        }
    }

    override fun hashCode(): Int {
        // Draws on the same four fields as equals, so instances that compare equal also hash
        // equally.
        return (HashUtil.lengthHash(this.host.hashCode() * 31, 31, this.url) + this.visits) * 31 + this.time
    }

    override fun toString(): String {
        // The output has the form VisitedWebsite(host=h, url=u, visits=3, time=t).
        val v0: StringBuilder =
            StringBuilder("VisitedWebsite(host=").apply {
                append(this@VisitedWebsite.host)
            }.apply {
                append(", url=")
            }.apply {
                append(this@VisitedWebsite.url)
            }.apply { append(", visits=") }
                .apply {
                    append(this@VisitedWebsite.visits)
                }.apply {
                    append(", time=")
                }.apply { append(this@VisitedWebsite.time) }
        v0.append(')')
        return v0.toString()
    }
}
