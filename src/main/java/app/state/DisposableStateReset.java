package app.state;

import app.loading.progress.CursorController;

import i1.h0_2;

public final class DisposableStateReset implements h0_2 {
    public final int variant;
    public final CursorController owner;

    public DisposableStateReset(CursorController owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        // Variant 0 sets suppressed back to false, undoing StateLoadingCoroutine variant 0. Other
        // variants set visible and cursorVisible to false.
        switch (this.variant) {
            case 0:
                this.owner.getSuppressed().setValue(Boolean.FALSE);
                break;
            default:
                CursorController owner = this.owner;
                owner.getVisible().setValue(Boolean.FALSE);
                owner.getCursorVisible().i(null, Boolean.FALSE);
                break;
        }
    }
}
