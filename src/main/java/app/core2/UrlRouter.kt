/*
 * Stores host patterns in a tree keyed by domain labels from the last label inward, where "*"
 * matches any single label.
 */
package app.core2

import app.ads2.HostConfig

class UrlRouter {
    val root = RouteHolder()

    fun addRoute(pattern: String, config: HostConfig) {
        // "*.Example.com." becomes [com, example, *], so matchNode needs its segments in this same
        // reversed order.
        val segments = pattern.lowercase().trim('.').split('.').asReversed()
        var node = root
        for (seg in segments) { node = node.entries.computeIfAbsent(seg) { RouteHolder() } }
        node.route = config
    }

    companion object {
        fun matchNode(node: RouteHolder, segments: List<String>, index: Int): Any? {
            if (index == segments.size) return node.route
            val word = segments.get(index)
            node.entries[word]?.let { child -> matchNode(child, segments, index + 1)?.let { return it } }
            node.entries["*"]?.let { wildcard -> matchNode(wildcard, segments, index + 1)?.let { return it } }
            return null
        }
    }

}
