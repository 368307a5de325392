/*
 * Click handler that records one analytics event through the tracker, chosen by `kind`, and then
 * calls onDismiss. Each branch sends its event first and dismisses second, and returns Unit.
 */
package app.browser.ui2;

import analytics.AnalyticsTracker;
import analytics.AppPinBuyProEvent;
import analytics.SetHomepageBuyProEvent;
import analytics.ShortcutsBuyProEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectTabAction implements Function0 {
    public final AnalyticsTracker host;
    public final Function0 onDismiss;
    public final int kind;

    public SelectTabAction(AnalyticsTracker host, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.host = host;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 sends the event held in ClickMenu.event rather than a singleton instance.
                AnalyticsTracker.trackEvent(this.host, ClickMenu.event);
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            case 1:
                AnalyticsTracker.trackEvent(this.host, AppPinBuyProEvent.INSTANCE);
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            case 2:
                AnalyticsTracker.trackEvent(this.host, SetHomepageBuyProEvent.INSTANCE);
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            // Any kind of 3 or more is recorded as the shortcuts event.
            default:
                AnalyticsTracker.trackEvent(this.host, ShortcutsBuyProEvent.INSTANCE);
                this.onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
