/*
 * Blurs a bitmap by 8 on the default dispatcher and falls back to the input when blur gives null;
 * every instance compares equal and shares one cache key.
 */
package app.exoplayer

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheKeyTransformation {
	val cacheKey: String = "${CacheKeyTransformation::class.java.name}-8"

	suspend fun transform(
		input: Bitmap,
	): Bitmap {
		return withContext(Dispatchers.Default) { input.blur(8f) } ?: input
	}

	override fun equals(other: Any?) = other is CacheKeyTransformation

	override fun hashCode() = 8

	override fun toString() = "${this::class.simpleName}(cacheKey=$cacheKey)"
}
