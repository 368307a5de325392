package app.ui.home;

import i1.i1_2;

public final class InputState {
    public final i1_2 keyState;
    public String text;
    public final i1_2 textState;

    /**
     * text is a plain field apart from textState, so setting one does not update the other.
     */
    public InputState() {
        this.text = "";
        Object keyboardKey = KeyboardKey.Enter;
        i1_2 composeState = i1.b_2.x(keyboardKey);
        this.keyState = composeState;
        i1_2 str = i1.b_2.x("");
        this.textState = str;
    }
}
