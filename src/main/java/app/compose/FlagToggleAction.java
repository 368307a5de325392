package app.compose;

import app.ui9.Unit;

import kp.a_2;

import prefs.AppPrefs;

/**
 * Wrapper that runs an action after writing a boolean preference: kind 0 clears one flag,
 * any other kind sets another.
 */
public final class FlagToggleAction implements a_2 {
    public final int kind;
    public final AppPrefs owner;
    public final a_2 action;

    public FlagToggleAction(AppPrefs owner, a_2 action, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The preference is written before the action runs, so the action already sees the new
        // value.
        switch (this.kind) {
            case 0: {
                final a_2 clickCallback = action;
                final AppPrefs appPrefs = owner;
                {
                    appPrefs.disableOnActionPref.set(false);
                    clickCallback.invoke();
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 (the keyboard prompt's "don't show again") is now
            // app.browser.ui2.KeyboardPromptDismissAction.
            default:
                return new app.browser.ui2.KeyboardPromptDismissAction(owner, action).invoke();
        }
    }
}
