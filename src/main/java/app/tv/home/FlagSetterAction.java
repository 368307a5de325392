/*
 * A no-argument action that writes a fixed value, chosen by kind, into one MutableState. Kinds 0,
 * 2, 6 to 8, 10 and 14 to 16 write false. Kinds 11 and 13, and any kind above 16 or below 0, write
 * true. Kinds 1 and 3 write the strings "incognito_button" and "home_header". Kinds 4, 5 and 12
 * write null, and kind 9 flips the current Boolean.
 */
package app.tv.home;

import app.ui9.Unit;
import kp.a_2;
import runtime.MutableState;

public final class FlagSetterAction implements a_2 {
    public final int kind;
    /**
     * The same field may receive Booleans, strings or null depending on kind, so the caller has to
     * pair kind with a state whose readers expect that type.
     */
    public final MutableState state;

    public FlagSetterAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue("incognito_button");
                break;
            case 2:
                this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                this.state.setValue("home_header");
                break;
            case 4:
                this.state.setValue(null);
                break;
            case 5:
                this.state.setValue(null);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                this.state.setValue(Boolean.FALSE);
                break;
            case 9: {
                MutableState state = this.state;
                // Kind 9 requires the state to already hold a non-null Boolean, since the cast
                // fails on other types and unboxing fails on null. Each call flips the value, from
                // true to false and back.
                state.setValue(!(Boolean) state.getValue());
                break;
            }
            case 10:
                this.state.setValue(Boolean.FALSE);
                break;
            case 11:
                this.state.setValue(Boolean.TRUE);
                break;
            case 12:
                this.state.setValue(null);
                break;
            case 13:
                this.state.setValue(Boolean.TRUE);
                break;
            case 14:
                this.state.setValue(Boolean.FALSE);
                break;
            case 15:
                this.state.setValue(Boolean.FALSE);
                break;
            case 16:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                this.state.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
