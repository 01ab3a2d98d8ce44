package worker;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Tasks queued for one background thread, which drains them one at a time until none is left.
 */
public class TaskWorker {
    private final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();

    /** Runs the next queued task; false when the queue is empty. */
    public boolean processNextTask() throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Runnable task = tasks.poll();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
