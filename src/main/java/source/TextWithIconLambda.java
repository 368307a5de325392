/*
 * Holds two sizes, three strings, a style and one changed word for a VideoCard call. It replays
 * that call on the composer given to invoke, setting bit 0 of changed first.
 */
package source;

import app.ui.media.VideoThumbnails;

import c2.o0_2;

import i1.r_2;

import kp.n_2;

import app.ui9.Unit;

/**
 * Calls VideoCard again with the captured values. Unlike TextLambda, it carries no
 * defaults word.
 */
public final class TextWithIconLambda implements n_2 {
    public final float firstSize;
    public final float secondSize;
    public final String text;
    public final String label;
    public final String detail;
    public final o0_2 style;
    public final int changed;

    /**
     * str is stored as detail, the fifth VideoCard argument, and i becomes the changed word.
     */
    public TextWithIconLambda(float f, float f2, String text, String label, String str, o0_2 style, int i) {
        this.firstSize = f;
        this.secondSize = f2;
        this.text = text;
        this.label = label;
        this.detail = str;
        this.style = style;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        r_2 composer = (r_2) $composer;
        // For example, changed 8 is passed on as 9.
        int flags = i1.b_2.F(this.changed | 1);
        VideoThumbnails.VideoCard(this.firstSize, this.secondSize, this.text, this.label, this.detail, this.style, composer, flags);
        return Unit.a;
    }
}
