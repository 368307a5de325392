/*
 * Computes how far to scroll so an item's start lands at parentFraction of the container size,
 * using the shared default animation.
 */
package tv.pivot;

import motion.ScrollAnimationSpec;

import scrolling.ScrollIntoViewDefaults;
import scrolling.ScrollIntoViewSpec;

public final class FractionalPivotSpec implements ScrollIntoViewSpec {
    public final float parentFraction;

    public FractionalPivotSpec(float parentFraction) {
        this.parentFraction = parentFraction;
    }

    @Override
    public final float calculateScrollDistance(float offset, float size, float containerSize) {
        float distance;
        boolean fitsInContainer;
        if (size <= containerSize) {
            fitsInContainer = true;
        } else {
            fitsInContainer = false;
        }
        float targetOffset = (this.parentFraction * containerSize) - (0.0f * size);
        // An item that fits but would spill past the end is aligned to the end instead. With
        // fraction 0.3 and a container of 1000, size 200 targets 300, size 800 targets 200, and an
        // oversized 1200 targets 300.
        if (!fitsInContainer || containerSize - targetOffset >= size) {
            distance = targetOffset;
        } else {
            distance = containerSize - size;
        }
        return offset - distance;
    }

    @Override
    public final ScrollAnimationSpec scrollAnimationSpec() {
        ScrollIntoViewSpec.Companion.getClass();
        return ScrollIntoViewDefaults.defaultAnimationSpec;
    }
}
