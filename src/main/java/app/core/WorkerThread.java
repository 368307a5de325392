/*
 * Scheduler thread that drains a BlockingQueue of QueuedTasks. run first takes a permit from the
 * scheduler's semaphore, then polls tasks and sets its own priority for each one. When the queue
 * is empty it waits up to 30 seconds on lock, which wakeWaiters can cut short. If the queue is
 * still empty after that, it calls release, which returns the permit, notifies threadLock waiters
 * and clears whichever scheduler slot, worker or network, points at this thread.
 */
package app.core;

import android.os.Process;

import java.util.Queue;
import java.util.concurrent.BlockingQueue;

import validation.Checks;

public final class WorkerThread extends Thread {

    public final Scheduler scheduler;

    public final BlockingQueue queue;

    public final Object lock;

    /**
     * Guarded by threadLock, so the permit is returned and the slot cleared at most once even
     * though run calls release twice.
     */
    public boolean stopped;

    public WorkerThread(Scheduler scheduler, String name, BlockingQueue blockingQueue) {
        this.scheduler = scheduler;
        this.stopped = false;
        Checks.checkNotNull(blockingQueue);
        this.lock = new Object();
        this.queue = blockingQueue;
        setName(name);
    }

    /**
     * Cuts short the idle wait so the thread rechecks its queue.
     */
    public final void wakeWaiters() {
        Object lock = this.lock;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public final void release() {
        Scheduler scheduler = this.scheduler;
        synchronized (scheduler.threadLock) {
            if (!this.stopped) {
                scheduler.threadSemaphore.release();
                scheduler.threadLock.notifyAll();
                // Only the slot that still points at this thread is cleared; a thread in neither
                // slot is logged.
                if (this == scheduler.workerThread) {
                    scheduler.workerThread = null;
                } else if (this == scheduler.networkThread) {
                    scheduler.networkThread = null;
                } else {
                    ErrorLogger logger = ((AppMeasurementService) scheduler.target).logger;
                    AppMeasurementService.checkLoggerInitialized(logger);
                    logger.errorChannel.log("Current scheduler thread is neither worker nor network");
                }
                this.stopped = true;
            }
        }
    }

    @Override
    public final void run() {
        // Retries until a permit is held. Interruptions are logged and ignored, so no task runs
        // without a permit.
        int i = 0;
        while (i == 0) {
            try {
                this.scheduler.threadSemaphore.acquire();
                i = 1;
            } catch (InterruptedException e) {
                ErrorLogger logger = ((AppMeasurementService) this.scheduler.target).logger;
                AppMeasurementService.checkLoggerInitialized(logger);
                logger.warningChannel.logValue(e, String.valueOf(getName()).concat(" was interrupted"));
            }
        }
        try {
            // Priority at start, restored for tasks that keep priority.
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                BlockingQueue blockingQueue = this.queue;
                QueuedTask task = (QueuedTask) blockingQueue.poll();
                if (task == null) {
                    Object lock = this.lock;
                    synchronized (lock) {
                        // Rechecking inside the lock skips the wait when a task arrived after the
                        // poll.
                        if (blockingQueue.peek() == null) {
                            try {
                                lock.wait(30000);
                            } catch (InterruptedException e) {
                                ErrorLogger logger = ((AppMeasurementService) this.scheduler.target).logger;
                                AppMeasurementService.checkLoggerInitialized(logger);
                                logger.warningChannel.logValue(e, String.valueOf(getName()).concat(" was interrupted"));
                            }
                        }
                    }
                    Scheduler scheduler = this.scheduler;
                    // If a task arrived during the wait the loop continues; otherwise the thread
                    // gives up its permit and ends.
                    synchronized (scheduler.threadLock) {
                        Queue queue = this.queue;
                        if (queue.peek() == null) {
                            release();
                            return;
                        }
                    }
                } else {
                    // Tasks that don't keep the thread's priority run at background priority.
                    Process.setThreadPriority(!task.keepsPriority ? 10 : threadPriority);
                    task.run();
                }
            }
        } finally {
            // Also runs when a task throws, so the permit is returned on that path too.
            release();
        }
    }
}
