/*
 * Turns a platform editor action on a TextView into one of the callbacks in a KeyboardActions set,
 * always passing it the stored EmptyModifierHolder. The id is first mapped to an internal code
 * from 1 to 7. That code then picks onGo, onDone, onSend or onDefault, or no callback at all for
 * codes 3 and 5.
 */
package app.compose4;

import android.view.KeyEvent;
import android.widget.TextView;

import app.callbacks.KeyboardActions;
import kp.k_2;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final KeyboardActions actions;
    public final EmptyModifierHolder sharedHandler;

    public EditorActionListener(KeyboardActions actions, EmptyModifierHolder sharedHandler) {
        this.actions = actions;
        this.sharedHandler = sharedHandler;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Map the platform editor action id to the internal IME action code.
        int imeAction;
        // Mapping: 0 becomes 1; 2, 3 and 4 keep their value; 5 becomes 6; 7 becomes 5. Every other
        // id, including 1 and 6, becomes 7. For example, actionId 5 ends up calling onDone.
        if (actionId != 0) {
            if (actionId != 2) {
                if (actionId != 3) {
                    if (actionId != 4) {
                        if (actionId != 5) {
                            if (actionId != 7) {
                                imeAction = 7;
                            } else {
                                imeAction = 5;
                            }
                        } else {
                            imeAction = 6;
                        }
                    } else {
                        imeAction = 4;
                    }
                } else {
                    imeAction = 3;
                }
            } else {
                imeAction = 2;
            }
        } else {
            imeAction = 1;
        }

        KeyboardActions actions = this.actions;
        EmptyModifierHolder handler = this.sharedHandler;
        k_2 cb;
        if(imeAction == 2) {
            cb = actions.onGo;
            if(cb != null) {
                cb.invoke(handler);
                return true;
            }
        } else if(imeAction == 6) {
            cb = actions.onDone;
            if(cb != null) {
                cb.invoke(handler);
                return true;
            }
        } else {
            if(imeAction == 3) {
                // Codes 3 and 5 only dereference actions, which throws NullPointerException if it
                // is null. They report the action as handled without calling anything.
                actions.getClass();
                return true;
            }

            if(imeAction == 7) {
                cb = actions.onDefault;
                if(cb != null) {
                    cb.invoke(handler);
                    return true;
                }
            } else if(imeAction == 4) {
                cb = actions.onSend;
                if(cb != null) {
                    cb.invoke(handler);
                    return true;
                }
            } else {
                if(imeAction == 5) {
                    actions.getClass();
                    return true;
                }

                if(imeAction != 1) {
                    return false;
                }

                cb = actions.onDefault;
                if(cb != null) {
                    cb.invoke(handler);
                }
            }
        }

        // The mapped code is always between 1 and 7, so every path ends in true. This includes a
        // matched code whose callback is null.
        return true;
    }
}
