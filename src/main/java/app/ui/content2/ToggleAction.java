/*
 * Implements a no-argument callback over one state holder, with $r8$classId picking the operation.
 * Kinds 0 to 5 invert a Boolean, and most other kinds write a fixed TRUE, FALSE or null. Kind 14
 * returns the held value as s2.z_2, and kind 27 returns the held number divided by 100 as a Float.
 * Writing kinds return e0_2.a, while 14 and 27 only read. Many kinds share identical bodies, so a
 * caller's behaviour rests only on the kind number it passes.
 */
package app.ui.content2;

import i1.a1;

import kp.a_2;

import uo.e0_2;

public final class ToggleAction implements a_2 {
    public final int $r8$classId;
    public final a1 $this$putBoolean$iv;

    /**
     * The kind must fit what the holder contains: kinds 0 to 5 need a Boolean, 14 an s2.z_2 and 27
     * a Number, or a cast or unboxing in invoke fails.
     */
    public ToggleAction(a1 mutableState, int i) {
        this.$r8$classId = i;
        this.$this$putBoolean$iv = mutableState;
    }

    @Override // kp.a_2
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Reads the current value and writes its negation, so two calls in a row restore
                // it, for example false, true, false.
                this.$this$putBoolean$iv.setValue(Boolean.valueOf(!((Boolean) this.$this$putBoolean$iv.getValue()).booleanValue()));
                return e0_2.a;
            case 1:
                this.$this$putBoolean$iv.setValue(Boolean.valueOf(!((Boolean) this.$this$putBoolean$iv.getValue()).booleanValue()));
                return e0_2.a;
            case 2:
                this.$this$putBoolean$iv.setValue(Boolean.valueOf(!((Boolean) this.$this$putBoolean$iv.getValue()).booleanValue()));
                return e0_2.a;
            case 3:
                this.$this$putBoolean$iv.setValue(Boolean.valueOf(!((Boolean) this.$this$putBoolean$iv.getValue()).booleanValue()));
                return e0_2.a;
            case 4:
                this.$this$putBoolean$iv.setValue(Boolean.valueOf(!((Boolean) this.$this$putBoolean$iv.getValue()).booleanValue()));
                return e0_2.a;
            case 5:
                this.$this$putBoolean$iv.setValue(Boolean.valueOf(!((Boolean) this.$this$putBoolean$iv.getValue()).booleanValue()));
                return e0_2.a;
            case 6:
                // From here on, each writing kind stores a constant no matter what is held: 6
                // writes TRUE and 7 writes FALSE.
                this.$this$putBoolean$iv.setValue(Boolean.TRUE);
                return e0_2.a;
            case 7:
                this.$this$putBoolean$iv.setValue(Boolean.FALSE);
                return e0_2.a;
            case 8:
                this.$this$putBoolean$iv.setValue(Boolean.TRUE);
                return e0_2.a;
            case 9:
                this.$this$putBoolean$iv.setValue(Boolean.FALSE);
                return e0_2.a;
            case 10:
                this.$this$putBoolean$iv.setValue(Boolean.TRUE);
                return e0_2.a;
            case 11:
                this.$this$putBoolean$iv.setValue(Boolean.FALSE);
                return e0_2.a;
            case 12:
                this.$this$putBoolean$iv.setValue(Boolean.FALSE);
                return e0_2.a;
            case 13:
                this.$this$putBoolean$iv.setValue(Boolean.FALSE);
                return e0_2.a;
            case 14:
                // Returns the held value itself instead of e0_2.a; a value of another type makes
                // the cast throw.
                return (s2.z_2) this.$this$putBoolean$iv.getValue();
            case 15:
                // The only kind that writes null to the holder.
                this.$this$putBoolean$iv.setValue(null);
                return e0_2.a;
            case 16:
                this.$this$putBoolean$iv.setValue(Boolean.FALSE);
                return e0_2.a;
            case 17:
                this.$this$putBoolean$iv.setValue(Boolean.FALSE);
                return e0_2.a;
            case 18:
                this.$this$putBoolean$iv.setValue(Boolean.TRUE);
                return e0_2.a;
            case 19:
                this.$this$putBoolean$iv.setValue(Boolean.FALSE);
                return e0_2.a;
            case 20:
                this.$this$putBoolean$iv.setValue(Boolean.TRUE);
                return e0_2.a;
            case 21:
                this.$this$putBoolean$iv.setValue(Boolean.FALSE);
                return e0_2.a;
            case 22:
                this.$this$putBoolean$iv.setValue(Boolean.TRUE);
                return e0_2.a;
            case 23:
                this.$this$putBoolean$iv.setValue(Boolean.FALSE);
                return e0_2.a;
            case 24:
                this.$this$putBoolean$iv.setValue(Boolean.FALSE);
                return e0_2.a;
            case 25:
                this.$this$putBoolean$iv.setValue(Boolean.FALSE);
                return e0_2.a;
            case 26:
                this.$this$putBoolean$iv.setValue(Boolean.FALSE);
                return e0_2.a;
            case 27:
                // Divides in float, since floatValue() is taken first: 75 gives 0.75 and 7 gives
                // 0.07, with no integer truncation.
                return Float.valueOf(((Number) this.$this$putBoolean$iv.getValue()).floatValue() / 100);
            case 28:
                this.$this$putBoolean$iv.setValue(Boolean.FALSE);
                return e0_2.a;
            default:
                // Any kind above 28 lands here and writes TRUE.
                this.$this$putBoolean$iv.setValue(Boolean.TRUE);
                return e0_2.a;
        }
    }
}
