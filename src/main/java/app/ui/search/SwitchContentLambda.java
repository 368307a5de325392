/*
 * Composable wrapper that shows one of three screens: the search content, a page content or the
 * edit videos screen. Each receives the composer, the two captured callbacks and the view model.
 */
package app.ui.search;

import app.browse.ui.VideosScreensKt;
import app.ui9.Unit;
import kp.k_2;
import kp.a_2;
import kp.n_2;
import app.main.ZeusAppViewModel;
import app.pages.PageComponents;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;

public final class SwitchContentLambda implements n_2 {

    public final int variant;

    public final ZeusAppViewModel viewModel;

    public final a_2 onAction;

    public final k_2 onResult;

    /**
     * This constructor always selects variant 2, the edit videos screen, and ignores its int. Its
     * callback parameters come in the reverse order of the other constructor's.
     */
    public SwitchContentLambda(ZeusAppViewModel zeusAppViewModel, a_2 clickCallback, k_2 callback2, int i) {
        this.variant = 2;
        this.viewModel = zeusAppViewModel;
        this.onAction = clickCallback;
        this.onResult = callback2;
    }

    /**
     * Variant comes from the last int parameter; the int before it is not stored.
     */
    public SwitchContentLambda(ZeusAppViewModel zeusAppViewModel, k_2 callback2, a_2 clickCallback, int i, int i2) {
        this.variant = i2;
        this.viewModel = zeusAppViewModel;
        this.onResult = callback2;
        this.onAction = clickCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Any variant other than 0 or 1 falls through to the edit videos screen.
        switch (variant) {
            case 0:
                SearchComponents.searchContent(ComposeHelpers.updateChangedFlags(1), composer, this.onAction, this.onResult, this.viewModel);
                break;
            case 1:
                PageComponents.pageContent(ComposeHelpers.updateChangedFlags(1), composer, this.onAction, this.onResult, this.viewModel);
                break;
            default:
                VideosScreensKt.EditVideosScreen(ComposeHelpers.updateChangedFlags(1), composer, this.onAction, this.onResult, this.viewModel);
                break;
        }
        return Unit.INSTANCE;
    }
}
