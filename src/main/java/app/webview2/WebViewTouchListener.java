/*
 * A touch listener for a TabWebView. On ACTION_DOWN it logs focus and input-method state, requests
 * focus if the view lacks it, and restarts input if the input method is active for the tab. On
 * ACTION_UP it dispatches onClickEvent on the tab's inner tab. It always returns false, so the
 * view still handles each touch itself.
 */
package app.webview2;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.core.Logger2;
import app.core2.LogState;
import app.events.TabEventCallback;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class WebViewTouchListener implements View.OnTouchListener {
    public final InputMethodManager inputMethodManager;
    public final TabWebView tab;

    public WebViewTouchListener(InputMethodManager inputMethodManager, TabWebView tabWebView) {
        this.inputMethodManager = inputMethodManager;
        this.tab = tabWebView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN and action 1 is ACTION_UP; other actions, such as ACTION_MOVE,
        // reach neither branch.
        if (motionEvent.getAction() == 0) {
            // hasFocus is read before requestFocus, so the log shows the state before this touch.
            boolean hasFocus = view.hasFocus();
            // The active check is made against the tab, but restartInput below is called on the
            // touched view.
            boolean isActive = this.inputMethodManager.isActive(this.tab);
            Object logState = LogState.INSTANCE;
            StringBuilder stringBuilder = new StringBuilder("MotionEvent.ACTION_DOWN: hasFocus: ");
            stringBuilder.append(hasFocus);
            stringBuilder.append(" | IME active: ");
            stringBuilder.append(isActive);
            Logger2.d("TabWebView", stringBuilder.toString(), null);
            if (!hasFocus) {
                view.requestFocus();
            }
            if (isActive) {
                try {
                    this.inputMethodManager.restartInput(view);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
        if (motionEvent.getAction() == 1) {
            this.tab.tab.dispatchEvent("onClickEvent", new TabEventCallback(25));
        }
        return false;
    }
}
