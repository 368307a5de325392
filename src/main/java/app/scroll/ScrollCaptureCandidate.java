/*
 * Immutable record of one scroll capture candidate: a layout node, its depth, its viewport bounds
 * and the modifier node used for its coordinates. offerScrollCaptureTarget collects these in a
 * NodeVector and sorts them.
 */
package app.scroll;

import sorting.LayoutInfo;

import nodes.ModifierNode;

import ui.density.ViewportBounds;

public final class ScrollCaptureCandidate {
    public final LayoutInfo node;
    public final int depth;
    public final ViewportBounds viewportBoundsInWindow;
    public final ModifierNode coordinates;

    public ScrollCaptureCandidate(LayoutInfo node, int depth, ViewportBounds viewportBoundsInWindow, ModifierNode coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        // Lists all four fields in declaration order.
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ")";
    }
}
