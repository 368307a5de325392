/*
 * Sets a shared AtomicBoolean to true when run; the flag ends true for any type value, and
 * repeated runs change nothing further.
 */
package app.util;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SetFlagRunnable implements Runnable {
    public final int type;
    public final AtomicBoolean flag;


    public SetFlagRunnable(AtomicBoolean atomicBoolean, int type) {
        this.type = type;
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The atomic set is visible to other threads reading the flag.
                this.flag.set(true);
                break;
            default:
                this.flag.set(true);
                break;
        }
    }
}
