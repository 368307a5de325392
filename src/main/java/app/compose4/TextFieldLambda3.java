/*
 * Captures the arguments of DownloadUtils.AnimatedButton and replays them with the composer on
 * invoke. It carries a single flag word and no default mask, so the call ends with the composer
 * and one converted flag value.
 */
package app.compose4;

import androidx.compose.runtime.internal.ComposableLambda;
import compose.layout.GridCells;
import app.download3.DownloadUtils;
import kp.n_2;
import app.modifier.Modifier2;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.style.ButtonStyle;
import app.ui9.Unit;

public final class TextFieldLambda3 implements n_2 {
    public final Modifier2 modifier;
    public final boolean enabled;
    public final ComposableLambda leadingIcon;
    public final n_2 content;
    /**
     * Five long colors (containerColor, contentColor, borderColor, focusedColor, disabledColor)
     * are interleaved with style. Their order here mirrors the call in invoke.
     */
    public final long containerColor;
    public final ButtonStyle style;
    public final long contentColor;
    public final long borderColor;
    public final long focusedColor;
    public final long disabledColor;
    /**
     * minWidth and minHeight are adjacent floats, so swapping them compiles silently.
     */
    public final float minWidth;
    public final float minHeight;
    public final GridCells gridCells;
    public final ComposableLambda trailingContent;
    public final int changedFlags;

    public TextFieldLambda3(
            Modifier2 modifier,
            boolean enabled,
            ComposableLambda leadingIcon,
            n_2 content,
            long containerColor,
            ButtonStyle style,
            long contentColor,
            long borderColor,
            long focusedColor,
            long disabledColor,
            float minWidth,
            float minHeight,
            GridCells gridCells,
            ComposableLambda trailingContent,
            int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.content = content;
        this.containerColor = containerColor;
        this.style = style;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.focusedColor = focusedColor;
        this.disabledColor = disabledColor;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.gridCells = gridCells;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // changedFlags gets bit 1 forced on before conversion, so 0x24 becomes 0x25. There is no
        // second flag word here.
        int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        // Fourteen leading arguments come straight from the fields, in field order. The composer
        // and the converted flag word then close the call.
        DownloadUtils.AnimatedButton(
                this.modifier,
                this.enabled,
                this.leadingIcon,
                this.content,
                this.containerColor,
                this.style,
                this.contentColor,
                this.borderColor,
                this.focusedColor,
                this.disabledColor,
                this.minWidth,
                this.minHeight,
                this.gridCells,
                this.trailingContent,
                composer,
                changed);
        return Unit.INSTANCE;
    }
}
