/*
 * Adapts an argument-free callback into another callable whose return value depends on an integer
 * kind fixed at construction. Each call to invoke runs the wrapped callback exactly once. The
 * result is then either dropped and replaced by Unit, replaced by true, or turned into a float
 * kept between 0 and 1. Neither field changes after construction, so repeated calls on one
 * instance always behave the same way.
 */
package app.compose;

import app.ui9.Unit;

import kp.a_2;

/**
 * Wraps a callback. Most kinds run it and return Unit, kinds 7 and 8 run it and return true,
 * and kinds 9 and 10 return its numeric result clamped to the range 0..1.
 */
public final class ActionWrapper implements a_2 {
    /**
     * Selects the branch in invoke. Values no case matches, including negatives and anything above
     * 28, fall to the default branch.
     */
    public final int kind;
    /**
     * invoke reads this callback without a null check, so a null action is only noticed when
     * invoke runs: it throws NullPointerException there, not in the constructor.
     */
    public final a_2 action;

    /**
     * The kind is not checked here. Any int is accepted, and unknown values end up behaving like
     * the Unit-returning kinds.
     */
    public ActionWrapper(int i, a_2 clickCallback) {
        this.kind = i;
        this.action = clickCallback;
    }

    @Override
    public final Object invoke() {
        // There are twenty-nine explicit cases plus a default. Only kinds 7, 8, 9 and 10 differ
        // from the others, which all run the callback and return Unit.
        switch (this.kind) {
            case 0: {
                final a_2 clickCallback = action;
                {
                    // The callback's own return value is dropped, so callers of this kind only
                    // ever see Unit.
                    clickCallback.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 1: {
                final a_2 clickCallback2 = action;
                {
                    clickCallback2.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 2: {
                final a_2 clickCallback3 = action;
                {
                    clickCallback3.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 3: {
                final a_2 clickCallback4 = action;
                {
                    clickCallback4.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 4: {
                final a_2 clickCallback5 = action;
                {
                    clickCallback5.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 5: {
                final a_2 clickCallback6 = action;
                {
                    clickCallback6.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 6: {
                final a_2 clickCallback7 = action;
                {
                    clickCallback7.invoke();
                    return Unit.INSTANCE;
                }
            }
            // Kinds 7 and 8 also drop the callback's result but return Boolean.TRUE. A caller
            // reading the result as a Boolean therefore gets true whatever the callback returned.
            case 7: {
                final a_2 clickCallback8 = action;
                {
                    clickCallback8.invoke();
                    return Boolean.TRUE;
                }
            }
            case 8: {
                final a_2 clickCallback9 = action;
                {
                    clickCallback9.invoke();
                    return Boolean.TRUE;
                }
            }
            case 9: {
                final a_2 clickCallback10 = action;
                {
                    // The callback must return a Number such as an Integer, Float or Double. Any
                    // other type fails this cast with ClassCastException, and a null result throws
                    // NullPointerException at floatValue.
                    float floatValue = ((Number) clickCallback10.invoke()).floatValue();
                    float f = 0.0f;
                    // Negative values leave f at 0 and other values are copied: -0.25 gives 0, and
                    // 0.4 gives 0.4. Because the test is a negated less-than, a NaN result is also
                    // copied here.
                    if (!(floatValue < 0.0f)) {
                        f = floatValue;
                    }
                    // Caps the upper end: 1.7 becomes 1.0, while 1.0 itself is kept. NaN compares
                    // false here too, so it is returned as NaN.
                    if (f > 1.0f) {
                        f = 1.0f;
                    }
                    return Float.valueOf(f);
                }
            }
            case 10: {
                final a_2 clickCallback11 = action;
                {
                    // Same clamp as kind 9. A callback returning the Integer 3 gives 3.0f, which
                    // is capped to 1.0f; one returning -2 gives 0.0f.
                    float floatValue2 = ((Number) clickCallback11.invoke()).floatValue();
                    float f2 = 0.0f;
                    if (!(floatValue2 < 0.0f)) {
                        f2 = floatValue2;
                    }
                    if (f2 > 1.0f) {
                        f2 = 1.0f;
                    }
                    return Float.valueOf(f2);
                }
            }
            case 11: {
                final a_2 clickCallback12 = action;
                {
                    clickCallback12.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 12: {
                final a_2 clickCallback13 = action;
                {
                    clickCallback13.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 13: {
                final a_2 clickCallback14 = action;
                {
                    clickCallback14.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 14: {
                final a_2 clickCallback15 = action;
                {
                    clickCallback15.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 15: {
                final a_2 clickCallback16 = action;
                {
                    clickCallback16.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 16: {
                final a_2 clickCallback17 = action;
                {
                    clickCallback17.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 17: {
                final a_2 clickCallback18 = action;
                {
                    clickCallback18.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 18: {
                final a_2 clickCallback19 = action;
                {
                    clickCallback19.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 19: {
                final a_2 clickCallback20 = action;
                {
                    clickCallback20.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 20: {
                final a_2 clickCallback21 = action;
                {
                    clickCallback21.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 21: {
                final a_2 clickCallback22 = action;
                {
                    clickCallback22.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 22: {
                final a_2 clickCallback23 = action;
                {
                    clickCallback23.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 23: {
                final a_2 clickCallback24 = action;
                {
                    clickCallback24.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 24: {
                final a_2 clickCallback25 = action;
                {
                    clickCallback25.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 25: {
                final a_2 clickCallback26 = action;
                {
                    clickCallback26.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 26: {
                final a_2 clickCallback27 = action;
                {
                    clickCallback27.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 27: {
                final a_2 clickCallback28 = action;
                {
                    clickCallback28.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 28: {
                final a_2 clickCallback29 = action;
                {
                    clickCallback29.invoke();
                    return Unit.INSTANCE;
                }
            }
            // Reached for negative kinds and kinds above 28, and it behaves exactly like kind 0.
            default: {
                final a_2 clickCallback30 = action;
                {
                    clickCallback30.invoke();
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
