/*
 * Carries eleven captured values for BrowserScreen.BrowserContent and makes that call when invoked
 * with a Composer as its first argument. The constructor stores every value as given. invoke
 * passes all stored fields in constructor order and returns Unit.
 */
package app.browser;

import app.actions2.TabManager;
import app.loading.progress.CursorController;
import app.main.ZeusAppViewModel;
import i1.Composer;
import i1.b_2;
import kp.a_2;
import kp.k_2;
import kp.n_2;
import kp.o_2;
import app.ui9.Unit;

public final class BrowserContentComposable implements n_2 {
    public final int type;
    public final ZeusAppViewModel $context;
    public final BrowserInitialConfig $options;
    public final a_2 $onClick;
    public final a_2 $onLongClick;
    public final TabManager $tabsManager;
    public final CursorController $cursorController;
    /**
     * $bookmarkVisible is an o_2 while the other callbacks are a_2 or k_2; it is passed on
     * untouched, in seventh position.
     */
    public final o_2 $bookmarkVisible;
    public final k_2 $onSelect;
    public final a_2 $syncAccount;
    public final a_2 $onShare;
    public final a_2 $onOpen;

    public BrowserContentComposable(ZeusAppViewModel mainViewModel, BrowserInitialConfig browserOptions, a_2 function0, a_2 function02, TabManager tabManager, CursorController cursorController, o_2 function3, k_2 function1, a_2 function03, a_2 function04, a_2 function05, int i, int i2) {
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
        // Both branches make the identical BrowserContent call with the same b_2.F literal, so any
        // type value gives the same result; a change meant for one type has to split them.
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = b_2.F(100958593);
                BrowserScreen.BrowserContent(this.$context, this.$options, this.$onClick, this.$onLongClick, this.$tabsManager, this.$cursorController, this.$bookmarkVisible, this.$onSelect, this.$syncAccount, this.$onShare, this.$onOpen, composer, changed);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = b_2.F(100958593);
                BrowserScreen.BrowserContent(this.$context, this.$options, this.$onClick, this.$onLongClick, this.$tabsManager, this.$cursorController, this.$bookmarkVisible, this.$onSelect, this.$syncAccount, this.$onShare, this.$onOpen, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
