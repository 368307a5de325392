/*
 * Keeps a view visually in place while an IME inset animation runs, then slides it to its new
 * position. The overridden callbacks share state and depend on their order: e records the view's
 * screen top, g measures it again after layout and stores the difference as offset, f eases the
 * translation from offset toward zero, and d clears it.
 */
package app.ui8;

import android.view.View;

import androidx.datastore.preferences.protobuf.j_2;

import java.util.Iterator;
import java.util.List;

import animation.ValueInterpolation;

import runtime.InsetsAnimation;
import runtime.InsetsSnapshot;

import insets.BillingClientImpl;

public final class BottomInsetTranslator extends j_2 {

    public BottomInsetTranslator(final View view) {
        super(0);
        // Reused buffer for getLocationOnScreen, where index 1 holds the on-screen y coordinate.
        this.location = new int[2];
        this.view = view;
    }

    @Override
    public final void d(final InsetsAnimation anim) {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void e(final InsetsAnimation animation) {
        final int[] location = this.location;
        final View view = this.view;
        view.getLocationOnScreen(location);
        // Captured before layout moves the view, so g must run after e for offset to mean
        // anything.
        this.initialTop = location[1];
    }

    @Override
    public final InsetsSnapshot f(final InsetsSnapshot windowInsets,
                                        final List list) {
        // Only animations whose type mask has bit 8 set move the view, and the loop stops at the
        // first one found.
        final int IME = 8;
        final Iterator<InsetsAnimation> it = ((List<InsetsAnimation>) list).iterator();

        while (it.hasNext()) {
            final InsetsAnimation animation = it.next();
            if ((animation.details.typeMask() & IME) != 0) {
                final int f = this.offset;
                final float f2 = animation.details.interpolatedFraction();
                // Passes offset, the animation's interpolated fraction and zero to
                // ValueInterpolation.interpolate, so the translation follows the animation's
                // progress.
                this.view.setTranslationY(ValueInterpolation.interpolate(f, f2, 0));
                break;
            }
        }
        return windowInsets;
    }

    @Override
    public final BillingClientImpl g(final InsetsAnimation animation,
                                                        final BillingClientImpl bounds) {
        final int[] location = this.location;
        final View view = this.view;
        view.getLocationOnScreen(location);
        final int top = location[1];
        // For example, initialTop 1500 and a new top of 900 give an offset of 600, which shifts
        // the view 600 px down so it appears where it was.
        final int n = this.initialTop - top;
        this.offset = n;
        this.view.setTranslationY(n);
        return bounds;
    }

    public final View view;

    public int initialTop;

    public int offset;

    public final int[] location;
}
