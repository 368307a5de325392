/*
 * A Favicon variant that holds a drawable resource id. It is compared, hashed and printed by that
 * id alone, so two instances with equal ids are equal and share a hash code.
 */
package source;

import app.browser.MiscUtils;

public final class DrawableResPainter extends Favicon {
    public final int drawRes;

    public DrawableResPainter(int i) {
        this.drawRes = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DrawableResPainter)) {
                return false;
            }
            return this.drawRes == ((DrawableResPainter) obj).drawRes;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.drawRes;
    }

    @Override
    public final String toString() {
        return MiscUtils.concat3(this.drawRes, "Painter(drawRes=", ")");
    }
}
