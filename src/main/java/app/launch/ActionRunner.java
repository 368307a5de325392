/*
 * Runs a fixed disable action on a ys_2 target chosen by kind. Kind 0 treats the target as a
 * DeferredTrigger and switches off its BackHandler and NavigationDelegate directly. Any other kind
 * asks a BackCallbackHandler to do the same through dispatchEnabled(false), which may first clear
 * a finished job.
 */
package app.launch;

import com.google.android.gms.internal.ads.ys_2;

import back.BackHandler;

import context.RunnerContext;

import app.navigation.NavigationDelegate;

public final class ActionRunner {
    public final int kind;
    public final ys_2 target;

    public ActionRunner(RunnerContext context, ys_2 target, int kind) { this.kind = kind; this.target = target; }

    public final void run() {
        switch (kind) {
            case 0: {
                DeferredTrigger dt = (DeferredTrigger) target;
                BackHandler handler = (BackHandler) dt.a;
                handler.setEnabled(false);
                NavigationDelegate delegate = (NavigationDelegate) dt.b;
                delegate.setEnabled(false);
                return;
            }
            default:
                BackCallbackHandler handler = (BackCallbackHandler) target;
                handler.dispatchEnabled(false);
                return;
        }
    }
}
