package app.billing

/** The Play product type a product id is queried and bought as: "inapp" or "subs". */
enum class ProductType { INAPP, SUBS }
