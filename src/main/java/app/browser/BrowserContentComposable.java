package app.browser;

import app.actions2.TabManager;
import app.loading.progress.CursorController;
import app.main.ZeusAppViewModel;
import i1.Composer;
import i1.b_2;
import kp.Function0;
import kp.Function1;
import kp.Function2;
import kp.Function3;
import app.ui9.Unit;

/**
 * Renders BrowserContent with the eleven captured values, passed in constructor order.
 */
public final class BrowserContentComposable implements Function2 {
    public final int type;
    public final ZeusAppViewModel $context;
    public final BrowserOptions $options;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final TabManager $tabsManager;
    public final CursorController $cursorController;
    public final Function3 $bookmarkVisible;
    public final Function1 $onSelect;
    public final Function0 $syncAccount;
    public final Function0 $onShare;
    public final Function0 $onOpen;

    /**
     * The first int is not stored. i2 becomes the type, but both branches make the same call, so
     * every type value renders alike.
     */
    public BrowserContentComposable(ZeusAppViewModel mainViewModel, BrowserOptions browserOptions, Function0 function0, Function0 function02, TabManager tabManager, CursorController cursorController, Function3 function3, Function1 function1, Function0 function03, Function0 function04, Function0 function05, int i, int i2) {
        this.type = i2;
        this.$context = mainViewModel;
        this.$options = browserOptions;
        this.$onClick = function0;
        this.$onLongClick = function02;
        this.$tabsManager = tabManager;
        this.$cursorController = cursorController;
        this.$bookmarkVisible = function3;
        this.$onSelect = function1;
        this.$syncAccount = function03;
        this.$onShare = function04;
        this.$onOpen = function05;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) obj;
                // Only obj, the Composer, is read. The same fixed value goes to BrowserContent as
                // its last argument in both branches.
                int changed = b_2.F(100958593);
                BrowserScreenKt.BrowserContent(this.$context, this.$options, this.$onClick, this.$onLongClick, this.$tabsManager, this.$cursorController, this.$bookmarkVisible, this.$onSelect, this.$syncAccount, this.$onShare, this.$onOpen, composer, changed);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = b_2.F(100958593);
                BrowserScreenKt.BrowserContent(this.$context, this.$options, this.$onClick, this.$onLongClick, this.$tabsManager, this.$cursorController, this.$bookmarkVisible, this.$onSelect, this.$syncAccount, this.$onShare, this.$onOpen, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
