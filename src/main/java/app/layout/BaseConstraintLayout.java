package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import runtime.LayoutHost;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutHost {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseConstraintLayout() {
        super((android.content.Context) null, (android.util.AttributeSet) null);
    }
}
