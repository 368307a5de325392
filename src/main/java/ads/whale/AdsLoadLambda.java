/*
 * Wraps a WhaleAdHelper, a Place, a modifier and two int masks so that a later two-argument call
 * can pass them to WhaleAdUi.placeWhaleAd. The fields are fixed at construction. invoke reads
 * them, derives the flag argument from changed and returns uo.e0_2.a.
 */
package ads.whale;

import com.common.components.ads.whale.WhaleAdUi;

public final class AdsLoadLambda implements kp.n_2 {
    public final int kind;
    public final WhaleAdHelper webView;
    public final Place place;
    public final v1.p_2 modifier;
    public final int changed;
    public final int defaults;

    public AdsLoadLambda(WhaleAdHelper whaleWebView, Place place, v1.p_2 modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.webView = whaleWebView;
        this.place = place;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        // All four branches, including default for any kind outside 0 to 2, run the same steps, so
        // kind does not change the outcome.
        switch (this.kind) {
            case 0: {
                i1.r_2 composer = (i1.r_2) composerArgument;
                ((Integer) changedArgument).intValue();
                // The lowest bit is forced on before the call, so changed = 6 passes 7 to
                // i1.b_2.F.
                int updatedFlags = i1.b_2.F(this.changed | 1);
                WhaleAdUi.placeWhaleAd(this.webView, this.place, this.modifier, composer, updatedFlags, this.defaults);
                break;
            }
            case 1: {
                i1.r_2 composer = (i1.r_2) composerArgument;
                ((Integer) changedArgument).intValue();
                int updatedFlags = i1.b_2.F(this.changed | 1);
                WhaleAdUi.placeWhaleAd(this.webView, this.place, this.modifier, composer, updatedFlags, this.defaults);
                break;
            }
            case 2: {
                i1.r_2 composer = (i1.r_2) composerArgument;
                ((Integer) changedArgument).intValue();
                int updatedFlags = i1.b_2.F(this.changed | 1);
                WhaleAdUi.placeWhaleAd(this.webView, this.place, this.modifier, composer, updatedFlags, this.defaults);
                break;
            }
            default: {
                i1.r_2 composer = (i1.r_2) composerArgument;
                ((Integer) changedArgument).intValue();
                int updatedFlags = i1.b_2.F(this.changed | 1);
                WhaleAdUi.placeWhaleAd(this.webView, this.place, this.modifier, composer, updatedFlags, this.defaults);
                break;
            }
        }
        return uo.e0_2.a;
    }
}
