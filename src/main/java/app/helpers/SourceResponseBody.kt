/*
 * Exposes a DataSource as a closeable response body. Closing the body closes the source, and
 * equality and hashing follow the source.
 */
package app.helpers

import java.io.IOException
import stream.DataSource

class SourceResponseBody(val source: DataSource) : AutoCloseable {
    @Throws(IOException::class) override fun close() {
        source.close()
    }

    override fun equals(other: Any?) = other is SourceResponseBody && source == other.source
    override fun hashCode() = source.hashCode()
    override fun toString() = "SourceResponseBody(source=$source)"
}
