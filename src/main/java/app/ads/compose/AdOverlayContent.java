/*
 * Forwards a call to one of three text or badge composables for a single ad. The ad, modifier and
 * flags are fixed at construction. `kind` 0 calls `showBadge`, 1 calls `showDescription`, and any
 * other value calls `showTitle`. Each call receives the stored flags ORed with 1 and wrapped by
 * `b_2.F`.
 */
package app.ads.compose;

import com.common.components.ads.custom.CustomAd;

import i1.b_2;
import i1.r_2;

import kp.n_2;

import uo.e0_2;

import v1.p_2;

public final class AdOverlayContent implements n_2 {

        /**
         * Selects which ad part composable {@link #invoke} calls.
         */
        public final int kind;

        public final p_2 modifier;

        public final CustomAd customAd;

        public final int changed;


        public AdOverlayContent(CustomAd customAd, p_2 modifier, int i, int i2) {
                this.kind = i2;
                this.customAd = customAd;
                this.modifier = modifier;
                this.changed = i;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
                // The same stored flag value feeds all three branches.
                int i = this.changed;

                r_2 composer = (r_2) obj;
                switch (this.kind) {
                        case 0:
                                ((Integer) obj2).getClass();
                                AdComposables.showBadge(this.customAd, this.modifier, composer, b_2.F(i | 1));
                                break;

                        case 1:
                                ((Integer) obj2).getClass();
                                AdComposables.showDescription(this.customAd, this.modifier, composer, b_2.F(i | 1));
                                break;

                        default:
                                ((Integer) obj2).getClass();
                                AdComposables.showTitle(this.customAd, this.modifier, composer, b_2.F(i | 1));
                                break;
                }
                return e0_2.a;
        }
}
