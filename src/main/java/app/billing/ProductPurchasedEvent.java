/*
 * Browser event for a completed purchase, exposed as one shared instance named
 * billing_product_purchased with code 4 and no parameter map.
 */
package app.billing;

import app.browser.BrowserEvent;

import java.util.Map;

public final class ProductPurchasedEvent extends BrowserEvent {
    public static final ProductPurchasedEvent PRODUCT_PURCHASED = new ProductPurchasedEvent("billing_product_purchased", 4, null);

    public ProductPurchasedEvent(String s, int i, Map map) {
        super(s, i, map);
    }

    @Override
    public final String toString() {
        return "ProductPurchased";
    }

    @Override
    public final int hashCode() {
        return -295448658;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two instances are equal and share one constant hash, so equality depends only on the
        // type, not on the name, code or map given to the constructor.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductPurchasedEvent)) {
            return false;
        }
        return true;
    }
}
