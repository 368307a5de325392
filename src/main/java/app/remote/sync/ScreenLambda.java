/*
 * Composable callback that calls PlayerPanelKt.PlayerPanel again with its fifteen captured
 * arguments, the current Composer and three masks. This lets the panel be recomposed with exactly
 * the values of its last call. The second invoke argument is ignored.
 */
package app.remote.sync;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.player.controls.BottomPlayerController;

import com.garralia.remote.events.AppScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import prefs.AppPrefs;

public final class ScreenLambda
implements Function2 {
    public final BottomPlayerController $state;
    public final boolean $isLoading;
    public final boolean $overlayVisible;
    public final Function0 $onRefresh;
    public final Function1 $onVisibilityChanged;
    public final Function0 $onBack;
    public final Function0 $onNavSettings;
    public final Function0 $onHardReload;
    public final Function1 $onSeekToMs;
    public final Function2 $content;
    public final q1.b_2 $fab;
    public final kp.o_2 $colors;
    public final AppScreen $screen;
    public final Function0 $onEnterPipMode;
    public final AppPrefs $uiPrefs;
    public final int $$changed;
    public final int $$changed1;
    /**
     * Mask of parameters left at their defaults; it is forwarded without going through
     * updateChangedFlags.
     */
    public final int $$default;

    /**
     * Arguments arrive in the order PlayerPanel takes them, with the three masks last; invoke
     * forwards them one to one, so both orders must change together.
     */
    public ScreenLambda(BottomPlayerController bottomPlayerController, boolean bl, boolean bl2, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, Function1 function12, Function2 function2, q1.b_2 composableLambda, kp.o_2 snackbarDefaults2, AppScreen appScreen, Function0 function05, AppPrefs appPrefs, int n, int n2, int n3) {
        $state = bottomPlayerController;
        $isLoading = bl;
        $overlayVisible = bl2;
        $onRefresh = function0;
        $onVisibilityChanged = function1;
        $onBack = function02;
        $onNavSettings = function03;
        $onHardReload = function04;
        $onSeekToMs = function12;
        $content = function2;
        $fab = composableLambda;
        $colors = snackbarDefaults2;
        $screen = appScreen;
        $onEnterPipMode = function05;
        $uiPrefs = appPrefs;
        $$changed = n;
        $$changed1 = n2;
        $$default = n3;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Only the first mask has its lowest bit forced. The second mask goes through
        // updateChangedFlags as it is, because it covers a different range of parameters.
        int n2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        int n3 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
        PlayerPanelKt.PlayerPanel($state, $isLoading, $overlayVisible, $onRefresh, $onVisibilityChanged, $onBack, $onNavSettings, $onHardReload, $onSeekToMs, $content, $fab, $colors, $screen, $onEnterPipMode, $uiPrefs, composer, n2, n3, $$default);
        return Unit.INSTANCE;
    }
}
