/*
 * Checks whether a CursorController's cursor lies inside a rectangle held in one ValueHolder,
 * keeps the yes-or-no answer in a second holder and calls onChange when that answer flips. kind
 * selects the point: 0 shifts the cursor by the packed offset, and 1 uses the raw cursor. invoke
 * builds a fresh instance through create and runs its invokeSuspend at once, and both branches
 * return Unit.
 */
package app.ui.actions;

import app.core2.BoundingBox;

import app.loading.progress.CursorController;

import app.ui9.UiHelpersKt;

import kotlin.Unit;

import kp.k_2;

import kp.n_2;

import composition.ValueHolder;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import intrinsics.SuspendState;

import ap.i_2;

public final class VisibilityCoroutine extends i_2 implements n_2 {

    public final int kind;
    public final CursorController source;
    /**
     * Read as a BoundingBox for every edge test. A value of another type throws
     * ClassCastException.
     */
    public final ValueHolder bounds;
    /**
     * Holds the last computed Boolean. It must hold a non-null Boolean before the first run,
     * because it is unboxed for the comparison.
     */
    public final ValueHolder visibility;
    /**
     * Called with the new Boolean only after visibility has been updated, so a callback reading
     * that holder sees the new value.
     */
    public final k_2 onChange;

    public VisibilityCoroutine(CursorController source, ValueHolder s1, ValueHolder s2, k_2 callback, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.source = source;
        bounds = s1;
        visibility = s2;
        onChange = callback;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        switch (kind) {
            case 0:
                return new VisibilityCoroutine(source, bounds, visibility, onChange, completion, 0);
            default:
                return new VisibilityCoroutine(source, bounds, visibility, onChange, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (kind) {
            case 0:
                VisibilityCoroutine child = (VisibilityCoroutine) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                child.invokeSuspend(unit);
                return unit;
            default:
                VisibilityCoroutine child1 = (VisibilityCoroutine) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit1 = Unit.INSTANCE;
                child1.invokeSuspend(unit1);
                return unit1;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit;
        BoundingBox box;
        switch (kind) {
            case 0:
                SuspendState singletons = SuspendState.COROUTINE_SUSPENDED;
                UiHelpersKt.unwrapAndThrow(result);
                // offset packs the x shift in the high 32 bits and the y shift in the low 32 bits
                float cx = source.cursorX.floatValue();
                // The shift by 32 keeps the upper word, and intBitsToFloat reinterprets those bits
                // as a float rather than converting the number.
                float ox = Float.intBitsToFloat((int) (source.offset >> 32));
                cx += ox;
                float cy = source.cursorY.floatValue();
                // The mask keeps the lower 32 bits, which are reinterpreted the same way to give
                // the y shift.
                float oy = Float.intBitsToFloat((int) (source.offset & 4294967295L));
                cy += oy;
                box = (BoundingBox) bounds.getValue();
                boolean fits = true;
                // Every test is inclusive, so edges count as inside. A NaN coordinate fails every
                // comparison and leaves fits false. Example: cursor (10, 5) with offset x 3.0 and
                // y -2.0 gives (13, 3), which lies inside a box from (0, 0) to (20, 4).
                boolean withinStartX = cx >= box.startX;
                if (!withinStartX || !(cx <= ((BoundingBox) bounds.getValue()).endX) || !(cy >= ((BoundingBox) bounds.getValue()).startY) || !(cy <= ((BoundingBox) bounds.getValue()).endY)) {
                    fits = false;
                }
                // The holder is written and onChange is called only when the answer changes, so
                // repeated runs with the same result stay silent.
                if (fits != ((Boolean) visibility.getValue()).booleanValue()) {
                    visibility.setValue(Boolean.valueOf(fits));
                    onChange.invoke(Boolean.valueOf(fits));
                }
                unit = Unit.INSTANCE;
                break;
            default:
                SuspendState singletons1 = SuspendState.COROUTINE_SUSPENDED;
                UiHelpersKt.unwrapAndThrow(result);
                // Kind 1 tests the raw cursor. The same cursor (10, 5) against that box gives
                // fits1 false, because 5 exceeds endY 4.
                float cx1 = source.cursorX.floatValue();
                float cy1 = source.cursorY.floatValue();
                boolean fits1 = true;
                boolean withinStartX1 = cx1 >= ((BoundingBox) bounds.getValue()).startX;
                if (!withinStartX1 || !(cx1 <= ((BoundingBox) bounds.getValue()).endX) || !(cy1 >= ((BoundingBox) bounds.getValue()).startY) || !(cy1 <= ((BoundingBox) bounds.getValue()).endY)) {
                    fits1 = false;
                }
                if (fits1 != ((Boolean) visibility.getValue()).booleanValue()) {
                    visibility.setValue(Boolean.valueOf(fits1));
                    onChange.invoke(Boolean.valueOf(fits1));
                }
                unit = Unit.INSTANCE;
        }
        return unit;
    }
}
