package app.browser3;

public enum KeyboardAction {
    SHOW,
    HIDE,
    SEND,
    UNRECOGNIZED,
}
