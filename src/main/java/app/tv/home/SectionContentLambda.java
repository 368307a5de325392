/*
 * Composable content for two home sections that share a view model and two float measurements.
 * Kind 0 draws HomeSections.showPremiumOverlay with four services read from the view model. Any
 * other kind draws BannerSection.showBannerCard and passes it the view model itself. Both branches
 * first check the composer's flags and skip the group when nothing requires a redraw.
 */
package app.tv.home;

import ads.whale.WhaleAdHelper;
import analytics.AnalyticsTracker;
import app.main.ZeusAppViewModel;
import app.relay.EventBridge;
import app.tv.banner.BannerSection;
import config.PrefsCompanion;
import app.ui9.Unit;
import kp.n_2;
import prefs.AppPrefs;
import runtime.Composer;
import ui.Alignment2;
import ui.Modifier2;

public final class SectionContentLambda implements n_2 {

    public final float horizontalPadding;
    /**
     * For kind 0 it supplies the tracker, the event bridge, the raw preferences and the ad helper;
     * for other kinds it is passed whole to the banner card.
     */
    public final ZeusAppViewModel local;
    public final float offset;
    public final int kind;

    public SectionContentLambda(float horizontalPadding, float offset, ZeusAppViewModel pageState, int kind) {
        this.kind = kind;
        this.horizontalPadding = horizontalPadding;
        this.offset = offset;
        this.local = pageState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {

            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The second argument must be an Integer holding changed flags. With bit 1 set and
                // bit 0 clear, as in 2 (2 & 3 = 2), false is passed; values such as 0 or 3 pass
                // true. When shouldExecute declines, skipToGroupEnd leaves the previous output in
                // place.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Starts from Alignment2.INSTANCE with 12 in the fourth slot of a_2.p, then
                    // applies d_2.i with horizontalPadding and offset.
                    Modifier2 modifier = androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.a_2.p(Alignment2.INSTANCE,
                            0.0F, 0.0F, 12, 0.0F, 11), this.horizontalPadding, this.offset);
                    ZeusAppViewModel local = this.local;
                    AnalyticsTracker appTracking = local.appTracking;
                    EventBridge remoteEventsBridge = local.remoteEventsBridge;
                    AppPrefs rawAppPrefs = local.rawAppPrefs;
                    WhaleAdHelper whaleAdHelper = local.whaleAdHelper;
                    PrefsCompanion prefsCompanion = AppPrefs.COMPANION;
                    HomeSections.showPremiumOverlay(modifier, appTracking, remoteEventsBridge, rawAppPrefs, whaleAdHelper, composer, 37446);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Uses 26 where kind 0 uses 12. horizontalPadding and offset go to the banner
                    // card directly as well as into the modifier.
                    Modifier2 modifier = androidx.compose.foundation.layout.a_2.p(Alignment2.INSTANCE, 0.0F, 0.0F, 26, 0.0F, 11);
                    float horizontalPadding = this.horizontalPadding;
                    float offset = this.offset;
                    BannerSection.showBannerCard(androidx.compose.foundation.layout.d_2.i(modifier, horizontalPadding, offset), horizontalPadding, offset, this.local, composer, 438);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

        }
    }
}
