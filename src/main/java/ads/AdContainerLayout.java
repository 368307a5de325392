/*
 * A RelativeLayout that only passes its Context to the superclass constructor.
 */
package ads;

import android.content.Context;
import android.widget.RelativeLayout;

public final class AdContainerLayout extends RelativeLayout {
    public AdContainerLayout(final Context context) {
        super(context);
    }
}
