// Hand-on: billing.StoreProductDetails is the Play Billing product details, the stand-in's rb.l.
package billing

typealias StoreProductDetails = rb.l
