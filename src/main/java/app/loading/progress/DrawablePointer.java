/*
 * Pointer spec with x and y offsets that is compared, hashed and printed by value. The constructor
 * shown always sets offsetY to 0 and passes a fixed 6 to PointerSpec.
 */
package app.loading.progress;

import app.browser.MiscUtils;

import app.common.PointerSpec;

public final class DrawablePointer
extends PointerSpec {
    public final float offsetX;
    public final float offsetY;

    public DrawablePointer(float offsetX) {
        super(6);
        this.offsetX = offsetX;
        this.offsetY = 0;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof DrawablePointer) {
            DrawablePointer drawablePointer = (DrawablePointer)object;
            return r3.f_2.a(this.offsetX, drawablePointer.offsetX) && r3.f_2.a(this.offsetY, drawablePointer.offsetY);
        }
        return false;
    }

    public int hashCode() {
        int n = Float.floatToIntBits(this.offsetX);
        int n2 = Float.floatToIntBits(this.offsetY);
        // Mixes the bit patterns of both offsets with the fixed constant that toString also
        // prints; with both offsets at 0 the hash is that constant itself.
        return (n * 31 + n2) * 31 + 2131230874;
    }

    public String toString() {
        return MiscUtils.concat5("DrawablePointer(offsetX=", r3.f_2.b(this.offsetX), ", offsetY=", r3.f_2.b(this.offsetY), ", drawableResId=2131230874)");
    }
}
