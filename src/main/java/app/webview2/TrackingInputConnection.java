/*
 * An input connection on a TabWebView that calls a FirstCommitCallback the first time text is
 * committed. Every commit, including the first, still goes on to the base class.
 */
package app.webview2;

import android.view.inputmethod.BaseInputConnection;

public final class TrackingInputConnection extends BaseInputConnection {
    public final FirstCommitCallback onFirstCommit;
    public boolean committed;

    public TrackingInputConnection(TabWebView view, FirstCommitCallback function0) {
        // The false argument is BaseInputConnection's fullEditor flag.
        super(view, false);
        this.onFirstCommit = function0;
    }

    // Notifies the callback once, on the first committed text.
    @Override
    public final boolean commitText(CharSequence charSequence, int i) {
        // committed is set but never cleared, so the callback runs at most once per connection.
        if (!this.committed) {
            this.committed = true;
            this.onFirstCommit.invoke();
        }
        return super.commitText(charSequence, i);
    }
}
