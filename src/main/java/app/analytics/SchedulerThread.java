/*
 * Thread owned by a TaskScheduler that drains a BlockingQueue of QueuedTask items. It must acquire
 * the scheduler's threadSemaphore before running any work. When the queue is empty it waits on its
 * own lock for up to 30 seconds, then exits if the queue is still empty. terminate() releases the
 * semaphore, notifies waiters on the scheduler's threadLock and clears the workerThread or
 * networkThread slot that refers to this thread.
 */
package app.analytics;

import java.util.concurrent.BlockingQueue;

public final class SchedulerThread extends Thread {
    public final TaskScheduler scheduler;
    /**
     * Read and written only under the scheduler's threadLock, so terminate() runs its body at most
     * once even though run() can call it twice.
     */
    public boolean finished = false;
    /**
     * The monitor this thread waits on while idle.
     */
    public final Object lock = new Object();
    public final BlockingQueue queue;

    public SchedulerThread(TaskScheduler taskScheduler, String name, BlockingQueue blockingQueue) {
        this.scheduler = taskScheduler;
        com.bumptech.glide.d.m(blockingQueue);
        this.queue = blockingQueue;
        setName(name);
    }

    public final void terminate() {
        Object threadLock = this.scheduler.threadLock;
        synchronized (threadLock) {
            // The early-return path in run() and its finally block both call terminate(), and this
            // guard turns the second call into a no-op.
            if (!this.finished) {
                // Releasing the permit lets another scheduler thread get past acquire() at the
                // start of its run().
                this.scheduler.threadSemaphore.release();
                this.scheduler.threadLock.notifyAll();
                TaskScheduler taskScheduler = this.scheduler;
                // Clears only the slot that points at this thread, so the scheduler stops
                // referring to a thread that is exiting.
                if (this == taskScheduler.workerThread) {
                    taskScheduler.workerThread = null;
                } else if (this == taskScheduler.networkThread) {
                    taskScheduler.networkThread = null;
                } else {
                    AppLogger appLogger = ((MeasurementApp) taskScheduler.app).logger;
                    MeasurementApp.checkInitialized(appLogger);
                    appLogger.errors.log("Current scheduler thread is neither worker nor network");
                }
                this.finished = true;
            }
        }
    }

    public final void handleInterrupt(InterruptedException interruptedException) {
        AppLogger appLogger = ((MeasurementApp) this.scheduler.app).logger;
        MeasurementApp.checkInitialized(appLogger);
        // String.valueOf turns a null name into "null" instead of throwing.
        String message = String.valueOf(getName()).concat(" was interrupted");
        appLogger.warnings.logWithValue(interruptedException, message);
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // An interrupt while waiting for the permit is logged and the acquire is retried, so the
        // thread never runs without a permit.
        while (!acquired) {
            try {
                this.scheduler.threadSemaphore.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                handleInterrupt(e);
            }
        }
        try {
            // Keeps the starting priority so that high-priority tasks run at it and not at
            // background priority.
            int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                QueuedTask task = (QueuedTask) this.queue.poll();
                if (task != null) {
                    // Tasks that are not high priority run at background priority (10)
                    android.os.Process.setThreadPriority(true != task.highPriority ? 10 : threadPriority);
                    task.run();
                } else {
                    // Idle threads wait up to 30 seconds for new work before exiting
                    synchronized (this.lock) {
                        // Checks the queue again under the lock and waits only if it is still
                        // empty.
                        if (this.queue.peek() == null) {
                            this.scheduler.getClass();
                            try {
                                // The wait can end early on notify or a spurious wakeup, and the
                                // loop then polls again.
                                this.lock.wait(30000L);
                            } catch (InterruptedException e) {
                                handleInterrupt(e);
                            }
                        }
                    }
                    Object threadLock = this.scheduler.threadLock;
                    synchronized (threadLock) {
                        // The empty check and terminate() happen inside one threadLock block, so
                        // no other holder of threadLock can act between them.
                        if (this.queue.peek() == null) {
                            terminate();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Runs terminate() even when a task throws, so the permit is released and the thread's
            // slot is cleared.
            terminate();
        }
    }
}
