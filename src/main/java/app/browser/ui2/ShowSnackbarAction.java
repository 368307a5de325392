/*
 * kp.a_2 handler that reads the current value of message, records a click event chosen by `kind`,
 * and calls onDismiss. Kind 0 dismisses before recording; kinds 1 and above record first. The
 * value of message must be a String or null, or the cast throws ClassCastException.
 */
package app.browser.ui2;

import analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowSnackbarAction implements kp.a_2 {
    public final Function0 onDismiss;
    public final i1.a1 message;
    public final int kind;
    public final AnalyticsTracker host;

    /**
     * This constructor fixes kind at 0, the branch that dismisses before sending the event.
     */
    public ShowSnackbarAction(Function0 onDismiss, AnalyticsTracker host, i1.a1 message) {
        this.kind = 0;
        this.onDismiss = onDismiss;
        this.host = host;
        this.message = message;
    }

    public ShowSnackbarAction(AnalyticsTracker host, i1.a1 message, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.host = host;
        this.message = message;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                this.onDismiss.invoke();
                // message.getValue() is read after onDismiss has run, so the event carries the
                // value held at that moment.
                AnalyticsTracker.trackEvent(this.host, new VideosFoundClickEvent((String) this.message.getValue()));
                return Unit.INSTANCE;
            case 1:
                AnalyticsTracker.trackEvent(this.host, new RssFoundClickEvent((String) this.message.getValue()));
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            // Every kind of 2 or more is recorded as an AdblockClickEvent.
            default:
                AnalyticsTracker.trackEvent(this.host, new AdblockClickEvent((String) this.message.getValue()));
                this.onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
