/*
 * Holds the full argument list of one VideoThumbnail call so the call can be replayed on a given
 * composer. Only changed is altered on replay: bit 0 is set, while defaults passes through as
 * stored.
 */
package source;

import app.ui.media.VideoThumbnails;

import c2.o0_2;

import i1.r_2;

import kp.n_2;

import app.ui9.Unit;

/**
 * Calls VideoThumbnail again with the captured values. The second invoke argument is ignored.
 */
public final class TextLambda implements n_2 {
    public final float firstSize;
    public final float secondSize;
    public final String text;
    public final String label;
    public final o0_2 style;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    /**
     * f and f2 become firstSize and secondSize in that order, matching VideoThumbnail's first two
     * parameters.
     */
    public TextLambda(float f, float f2, String text, String label, o0_2 style, boolean enabled, int changed, int defaults) {
        this.firstSize = f;
        this.secondSize = f2;
        this.text = text;
        this.label = label;
        this.style = style;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        r_2 composer = (r_2) $composer;
        // For example, changed 0 becomes 1, and changed 3 stays 3 because bit 0 is already set.
        int flags = i1.b_2.F(this.changed | 1);
        VideoThumbnails.VideoThumbnail(this.firstSize, this.secondSize, this.text, this.label, this.style, this.enabled, composer, flags, this.defaults);
        return Unit.a;
    }
}
