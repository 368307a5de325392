/*
 * Runs one of two speech actions chosen by kind. With 0 it clears the controller's result
 * callback. With any other value it flips listening, calling stopListening when listeningState
 * reads true and startListening otherwise.
 */
package app.compose4;

import app.core2.SpeechController;
import kp.a_2;
import app.ui9.Unit;

public final class ToggleLambda implements a_2 {
    public final int kind;
    public final SpeechController state;

    public ToggleLambda(SpeechController state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
        case 0:
            this.state.resultCallback = null;
            return Unit.INSTANCE;
        default:
            SpeechController state = this.state;
            // The state value is cast to Boolean and unboxed, so a null value throws
            // NullPointerException.
            if((Boolean) state.listeningState.getValue()) {
                state.stopListening();
            } else {
                state.startListening();
            }

            return Unit.INSTANCE;
        }
    }
}
