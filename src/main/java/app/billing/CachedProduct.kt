/*
 * Pairs an rb.l value with a Long stamp and gives both fields value equality, hashing and a
 * readable string.
 */
package app.billing

class CachedProduct(
    val at: Long, val product: rb.l
) {
    override fun equals(other: Any?) = this === other || (other is CachedProduct && at == other.at && product == other.product)
    override fun hashCode() = (at xor (at ushr 32)).toInt() * 31 + product.hashCode()
    override fun toString() = "CachedProduct(at=$at, product=$product)"
}
