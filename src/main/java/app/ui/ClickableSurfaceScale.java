/*
 * Holds five scale factors for a clickable surface, one per interaction state, as an immutable
 * value with field-by-field equality, hashing and a readable string form.
 */
package app.ui;

import app.hashing.HashUtil;

public final class ClickableSurfaceScale {
    public final float disabledScale;
    public final float focusedDisabledScale;
    public final float focusedScale;
    public final float pressedScale;
    public final float scale;

    public ClickableSurfaceScale(float f, float f2, float f3, float f4, float f5) {
        this.scale = f;
        this.focusedScale = f2;
        this.pressedScale = f3;
        this.disabledScale = f4;
        this.focusedDisabledScale = f5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class comparison means only another ClickableSurfaceScale can be equal, and
        // null is rejected before getClass is called.
        if (obj == null || ClickableSurfaceScale.class != obj.getClass()) {
            return false;
        }
        ClickableSurfaceScale clickableSurfaceScale = (ClickableSurfaceScale) obj;
        // Floats are compared with ==, so 0.0f and -0.0f count as equal, and a NaN in any field
        // makes the two objects unequal.
        return this.scale == clickableSurfaceScale.scale && this.focusedScale == clickableSurfaceScale.focusedScale && this.pressedScale == clickableSurfaceScale.pressedScale && this.disabledScale == clickableSurfaceScale.disabledScale && this.focusedDisabledScale == clickableSurfaceScale.focusedDisabledScale;
    }

    public final int hashCode() {
        // Starts from scale's bits times 31, passes the running hash, the next field and 31 to
        // HashUtil.combine for focusedScale, pressedScale and disabledScale in turn, and adds
        // focusedDisabledScale's bits last.
        return Float.floatToIntBits(this.focusedDisabledScale) + HashUtil.combine(HashUtil.combine(HashUtil.combine(Float.floatToIntBits(this.scale) * 31, this.focusedScale, 31), this.pressedScale, 31), this.disabledScale, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ClickableSurfaceScale(scale=");
        sb.append(this.scale);
        sb.append(", focusedScale=");
        sb.append(this.focusedScale);
        sb.append(",pressedScale=");
        sb.append(this.pressedScale);
        sb.append(", disabledScale=");
        sb.append(this.disabledScale);
        sb.append(", focusedDisabledScale=");
        // The last field and the closing parenthesis go to HashUtil.appendClose, whose result is
        // the returned string.
        return HashUtil.appendClose(sb, this.focusedDisabledScale, ')');
    }
}
