/*
 * Mutable state for two pointers, holding a center point packed as two floats in one long, with x
 * in the high 32 bits and y in the low 32 bits; computePointerPair places two points on a
 * horizontal line through that center.
 */
package gesture2;

import android.view.MotionEvent;

import fs.c0_2;

import kotlinx.coroutines.CoroutineScope;
import ks.n_2;

public final class PinchGestureState {
    public boolean isActive;
    public boolean isPinching;
    public Float lastSpan;
    public MotionEvent.PointerProperties pointerPropsA;
    public MotionEvent.PointerProperties pointerPropsB;
    public MotionEvent.PointerCoords pointerCoordsA;
    public MotionEvent.PointerCoords pointerCoordsB;
    public long startTime;
    public long endTime;
    public final CoroutineScope scope;
    public long center = 0L;

    public PinchGestureState() {
        this.scope = c0_2.c(n_2.a.plus(c0_2.f()));
    }

    /**
     * Half the span is 100 times factor, so factor 1.5 with center (500, 300) gives (350, 300) and
     * (650, 300), each packed and wrapped in b2.b_2; with center left at 0 the points are (-150,
     * 0) and (150, 0).
     */
    public final kotlin.Pair computePointerPair(float factor) {
        final float halfSpan = 200.0f * factor / 2.0f;
        final float leftX = Float.intBitsToFloat((int)(this.center >> 32)) - halfSpan;
        final float leftY = Float.intBitsToFloat((int)(this.center & 0xFFFFFFFFL));
        // Offsets are packed as x in the high 32 bits and y in the low 32 bits
        final long pack = Float.floatToRawIntBits(leftY) & 0xFFFFFFFFL | (long) Float.floatToRawIntBits(leftX) << 32;
        final float rightX = Float.intBitsToFloat((int)(this.center >> 32)) + halfSpan;
        final float rightY = Float.intBitsToFloat((int)(this.center & 0xFFFFFFFFL));
        final long pack2 = Float.floatToRawIntBits(rightY) & 0xFFFFFFFFL | (long) Float.floatToRawIntBits(rightX) << 32;
        return new kotlin.Pair(new b2.b_2(pack), new b2.b_2(pack2));
    }
}
