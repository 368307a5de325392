/*
 * Wraps a call to one of two ad overlay composables in a two-argument function object. The caller
 * fixes the overlay inputs and a flag int at construction, and `kind` picks the target when
 * `invoke` runs. Kind 0 calls `showAdOverlayVariant` and any other value calls `showAdOverlay`.
 * Both calls get the same arguments that `AdSlotContent` passes for ad type ordinals 0 and 1.
 */
package app.ads.compose;

import com.common.components.ads.custom.CustomAd;

import i1.b_2;
import i1.r_2;

import kp.a_2;
import kp.n_2;

import uo.e0_2;

import v1.p_2;

public final class AdActionContent implements n_2 {

        /**
         * Selects which overlay composable {@link #invoke} calls.
         */
        public final int kind;

        /**
         * Flag bits supplied at construction; `invoke` ORs in 1 and passes the result through
         * `b_2.F` as the last argument of the chosen overlay call.
         */
        public final int changed;

        public final CustomAd customAd;

        public final a_2 onClose;

        public final a_2 onClick;

        public final p_2 modifier;


        public AdActionContent(p_2 modifier, CustomAd customAd, a_2 onClose, a_2 onClick, int i, int i2) {
                this.kind = i2;
                this.modifier = modifier;
                this.customAd = customAd;
                this.onClose = onClose;
                this.onClick = onClick;
                this.changed = i;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
                // `changed` is read into a local once, so both branches send the same flag value.
                int i = this.changed;
                r_2 composer = (r_2) obj;
                switch (this.kind) {
                        case 0:
                                ((Integer) obj2).getClass();
                                AdComposables.showAdOverlayVariant(this.modifier, this.customAd, this.onClose, this.onClick, composer, b_2.F(i | 1));
                                break;

                        default:
                                ((Integer) obj2).getClass();
                                AdComposables.showAdOverlay(this.modifier, this.customAd, this.onClose, this.onClick, composer, b_2.F(i | 1));
                                break;
                }
                return e0_2.a;
        }
}
