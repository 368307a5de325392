package app.browser3;

public enum FocusState {
    KEY_EVENT_ACTION_DOWN,
    KEY_EVENT_ACTION_UP,
    KEY_EVENT_ACTION_MULTIPLE,
    UNRECOGNIZED,
}
