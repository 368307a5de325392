/*
 * Packs the arguments of one of four composable calls into six shared fields and replays them when
 * invoked. Each constructor stamps its own type and stores its arguments in a different field
 * order. invoke switches on type, casts each field back to what that constructor stored and calls
 * the matching screen function with the Composer taken from the first argument. Types 1 to 3
 * return Unit, while type 0 returns whatever its delegate returns.
 */
package app.browser;

import java.util.List;
import java.util.Set;

import app.actions2.TabManager;
import app.ads.list.VideoFinderScreens;
import app.geolocation.VpnComposables;
import app.main.ZeusAppViewModel;
import prefs.AppPrefs;
import app.ui7.AppScreens;
import app.videos.VideoListState;
import app.country.Country;
import app.webview2.WebTab;
import i1.Composer;
import i1.b_2;
import kp.a_2;
import kp.k_2;
import kp.n_2;
import app.ui9.Unit;

/* One class for four composables; the type picks which one the stored arguments go to. */
public final class BrowserComposeLambda implements n_2 {
    public final int type;
    /**
     * The five Object fields change meaning by type: $context is the view model for types 0 and 2,
     * the list for type 1 and the set for type 3. A cast in invoke must therefore match the
     * constructor that set the type.
     */
    public final Object $this_Surface;
    public final Object $onFinish;
    public final Object $context;
    public final Object $setFullscreen;
    public final Object $topHeight;
    /**
     * $presetCosmetic is the only field with the same type in every constructor, and every branch
     * passes it straight through.
     */
    public final a_2 $presetCosmetic;

    public BrowserComposeLambda(AppPrefs appPrefs, WebTab webTab, ZeusAppViewModel mainViewModel, VideoListState videoListState, k_2 function1, a_2 function0, int i) {
        this.type = 2;
        this.$this_Surface = appPrefs;
        this.$onFinish = webTab;
        this.$context = mainViewModel;
        this.$setFullscreen = videoListState;
        this.$topHeight = function1;
        this.$presetCosmetic = function0;
    }

    public BrowserComposeLambda(List list, v1.p_2 modifier, String str, i2.f_2 imageVector, i2.f_2 imageVector2, a_2 function0, int i) {
        this.type = 1;
        this.$context = list;
        this.$this_Surface = modifier;
        this.$onFinish = str;
        this.$topHeight = imageVector;
        this.$setFullscreen = imageVector2;
        this.$presetCosmetic = function0;
    }

    public BrowserComposeLambda(Set set, List list, Country country, a_2 function0, k_2 function1, k_2 function12, int i) {
        this.type = 3;
        this.$context = set;
        this.$this_Surface = list;
        this.$onFinish = country;
        this.$presetCosmetic = function0;
        this.$topHeight = function1;
        this.$setFullscreen = function12;
    }

    public BrowserComposeLambda(ZeusAppViewModel mainViewModel, TabManager tabManager, BrowserInitialConfig browserOptions, k_2 function1, a_2 function0, a_2 function02, int i) {
        this.type = 0;
        this.$context = mainViewModel;
        this.$this_Surface = tabManager;
        this.$onFinish = browserOptions;
        this.$topHeight = function1;
        this.$presetCosmetic = function0;
        this.$setFullscreen = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Type 0 is now app.browser.BrowserScaffoldRestart.
                return new BrowserScaffoldRestart((ZeusAppViewModel) this.$context, (TabManager) this.$this_Surface, (BrowserInitialConfig) this.$onFinish, (k_2) this.$topHeight, this.$presetCosmetic, (a_2) this.$setFullscreen).invoke(obj, obj2);
            case 1: {
                List list = (List) this.$context;
                v1.p_2 modifier = (v1.p_2) this.$this_Surface;
                String str = (String) this.$onFinish;
                i2.f_2 imageVector = (i2.f_2) this.$topHeight;
                i2.f_2 imageVector2 = (i2.f_2) this.$setFullscreen;
                Composer composer = (Composer) obj;
                // The last argument of each screen call comes from b_2.F with a literal that
                // differs per branch, so each literal belongs with its own call.
                int changed = b_2.F(1);
                // Types 1 to 3 read only the first invoke argument; the second is not used.
                AppScreens.FeedList(list, modifier, str, imageVector, imageVector2, this.$presetCosmetic, composer, changed);
                break;
            }
            case 2: {
                AppPrefs appPrefs = (AppPrefs) this.$this_Surface;
                WebTab webTab = (WebTab) this.$onFinish;
                ZeusAppViewModel mainViewModel = (ZeusAppViewModel) this.$context;
                VideoListState videoListState = (VideoListState) this.$setFullscreen;
                k_2 function1 = (k_2) this.$topHeight;
                Composer composer = (Composer) obj;
                int changed = b_2.F(4169);
                VideoFinderScreens.showVideoList(appPrefs, webTab, mainViewModel, videoListState, function1, this.$presetCosmetic, composer, changed);
                break;
            }
            default: {
                Set set = (Set) this.$context;
                List list = (List) this.$this_Surface;
                Country country = (Country) this.$onFinish;
                k_2 function1 = (k_2) this.$topHeight;
                k_2 function12 = (k_2) this.$setFullscreen;
                Composer composer = (Composer) obj;
                int changed = b_2.F(3073);
                // The country dialog gets the stored a_2 before the two k_2 callbacks, in the same
                // order the type-3 constructor received them.
                VpnComposables.countrySelectionDialog(set, list, country, this.$presetCosmetic, function1, function12, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
