/*
 * Composable wrapper that holds every argument of a website banner. When invoked with a composer
 * and flags, it passes them to SearchComponents.websiteBanner in the same order the constructor
 * received them.
 */
package app.ui.search;

import app.ui9.Unit;
import kp.a_2;
import kp.n_2;
import androidx.compose.ui.Modifier;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;

public final class ActionButtonLambda implements n_2 {

    public final Modifier modifier;

    public final String title;

    public final String subtitle;

    public final String buttonText;

    public final boolean highlighted;

    public final a_2 onClick;

    public final a_2 onClose;

    public final float iconSize;

    public final float spacing;

    public final boolean showIcon;

    public final boolean showClose;

    public final int changedFlags;

    public final int defaultFlags;

    /**
     * Parameters map one to one onto the fields in declaration order. Swapping the three strings
     * or the two floats still compiles but shows the wrong text or size.
     */
    public ActionButtonLambda(Modifier modifier, String str, String str2, String str3, boolean z, a_2 clickCallback, a_2 clickCallback2, float f, float f2, boolean z2, boolean z3, int i, int i2) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.buttonText = str3;
        this.highlighted = z;
        this.onClick = clickCallback;
        this.onClose = clickCallback2;
        this.iconSize = f;
        this.spacing = f2;
        this.showIcon = z2;
        this.showClose = z3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the cast or the getClass call throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        // The click and close callbacks must also implement kotlin Function0, or these casts throw
        // ClassCastException.
        SearchComponents.INSTANCE.websiteBanner(this.modifier, this.title, this.subtitle, this.buttonText, this.highlighted, (kotlin.jvm.functions.Function0) this.onClick, (kotlin.jvm.functions.Function0) this.onClose, this.iconSize, this.spacing, this.showIcon, this.showClose);
        return Unit.INSTANCE;
    }
}
