/*
 * Writes log entries to text files in one directory. println stamps the time and queues an entry,
 * starting the worker thread on first use, and the worker passes each entry to appendLog.
 * appendLog reopens the file when needed, may delete old files, and moves an oversized file to a
 * ".bak" sibling. It then appends one flattened line and flushes. The open file and its name live
 * in the shared LogFileWriter between calls.
 */
package app.logging;

import common.CodeHelpers;

import writer.LogFileWriter;

import java.io.BufferedWriter;
import java.io.File;

import app.core.AppHelper;
import app.core.LogPrinter;

import backup.BackupConfig;

import codebook.dao.OtpDao;

import filename.LogFileNaming;

import com.elvishew.xlog.flattener.Flattener2;

import com.elvishew.xlog.internal.Platform;

public final class FileLogger implements LogPrinter {
    public final String logDirectory;
    public final LogFileNaming fileNameStrategy;
    public final BackupConfig backupStrategy;
    public final AppHelper  cleanStrategy;
    public final Flattener2 flattener;
    public final LogFileWriter writer;
    public volatile AsyncLogWorker  worker;

    /**
     * Copies the settings out of the given holder and creates the directory with any missing
     * parents; the worker is made here but starts only on the first println.
     */
    public FileLogger(final OtpDao otpDao) {
        this.logDirectory = (String) otpDao.folderPath;
        this.fileNameStrategy = (LogFileNaming) otpDao.fileNameStrategy;
        this.backupStrategy = (BackupConfig) otpDao.backupStrategy;
        this.cleanStrategy = (AppHelper) otpDao.cleanStrategy;
        this.flattener = (Flattener2) otpDao.flattener;
        this.writer = (LogFileWriter) otpDao.writer;
        this.worker=new AsyncLogWorker(this);
        final File file = new File(this.logDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }
    }


    public static void appendLog(final FileLogger fileLogger, final long timestamp,
                                  final int level,
                                  final String tag,
                                  final String message){


        BufferedWriter bufferedWriter = (BufferedWriter) fileLogger.writer.bufferedWriter;
        // A writer whose file was deleted from disk counts as closed and is reopened.
        boolean writerOpen = bufferedWriter != null && ((File) fileLogger.writer.file).exists();

        LogFileNaming fileNameStrategy =fileLogger.fileNameStrategy;

        String  fileName = (String) fileLogger.writer.fileName;

        String logDirectory =fileLogger.logDirectory;


        File file;
        File backupFile;
        String name;
        // The file name is recomputed when none is open, the writer or its file is gone, or the
        // generator asks.
        if (fileName == null || (!writerOpen) || fileNameStrategy.isFileNameChangeable() ) {

            name = fileNameStrategy.generateFileName(System.currentTimeMillis());
            // A blank name drops this entry with a warning.
            if (name == null || name.trim().length() == 0) {
                Platform.get().warn("File name should not be empty, ignore log: " + message);
                return;
            }
            // With the same name and an open writer the current file is kept; otherwise the writer
            // is closed before cleanup and reopening.
            if (!name.equals(fileName) || !writerOpen) {
                fileLogger.writer.close();
                file = new File(logDirectory);
                File[] fileFiles = file.listFiles();
                // listFiles returns null when the directory is missing or unreadable, and cleanup
                // is then skipped.
                if (fileFiles != null) {
                    for (File logFile : fileFiles) {
                        // Only cleanStrategy type 1 deletes files here. The scan covers every file in the
                        // directory, including ".bak" backups.
                        switch ( fileLogger.cleanStrategy.type) {
                            case 1:
                               // Type 1 removes log files last modified more than seven days ago
                               boolean fileIsReadyToBeDeleted = System.currentTimeMillis() - logFile.lastModified() > 604800000L;
                               if (fileIsReadyToBeDeleted){
                                   logFile.delete();
                               }

                                break;
                        }
                    }
                }

                // If the file cannot be opened, the entry is lost.
                if (!(fileLogger.writer.open( new File(logDirectory, name)))) {
                    return;
                } else {
                    fileName = name;
                }
            }
        }
        file =
                (File) fileLogger.writer.file;
        // Backup happens only when the length is strictly over maxSize.
        boolean shouldBackup = file.length() > fileLogger.backupStrategy.strategy.maxSize;
        if (shouldBackup) {
            fileLogger.writer.close();
            name = file.getName();
            // An older backup is deleted first, so only one ".bak" is kept and the rename has a
            // free target; "log" becomes "log.bak" and a new "log" is opened.
            backupFile = new File(file.getParent(), CodeHelpers.concat(name, ".bak"));
            if (backupFile.exists()) {
                backupFile.delete();
            }
            file.renameTo(new File(file.getParent(), CodeHelpers.concat(name, ".bak")));
            // Reopens under the current name, which now starts empty.
            if (!( fileLogger.writer.open(new File(logDirectory, fileName)))){
                return;
            }
        }
        CharSequence flattened =
                fileLogger.flattener.flatten(
                        timestamp,
                        level,
                        tag,
                        message);

        String line = flattened.toString();
        // Write errors are reported through Platform and the entry is lost; nothing is rethrown to
        // the worker.
        try {

            bufferedWriter =
                    (BufferedWriter) fileLogger.writer.bufferedWriter;
            bufferedWriter.write(line);
            ((BufferedWriter) fileLogger.writer.bufferedWriter).newLine();


            ((BufferedWriter) fileLogger.writer.bufferedWriter).flush();

        } catch (Exception e) {
            Platform.get().error("append log failed: " + e.getMessage());
        }
    }


    @Override
    public final void println(final int level, final String tag, final String message) {
        // The time is taken at the call, so waiting in the queue does not shift the logged time.
        final long currentTimeMillis = System.currentTimeMillis();

        boolean started;
        synchronized (worker) {
            started = worker.started;
        }
        if (!started) {
            AsyncLogWorker lock = this.worker;
            synchronized (lock) {
                // Checked again under the lock so two racing calls start only one thread.
                if (!lock.started) {
                    new Thread(lock).start();
                    lock.started = true;
                }
            }
        }

        final
        LogEntry logEntry;
        LogEntry entry = new LogEntry();
        entry.timestamp = currentTimeMillis;
        entry.level = level;
        entry.tag = tag;
        entry.message = message;
        logEntry = entry;

        try {
            // The queue is unbounded, so put does not wait for space; an interrupt drops this
            // entry.
            worker.queue.put(logEntry);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
