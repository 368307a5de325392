package app.ui.home;

import i1.i1_2;

/** The PIN pad's state: the step ([PinStep]), the digits typed so far, and the first PIN while it is confirmed. */
public final class PinEntryState {
    public final i1_2 step;
    public String firstPin;
    public final i1_2 input;

    /**
     * firstPin is a plain field apart from input, so setting one does not update the other.
     */
    public PinEntryState() {
        this.firstPin = "";
        Object keyboardKey = PinStep.Enter;
        i1_2 composeState = i1.b_2.x(keyboardKey);
        this.step = composeState;
        i1_2 str = i1.b_2.x("");
        this.input = str;
    }
}
