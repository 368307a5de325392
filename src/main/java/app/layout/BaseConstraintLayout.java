/*
 * Abstract ConstraintLayout base that also implements LayoutHost.
 */
package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import runtime.LayoutHost;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutHost {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseConstraintLayout(android.content.Context context) {
        // A null AttributeSet means this constructor applies no XML attributes.
        super(context, (android.util.AttributeSet) null);
    }
}
