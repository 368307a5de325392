/*
 * Holds an ad and a one-argument handler so that a later no-argument call can deliver the ad to
 * that handler. `AdSlotContent` builds one per displayed ad, with `kind` 0 or 1 matching the ad
 * type ordinal, and passes it as the overlay's click action.
 */
package app.ads.compose;

import com.common.components.ads.custom.CustomAd;

import kp.a_2;
import kp.k_2;

import uo.e0_2;

public final class AdClickAction implements a_2 {

        /**
         * Identifies the call site; both variants pass the ad to the handler.
         */
        public final int kind;

        public final k_2 onAdClick;

        public final CustomAd customAd;


        public AdClickAction(k_2 onAdClick, CustomAd customAd, int i) {
                this.kind = i;
                this.onAdClick = onAdClick;
                this.customAd = customAd;
        }

        @Override
        public final Object invoke() {
                switch (this.kind) {
                        case 0:
                                // The handler's return value is dropped, and the shared value
                                // `e0_2.a` is returned instead.
                                this.onAdClick.invoke(this.customAd);
                                break;

                        default:
                                this.onAdClick.invoke(this.customAd);
                                break;
                }

                return e0_2.a;
        }
}
