package app.actions;

import fs.v1_2;

import i1.h0_2;

/**
 * On dispose, calls b with null on target; every kind takes the same path.
 */
public final class DisposeHandler implements h0_2 {
    public final int kind;
    public final v1_2 target;

    public DisposeHandler(v1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
         switch (this.kind) {
             case 0: target.b(null); return;
             case 1: target.b(null); return;
             case 2: target.b(null); return;
             case 3: target.b(null); return;
             case 4: target.b(null); return;
             case 5: target.b(null); return;
         }
        target.b(null);
    }
}
