/*
 * A settings holder with fixed values: job bounds 4 and Integer.MAX_VALUE, scheduler limits 8 and
 * 10 or 20, and the default clock on. Each instance also creates its own executors, a States and a
 * d0 when constructed, and takes a shared dispatcher and singletons.
 */
package app.util;

import android.os.Build;

import com.google.android.gms.internal.play_billing.o1_2;

import fs.n0_2;

import apk.install.d0;

import java.util.concurrent.ExecutorService;

public final class Configuration2 {
    public final int maxJobs;
    public final int maxSchedulerLimit;
    public final int minJobs;
    public final int minSchedulerLimit;
    public final boolean useDefaultClock;
    /**
     * The two executors come from o1_2.g and differ only in the boolean flag.
     */
    public final ExecutorService ioExecutor = o1_2.g(false);
    public final ExecutorService backgroundExecutor = o1_2.g(true);
    public final States states = new States();
    public final kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = n0_2.b;
    public final DirectExecutor directExecutor = DirectExecutor.INSTANCE;
    public final States taskExecutor;
    public final States statesInstance = States.INSTANCE;
    public final d0 searchAction = new d0(10);


    public Configuration2(States builder) {
        this.minJobs = 4;
        this.maxJobs = Integer.MAX_VALUE;
        // API level 23 gets a limit of 10; all other levels get 20.
        this.maxSchedulerLimit = Build.VERSION.SDK_INT == 23 ? 10 : 20;
        this.minSchedulerLimit = 8;
        this.useDefaultClock = true;
        this.taskExecutor = new States();
    }
}
