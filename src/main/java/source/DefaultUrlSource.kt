/*
 * A Favicon source keyed by its URL alone: equality, hash and toString all use only url.
 */
package source

class DefaultUrlSource(val url: String) : Favicon() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultUrlSource) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "Default(url=$url)"
}
