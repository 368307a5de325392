package app.billing

class Product(@JvmField val productId: String, @JvmField val type: WhaleLoadAction) {
    override fun toString() = "Product(id='$productId', type=$type)"
}
