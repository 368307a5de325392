/*
 * Text drawing helpers plus the shared hidden state. drawLines paints layout runs from top to
 * bottom, and applyAlpha maps a 0–1 opacity onto a paint.
 */
package app.ui.text;

import android.text.TextPaint;

import app.dispatch3.TextLayout;
import app.dispatch3.TextRun;

import app.dispatch5.DrawContext;

import draw.LogLevel;

import graphics.DrawSurface;
import graphics.Fill;
import graphics.ShadowSpec;

import java.util.ArrayList;

public abstract class TextLayoutUtil {
    public static final ConstantState hiddenState;

    static {
        hiddenState = new ConstantState(false);
    }

    public static final void drawLines(TextLayout textLayout, DrawSurface surface, Fill fill, float f, ShadowSpec shadow, DrawContext drawContext, LogLevel logLevel) {
        ArrayList runs = textLayout.runs;
        int size = runs.size();
        for(int i = 0; i < size; ++i) {
            TextRun lineDescriptor = (TextRun)runs.get(i);
            lineDescriptor.painter.draw(surface, fill, f, shadow, drawContext, logLevel);
            // Each run shifts the surface down by its line height so the next run draws below it;
            // the translation is not undone on return.
            surface.translate(0.0f, lineDescriptor.painter.lineHeight());
        }
    }

    public static final void applyAlpha(TextPaint paint, float f) {
        // NaN leaves the paint untouched. Other values clamp to [0, 1] and scale to 0–255, so 0.5
        // gives round(127.5) = 128 and 1.3 gives 255.
        if(Float.isNaN(f)) {
            return;
        }
        if(f < 0.0f) {
            f = 0.0f;
        }
        float clamped = f > 1.0f ? 1.0f : f;
        paint.setAlpha(Math.round(clamped * 255));
    }
}
