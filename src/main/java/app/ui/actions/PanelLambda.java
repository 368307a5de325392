/*
 * Serves two composable calls from one class, picked by the constructor used. The first
 * constructor sets kind 0 and replays MediaUtils.showClickableCard; the second sets kind 1 and
 * replays FileSizes.showFileSizeLabel. The untyped fields extra and extra2 hold different types in
 * each mode and are cast back in invoke, and each constructor stores the types its kind expects.
 */
package app.ui.actions;

import app.dispatch.FocusHandle;

import app.media.MediaUtils;

import app.ui.ButtonStyle;

import kotlin.Unit;

import kp.a_2;

import kp.n_2;

import kp.o_2;

import compose.layout.CellLayout;

import composition.ComposeHelpers;

import composition.ComposeSession;

import modifiers.Modifier2;

import sizes.FileSizes;

public final class PanelLambda implements n_2 {

    /**
     * Set only by the constructors: 0 for the CellLayout form and 1 for the FocusHandle form.
     * invoke sends every nonzero value to the second call.
     */
    public final int kind;
    public final Object extra;
    public final Modifier2 state;
    public final a_2 content;
    public final int changedFlags;
    public final boolean enabled;
    public final boolean selected;
    public final Object extra2;
    public final long extent;
    public final int changedFlags2;

    public PanelLambda(Modifier2 state, a_2 content, CellLayout gridCells, boolean enabled, boolean selected, long extent, o_2 composeFunction3, int changedFlags, int changedFlags2) {
        this.kind = 0;
        this.state = state;
        this.content = content;
        this.extra = gridCells;
        this.enabled = enabled;
        this.selected = selected;
        this.extent = extent;
        this.extra2 = composeFunction3;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * In this form changedFlags holds extraFlags, which is passed as an ordinary argument, and
     * changedFlags2 is the word that gets bit 0 set. The two flag fields thus swap roles compared
     * with the first constructor.
     */
    public PanelLambda(Modifier2 state, a_2 content, int extraFlags, boolean enabled, boolean selected, FocusHandle focusRequester, ButtonStyle buttonColors, long extent, int changedFlags2) {
        this.kind = 1;
        this.state = state;
        this.content = content;
        this.changedFlags = extraFlags;
        this.enabled = enabled;
        this.selected = selected;
        this.extra = focusRequester;
        this.extra2 = buttonColors;
        this.extent = extent;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        ComposeSession composerInstance = (ComposeSession) composer;
        ((Integer) changedValue).getClass();
        switch (kind) {
            case 0:
                CellLayout style = (CellLayout) extra;
                o_2 renderer = (o_2) extra2;
                // Kind 0 sets bit 0 of changedFlags before ComposeHelpers.markChangedFlags and
                // forwards changedFlags2 unchanged after it.
                MediaUtils.showClickableCard(state, content, style, enabled, selected, extent, renderer, composerInstance, ComposeHelpers.markChangedFlags(changedFlags | 1), changedFlags2);
                break;
            default:
                FocusHandle focusRequester = (FocusHandle) extra;
                ButtonStyle buttonColors = (ButtonStyle) extra2;
                // Only one flag argument follows the session in this call. changedFlags2 | 1 (2
                // becomes 3, for example) passes through ComposeHelpers.markChangedFlags, while
                // changedFlags went earlier as the third argument.
                FileSizes.showFileSizeLabel(state, content, changedFlags, enabled, selected, focusRequester, buttonColors, extent, composerInstance, ComposeHelpers.markChangedFlags(changedFlags2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
