package app.compose;

import app.ui9.Unit;

import functions.ClickCallback;

import prefs.AppPrefs;

/**
 * Wrapper that runs an action after writing a boolean preference: kind 0 clears one flag,
 * any other kind sets another.
 */
public final class FlagToggleAction implements ClickCallback {
    public final int kind;
    public final AppPrefs owner;
    public final ClickCallback action;

    public FlagToggleAction(AppPrefs owner, ClickCallback action, int kind) {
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
                final ClickCallback clickCallback = action;
                final AppPrefs appPrefs = owner;
                {
                    appPrefs.disableOnActionPref.set(false);
                    clickCallback.invoke();
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 takes this path and sets enableOnActionPref.
            default: {
                final ClickCallback clickCallback2 = action;
                final AppPrefs appPrefs2 = owner;
                {
                    appPrefs2.enableOnActionPref.set(true);
                    clickCallback2.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
