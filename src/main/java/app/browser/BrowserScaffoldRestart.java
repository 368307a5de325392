package app.browser;

import app.actions2.TabManager;
import app.main.ZeusAppViewModel;
import i1.Composer;
import i1.b_2;
import kp.a_2;
import kp.k_2;
import kp.n_2;
import app.ui9.Unit;

/**
 * Composes BrowserScaffold again with its captured arguments (its restart lambda).
 * (Type 0 of the R8-merged app.browser.BrowserComposeLambda, moved into its own class; the hub
 * hands type 0 on to it.)
 */
public final class BrowserScaffoldRestart implements n_2 {
    public final ZeusAppViewModel $context;
    public final TabManager $this_Surface;
    public final BrowserInitialConfig $onFinish;
    public final k_2 $topHeight;
    public final a_2 $presetCosmetic;
    public final a_2 $setFullscreen;

    public BrowserScaffoldRestart(ZeusAppViewModel mainViewModel, TabManager tabManager, BrowserInitialConfig browserOptions, k_2 function1, a_2 function0, a_2 function02) {
        this.$context = mainViewModel;
        this.$this_Surface = tabManager;
        this.$onFinish = browserOptions;
        this.$topHeight = function1;
        this.$presetCosmetic = function0;
        this.$setFullscreen = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = b_2.F(65);
        BrowserScreen.BrowserScaffold(this.$context, this.$this_Surface, this.$onFinish, this.$topHeight, this.$presetCosmetic, this.$setFullscreen, composer, changed);
        return Unit.INSTANCE;
    }
}
