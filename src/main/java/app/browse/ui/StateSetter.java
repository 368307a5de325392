package app.browse.ui;

import java.util.List;

import i1.MutableState;
import i1.State;
import kp.a_2;
import kp.k_2;
import app.ui9.Unit;

/**
 * No-argument action over a single MutableState, with the kind selecting among 29 numbered
 * branches (0 to 28) plus a default. Most branches write TRUE, FALSE or null into the state, or
 * flip the Boolean it holds; these writing branches return Unit. The remaining branches only read:
 * they return the stored value as a List or a Boolean, call a stored a_2 and return its result, or
 * wrap a stored k_2 in i0.g_2 or j0.f_2.
 */
public final class StateSetter implements a_2 {
    public final int kind;
    public final MutableState state;

    public StateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds that write FALSE are 0, 3, 8, 10, 12, 17, 18, 20, 22, 26 and every unlisted value.
        // Kinds that write TRUE are 1, 2, 7, 13, 19, 21 and 28. Kinds 4 and 14 write null.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
                
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
                
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
                
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
                
            case 4:
                this.state.setValue(null);
                return Unit.INSTANCE;
                
            case 5:
                // Kinds 5, 6 and 25 read and then write, so true becomes false and false becomes
                // true; a null value makes the unboxing throw NullPointerException.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
                
            case 6:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
                
            case 7:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
                
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
                
            case 9:
                // Kinds 9 and 11 expect the state to hold a k_2 and return it wrapped without
                // writing the state; any other stored type fails the cast.
                return new i0.g_2((k_2) this.state.getValue());
                
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
                
            case 11:
                return new j0.f_2((k_2) this.state.getValue());
                
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
                
            case 13:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
                
            case 14:
                this.state.setValue(null);
                return Unit.INSTANCE;
                
            case 15:
                // Kinds 15 and 16 expect the state to hold an a_2 and call it. Kind 16 casts the
                // result to Boolean and throws NullPointerException if that result is null.
                return (k0.u_2) ((a_2) this.state.getValue()).invoke();
                
            case 16: {
                Boolean result = (Boolean) ((a_2) this.state.getValue()).invoke();
                result.getClass();
                return result;
            }
                
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
                
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
                
            case 19:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
                
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
                
            case 21:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
                
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
                
            case 23: {
                State $this$rememberState$delegate = this.state;
                // Only kind 23 tolerates a null state reference, returning null in that case.
                // Otherwise it returns the stored value cast to List, as kind 27 does without the
                // null check.
                return $this$rememberState$delegate != null ? (List) $this$rememberState$delegate.getValue() : null;
            }
                
            case 24: {
                // The stored Boolean is returned unchanged, but the unboxing call makes a null
                // value throw instead of being returned.
                Boolean value = (Boolean) this.state.getValue();
                value.booleanValue();
                return value;
            }
                
            case 25:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
                
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
                
            case 27:
                return (List) this.state.getValue();
                
            case 28:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
                
            // Any kind outside 0 to 28, including negative values, lands here and writes FALSE
            // like kind 0.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
