/** Stand-in name for androidx.room.TransactionExecutor (scheduleNext hands on to the real one). */
package app.data;

import androidx.room.TransactionExecutor;

import java.util.concurrent.Executor;

public class TaskTracker {
    public final TransactionExecutor executor;

    public TaskTracker(Executor executor) {
        this.executor = new TransactionExecutor(executor);
    }

    public void scheduleNext() {
        executor.scheduleNext();
    }
}
