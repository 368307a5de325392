/*
 * Clickable text span bound to a ClickTarget; a click only dereferences the target and throws
 * NullPointerException if it is null.
 */
package app.ui.text;

import android.text.style.ClickableSpan;
import android.view.View;

import app.dispatch3.ClickTarget;

public final class ScopeHolder extends ClickableSpan {
    public final ClickTarget target;

    public ScopeHolder(ClickTarget clickTarget) {
        this.target = clickTarget;
    }

    @Override
    public final void onClick(View view) {
        this.target.getClass();
    }
}
