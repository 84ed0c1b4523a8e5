/*
 * Runs on its own thread and takes queued log entries one at a time, appending each through
 * FileLogger.appendLog so file writes never overlap. FileLogger.println reads and sets started to
 * start the thread once. An interrupt clears started, so the next println starts a fresh thread.
 */
package app.logging;

import java.util.concurrent.LinkedBlockingQueue;

public final  class AsyncLogWorker implements Runnable {
    public final FileLogger fileLogger;
    public final  LinkedBlockingQueue queue;
    /**
     * Read and written under this worker's lock by FileLogger.println and by run.
     */
    public volatile  boolean started;


    public  AsyncLogWorker(FileLogger fileLogger) {
        this.fileLogger = fileLogger;
        this.queue = new LinkedBlockingQueue();
    }

    @Override
    public final void run() {
        try {
            while (true) {
                // Blocks until an entry arrives.
                final LogEntry logEntry = (LogEntry)this.queue.take();
                if (logEntry == null){return;}
                FileLogger.appendLog(
                        this.fileLogger,
                        logEntry.timestamp,
                        logEntry.level,
                        logEntry.tag,
                        logEntry.message);
            }
        } catch (InterruptedException ex) {
            ex.printStackTrace();
            // Clearing the flag lets the next println start a new thread for the entries still
            // queued.
            synchronized (this) {
                this.started = false;
            }
        }
    }
}
