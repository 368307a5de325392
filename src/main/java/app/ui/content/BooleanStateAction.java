/*
 * Holds one state holder and, each time it is invoked, does one fixed write or read on it, chosen
 * by kind. The operations are: set false, set true, flip, set true only if currently false, set
 * false only if currently true, or return the value as a String. Kinds 1, 13, 19 and 20 return a
 * Boolean telling whether they wrote, kind 18 returns the held value, and every other kind returns
 * Unit. Kind and state are final, so an instance repeats the same action on every call.
 */
package app.ui.content;

import i1.a1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateAction implements Function0 {
    /**
     * Selects the switch branch; any value outside 0 to 28, negatives included, reaches the
     * default branch, which sets the state to false.
     */
    public final int kind;
    /**
     * Kinds that read the value cast it to Boolean, or to String for kind 18, so the holder must
     * contain that type; a null read where a Boolean is expected makes the unboxing throw
     * NullPointerException.
     */
    public final a1 state;

    public BooleanStateAction(a1 initialState, int initialKind) {
        this.kind = initialKind;
        this.state = initialState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 1: {
                // Raises the flag and reports whether it was lowered before
                boolean changed;
                if (!(Boolean) this.state.getValue()) {
                    this.state.setValue(true);
                    changed = true;
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(true);
                return Unit.INSTANCE;
            // Same test-and-set as kind 1: with the state false, the first call writes true and
            // returns true, and a second call finds true, writes nothing and returns false.
            case 13: {
                boolean changed;
                if (!(Boolean) this.state.getValue()) {
                    this.state.setValue(true);
                    changed = true;
                } else {
                    changed = false;
                }
                return changed;
            }
            case 14:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 18:
                // The only pure read: returns the held value without writing, and a non-String
                // value throws ClassCastException.
                return (String) this.state.getValue();
            case 19: {
                // Lowers the flag and reports whether it was raised before
                boolean changed;
                if ((Boolean) this.state.getValue()) {
                    this.state.setValue(false);
                    changed = true;
                } else {
                    changed = false;
                }
                return changed;
            }
            // Same as kind 19: true becomes false and the call returns true, while false is left
            // alone and the call returns false.
            case 20: {
                boolean changed;
                if ((Boolean) this.state.getValue()) {
                    this.state.setValue(false);
                    changed = true;
                } else {
                    changed = false;
                }
                return changed;
            }
            case 21:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 25:
                // Flips by a read followed by a separate write, so true becomes false and false
                // becomes true on each invoke; kinds 26 to 28 do the same.
                this.state.setValue(!(Boolean) this.state.getValue());
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(!(Boolean) this.state.getValue());
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(!(Boolean) this.state.getValue());
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(!(Boolean) this.state.getValue());
                return Unit.INSTANCE;
            default:
                this.state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
