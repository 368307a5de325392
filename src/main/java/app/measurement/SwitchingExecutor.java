package app.measurement;

import java.util.concurrent.Executor;

import app.tasks.TaskDispatcher;

/**
 * Executor whose behaviour is fixed by the mode given at construction; MeasurementApi always
 * passes 0, so manager callbacks run on the delivering thread.
 */
public final class SwitchingExecutor implements Executor {
    public final int mode;

    public SwitchingExecutor(int i) {
        this.mode = i;
    }

    private final void dispatch(Runnable runnable) {
    }

    // Mode 0 runs the task inline, mode 1 drops it, any other mode hands it to the shared task executor.
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                return;
            default:
                TaskDispatcher.getInstance().delegate.ioExecutor.execute(runnable);
                return;
        }
    }
}
