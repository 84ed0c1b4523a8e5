/** Stand-in name for com.elvishew.xlog.printer.file.writer.SimpleWriter, whose state the app's FileLogger reads directly. */
package writer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

/**
 * Offers only open and close, with no appendLog, unlike SimpleWriter; its fields are typed Object.
 */
public class LogFileWriter {
    public final int kind;
    public Object fileName;
    public Object file;
    public Object bufferedWriter;

    public LogFileWriter(int kind) {
        this.kind = kind;
    }

    public boolean open(File logFile) {
        fileName = logFile.getName();
        file = logFile;
        if (!logFile.exists()) {
            try {
                File parent = logFile.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                logFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                close();
                return false;
            }
        }
        try {
            bufferedWriter = new BufferedWriter(new FileWriter(logFile, true));
        } catch (Exception e) {
            e.printStackTrace();
            close();
            return false;
        }
        return true;
    }

    public boolean close() {
        if (bufferedWriter != null) {
            try {
                ((BufferedWriter) bufferedWriter).close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bufferedWriter = null;
        fileName = null;
        file = null;
        return true;
    }
}
