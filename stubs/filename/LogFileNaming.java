/** Stand-in name for com.elvishew.xlog.printer.file.naming.FileNameGenerator (as the app's FileLogger calls it). */
package filename;

public interface LogFileNaming {
    /** FileNameGenerator.generateFileName. */
    String getLogTag(long timestamp);

    /** FileNameGenerator.isFileNameChangeable. */
    boolean shouldIgnoreLog();
}
