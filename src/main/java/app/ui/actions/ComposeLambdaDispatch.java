/*
 * Dispatches to one of four composable calls chosen by kind. Each call takes a target, a payload,
 * the session from invoke and two flag words. target and payload are kept as Object and cast per
 * branch, so the types given to the constructor must match the branch that kind selects.
 */
package app.ui.actions;

import app.download3.DownloadUtils;

import app.feedback.ComposeDialogsKt;

import app.feedback.StatusStyle;

import app.geolocation.VpnComposables;

import app.loading.progress.CursorController;

import app.ui4.AppUiHelpers;

import kotlin.Unit;

import kp.a_2;

import kp.n_2;

import composition.ComposeHelpers;

import composition.ComposeSession;

import modifiers.Modifier2;

import styles.ButtonPalette;

public final class ComposeLambdaDispatch implements n_2 {

    /**
     * 0 calls AppUiHelpers.IncognitoIcon, 1 calls VpnComposables.openVpnDialogEntryWithModifier
     * and 2 calls ComposeDialogsKt.StatusMessage. Any other value, not only 3, takes the default
     * branch to DownloadUtils.ScrollByLifecycleEffect.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int flags;
    public final int mask;

    /**
     * kind is the last constructor parameter even though it is the first field, so callers pass
     * target, payload, flags and mask first.
     */
    public ComposeLambdaDispatch(Object target, Object payload, int flags, int mask, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        ComposeSession composerInstance = (ComposeSession) composer;
        ((Integer) changedValue).getClass();
        // Every branch sets bit 0 of flags before ComposeHelpers.markChangedFlags and passes mask
        // unchanged. Example: kind 2 with a String target and a StatusStyle payload shows that
        // message, but a Modifier2 target with kind 2 fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                Modifier2 modifier = (Modifier2) target;
                ButtonPalette buttonColors = (ButtonPalette) payload;
                AppUiHelpers.IncognitoIcon(modifier, buttonColors, composerInstance, ComposeHelpers.markChangedFlags(flags | 1), mask);
                break;
            case 1:
                Modifier2 modifier1 = (Modifier2) target;
                a_2 clickCallback = (a_2) payload;
                VpnComposables.openVpnDialogEntryWithModifier(modifier1, clickCallback, composerInstance, ComposeHelpers.markChangedFlags(flags | 1), mask);
                break;
            case 2:
                String message = (String) target;
                StatusStyle style = (StatusStyle) payload;
                ComposeDialogsKt.StatusMessage(message, style, composerInstance, ComposeHelpers.markChangedFlags(flags | 1), mask);
                break;
            default:
                CursorController cursorController = (CursorController) target;
                n_2 function2 = (n_2) payload;
                DownloadUtils.ScrollByLifecycleEffect(cursorController, function2, composerInstance, ComposeHelpers.markChangedFlags(flags | 1), mask);
                break;
        }
        return Unit.INSTANCE;
    }
}
