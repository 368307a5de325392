/*
 * Captures every argument of one ThemedContent call. invoke takes the Composer from its first
 * argument and ignores the second. It passes the nine captured values in their original order,
 * then the Composer and the recomputed flags.
 */
package app.webscreen;

import app.remote.CursorKind;

import app.ui9.Unit;

import compose.ComposeHelpers;
import compose.Composer;

import kp.k_2;
import kp.a_2;
import kp.n_2;

import remotecontrol.RemoteAction;

import ui.Modifier2;

import widgets.ThemedContentKt;

public final class ThemedContentLambda implements n_2 {
    public final k_2 callback;
    public final a_2 clickCallback;
    public final int changed;
    public final RemoteAction confirmationAction;
    public final long confirmationDuration;
    public final CursorKind cursorKind;
    public final Tab keyMappingFeature;
    public final String label;
    public final Modifier2 modifier;
    public final k_2 onHoverChanged;

    /**
     * Parameter names differ from field names: callback2 goes to callback, callback22 to
     * onHoverChanged, j to confirmationDuration, tab to keyMappingFeature and i to changed.
     */
    public ThemedContentLambda(String str, Modifier2 modifier2, CursorKind cursorKind, k_2 callback2, k_2 callback22, a_2 clickCallback, long j, RemoteAction remoteAction, Tab tab, int i) {
        this.label = str;
        this.modifier = modifier2;
        this.cursorKind = cursorKind;
        this.callback = callback2;
        this.onHoverChanged = callback22;
        this.clickCallback = clickCallback;
        this.confirmationDuration = j;
        this.confirmationAction = remoteAction;
        this.keyMappingFeature = tab;
        this.changed = i;
    }

    // Re-invokes the composable with the captured arguments on recomposition.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on before the update, so a captured changed of 6 goes in as 7.
        int flags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        ThemedContentKt.ThemedContent(this.label, this.modifier, this.cursorKind, this.callback, this.onHoverChanged, this.clickCallback, this.confirmationDuration, this.confirmationAction, this.keyMappingFeature, composer, flags);
        return Unit.INSTANCE;
    }
}
