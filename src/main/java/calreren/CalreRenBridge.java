package calreren;

import com.common.components.billing.webbuyscreen.CalreRenInterface;

import app.billing.PurchaseHolder;

/**
 * Exposes a CalreRenInterface as a PurchaseHolder and adds no behaviour of its own.
 */
public final class CalreRenBridge implements PurchaseHolder {
    public final CalreRenInterface calreRenInterface;

    public CalreRenBridge(CalreRenInterface calreRenInterface) {
        this.calreRenInterface = calreRenInterface;
    }
}
