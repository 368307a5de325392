/*
 * Mutable box whose FrameLayout reference is shared by WhaleAdUi's attach and detach calls.
 */
package ads.whale;

import android.widget.FrameLayout;

public final class ContainerHolder {
    public FrameLayout frame;
}
