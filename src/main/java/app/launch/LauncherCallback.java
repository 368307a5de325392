/*
 * Forwards launch input to the ScopeHolder in a shared LauncherHolder. The holder is read on each
 * call, so a launcher attached later is used, and calling before one is set throws
 * IllegalStateException.
 */
package app.launch;

import launcher.ScopeHolder;

import spec.ElementSpec;

public final class LauncherCallback extends ElementSpec {
    public final LauncherHolder launcher;

    public LauncherCallback(LauncherHolder launcher) {
        super(15);
        this.launcher = launcher;
    }

    @Override
    public final void launch(Object obj) {
        ScopeHolder holder = launcher.value;
        if (holder == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        holder.launch(obj);
    }
}
