/**
 * Stand-in name for com.elvishew.xlog.printer.file.naming.FileNameGenerator as the app's FileLogger
 * calls it (the file name from the time alone).
 */
package filename;

public interface LogFileNaming {
    String generateFileName(long timestamp);

    boolean isFileNameChangeable();
}
