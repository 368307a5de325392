/*
 * Holds a product id and its ProductType, with a readable string form.
 */
package app.billing

class Product(@JvmField val productId: String, @JvmField val type: ProductType) {
    override fun toString() = "Product(id='$productId', type=$type)"
}
