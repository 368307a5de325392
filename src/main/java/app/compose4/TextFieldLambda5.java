/*
 * Keeps the twenty arguments of a SwipeRefreshBox.create call and replays them on invoke, followed
 * by the composer, two converted flag words and the default mask. The field order matches the
 * positional order of the call, which starts with onClick rather than modifier.
 */
package app.compose4;

import kp.a_2;
import kp.n_2;
import app.modifier.Modifier2;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.style.ButtonStyle;
import app.ui10.SwipeRefreshBox;
import app.ui9.Unit;

public final class TextFieldLambda5 implements n_2 {
    public final a_2 onClick;
    public final boolean enabled;
    public final n_2 content;
    public final Modifier2 modifier;
    /**
     * refreshIndicator, loading and error share one type with content. Any of these four lambdas
     * can therefore be swapped without a compile error.
     */
    public final n_2 refreshIndicator;
    public final n_2 loading;
    public final n_2 error;
    public final float startInset;
    public final float endInset;
    /**
     * background through border are six consecutive long colors. contentColor is a seventh long,
     * placed after elevation.
     */
    public final long background;
    public final long foreground;
    public final long accent;
    public final long highlight;
    public final long shadow;
    public final long border;
    /**
     * cornerRadius and elevation are floats separated by style and animated; startInset and
     * endInset are the other float pair.
     */
    public final float cornerRadius;
    public final ButtonStyle style;
    public final boolean animated;
    public final float elevation;
    public final long contentColor;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public TextFieldLambda5(
            a_2 onClick,
            boolean enabled,
            n_2 content,
            Modifier2 modifier,
            n_2 refreshIndicator,
            n_2 loading,
            n_2 error,
            float startInset,
            float endInset,
            long background,
            long foreground,
            long accent,
            long highlight,
            long shadow,
            long border,
            float cornerRadius,
            ButtonStyle style,
            boolean animated,
            float elevation,
            long contentColor,
            int changedFlags,
            int changedFlags2,
            int defaultFlags) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
        this.refreshIndicator = refreshIndicator;
        this.loading = loading;
        this.error = error;
        this.startInset = startInset;
        this.endInset = endInset;
        this.background = background;
        this.foreground = foreground;
        this.accent = accent;
        this.highlight = highlight;
        this.shadow = shadow;
        this.border = border;
        this.cornerRadius = cornerRadius;
        this.style = style;
        this.animated = animated;
        this.elevation = elevation;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // A null or non-Integer second argument makes invoke throw before create is reached.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // changedFlags gets bit 1 set, so 8 becomes 9, while changedFlags2 is converted without
        // it. Both pass through updateChangedFlags before the call.
        int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        int changed1 = ComposeHelpers.updateChangedFlags(this.changedFlags2);
        SwipeRefreshBox.create(
                this.onClick,
                this.enabled,
                this.content,
                this.modifier,
                this.refreshIndicator,
                this.loading,
                this.error,
                this.startInset,
                this.endInset,
                this.background,
                this.foreground,
                this.accent,
                this.highlight,
                this.shadow,
                this.border,
                this.cornerRadius,
                this.style,
                this.animated,
                this.elevation,
                this.contentColor,
                composer,
                changed,
                changed1,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
