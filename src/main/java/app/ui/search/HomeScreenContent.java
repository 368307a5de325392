/*
 * Composable wrapper that captures the arguments of the search bar. When invoked, it passes them
 * to SearchComponents.searchBar in constructor order, with the content slot and both action
 * callbacks cast to Kotlin function types.
 */
package app.ui.search;

import app.ui9.Unit;
import androidx.compose.ui.focus.FocusRequester;
import kp.a_2;
import kp.n_2;
import androidx.compose.ui.Modifier;
import app.main.ZeusAppViewModel;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;

public final class HomeScreenContent implements n_2 {

    public final ZeusAppViewModel viewModel;

    public final boolean enabled;

    public final String query;

    public final n_2 content;

    public final a_2 onFirstAction;

    public final a_2 onSecondAction;

    public final Modifier modifier;

    public final FocusRequester focusRequester;

    /**
     * The trailing int parameter is not stored, so its value has no effect on what invoke does.
     */
    public HomeScreenContent(ZeusAppViewModel zeusAppViewModel, boolean z, String str, n_2 function2, a_2 clickCallback, a_2 clickCallback2, Modifier modifier, FocusRequester focusRequester, int i) {
        this.viewModel = zeusAppViewModel;
        this.enabled = z;
        this.query = str;
        this.content = function2;
        this.onFirstAction = clickCallback;
        this.onSecondAction = clickCallback2;
        this.modifier = modifier;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the cast and getClass throw. Its
        // value is otherwise ignored: the search bar composes into the composer running this call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(12582961);
        // The content slot must also implement kotlin Function2 and both callbacks must implement
        // Function0, otherwise these casts throw ClassCastException.
        SearchComponents.INSTANCE.searchBar(this.viewModel, this.enabled, this.query, (kotlin.jvm.functions.Function2) this.content, (kotlin.jvm.functions.Function0) this.onFirstAction, (kotlin.jvm.functions.Function0) this.onSecondAction, this.modifier, this.focusRequester);
        return Unit.INSTANCE;
    }
}
