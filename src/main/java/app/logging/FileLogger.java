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

import platform.PlatformLog;

/**
 * println only queues entries, and a single worker thread writes them to files under logDirectory.
 */
public final class FileLogger implements LogPrinter {
    public final String logDirectory;
    public final LogFileNaming nameFormatter;
    public final BackupConfig rotation;
    public final AppHelper  helper;
    public final Flattener2 formatter;
    public final LogFileWriter writerState;
    public volatile AsyncLogWorker  worker;

    /**
     * Each part is cast from otpDao's fields, so a field of the wrong type throws
     * ClassCastException here.
     */
    public FileLogger(final OtpDao otpDao) {
        this.logDirectory = (String) otpDao.folderPath;
        this.nameFormatter = (LogFileNaming) otpDao.fileNameStrategy;
        this.rotation = (BackupConfig) otpDao.backupStrategy;
        this.helper = (AppHelper) otpDao.cleanStrategy;
        this.formatter = (Flattener2) otpDao.flattener;
        this.writerState = (LogFileWriter) otpDao.writer;
        this.worker=new AsyncLogWorker(this);
        final File file = new File(this.logDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }
    }


    /**
     * Writes one entry. It may switch to another file, prune old files, or rotate the current file
     * first.
     */
    public static void appendLog(final FileLogger fileLogger, final long timestamp,
                                  final int level,
                                  final String tag,
                                  final String message){


        BufferedWriter bufferedWriter = (BufferedWriter) fileLogger.writerState.bufferedWriter;
        boolean bufferedWriterOutput = bufferedWriter != null && ((File) fileLogger.writerState.file).exists();

        LogFileNaming nameFormatter =fileLogger.nameFormatter;

        String  tagNew = (String) fileLogger.writerState.fileName;

        String logDirectory =fileLogger.logDirectory;


        File file;
        File logfile;
        String name;
        // The file name is recomputed when none is open, the writer or its file is gone, or the
        // formatter asks.
        if (tagNew == null || (!bufferedWriterOutput) || nameFormatter.isFileNameChangeable() ) {

            name = nameFormatter.generateFileName(System.currentTimeMillis());
            // A blank name drops this entry with a warning.
            if (name == null || name.trim().length() == 0) {
                PlatformLog.instance.warn("File name should not be empty, ignore log: " + message);
                return;
            }
            if (!name.equals(tagNew) || !bufferedWriterOutput) {
                fileLogger.writerState.close();
                file = new File(logDirectory);
                File[] fileFiles = file.listFiles();
                if (fileFiles != null) {
                    for (File fileFile2 : fileFiles) {
                        // Only helper type 1 deletes files here. The scan covers every file in the
                        // directory, including ".bak" backups.
                        switch ( fileLogger.helper.type) {
                            case 1:
                               // Type 1 removes log files last modified more than seven days ago
                               boolean fileIsReadyToBeDeleted = System.currentTimeMillis() - fileFile2.lastModified() > 604800000L;
                               if (fileIsReadyToBeDeleted){
                                   fileFile2.delete();
                               }

                                break;
                        }
                    }
                }

                // If the file cannot be opened, this entry is dropped.
                if (!(fileLogger.writerState.open( new File(logDirectory, name)))) {
                    return;
                } else {
                    tagNew = name;
                }
            }
        }
        file =
                (File) fileLogger.writerState.file;
        // The size is checked before writing, so a file can pass maxSize by one line.
        boolean shouldBackup = file.length() > fileLogger.rotation.strategy.maxSize;
        if (shouldBackup) {
            fileLogger.writerState.close();
            name = file.getName();
            // Only one backup is kept: an older ".bak" is deleted before the rename.
            logfile = new File(file.getParent(), CodeHelpers.concat(name, ".bak"));
            if (logfile.exists()) {
                logfile.delete();
            }
            file.renameTo(new File(file.getParent(), CodeHelpers.concat(name, ".bak")));
            if (!( fileLogger.writerState.open(new File(logDirectory, tagNew)))){
                return;
            }
        }
        CharSequence flattened =
                fileLogger.formatter.flatten(
                        timestamp,
                        level,
                        tag,
                        message);

        String line = flattened.toString();
        try {

            bufferedWriter =
                    (BufferedWriter) fileLogger.writerState.bufferedWriter;
            // The flush after each line leaves nothing held in the buffer. A failed write loses
            // only this entry.
            bufferedWriter.write(line);
            ((BufferedWriter) fileLogger.writerState.bufferedWriter).newLine();


            ((BufferedWriter) fileLogger.writerState.bufferedWriter).flush();

        } catch (Exception e) {
            PlatformLog.instance.error("append log failed: " + e.getMessage());
        }
    }


    @Override
    public final void println(final int i, final String str, final String str2) {
        final long currentTimeMillis = System.currentTimeMillis();

        boolean started;
        // The lock makes sure only one thread is started, even when several callers log at once.
        synchronized (worker) {
            started = worker.started;
        }
        if (!started) {
            AsyncLogWorker lock = this.worker;
            synchronized (lock) {
                if (!lock.started) {
                    new Thread(lock).start();
                    lock.started = true;
                }
            }
        }

        final
        LogEntry logEntry;
        LogEntry res = new LogEntry();
        res.timestamp = currentTimeMillis;
        res.level = i;
        res.tag = str;
        res.message = str2;
        logEntry = res;

        try {
            // The queue is unbounded, so put does not wait. If it is interrupted, the entry is
            // dropped.
            worker.queue.put(logEntry);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
