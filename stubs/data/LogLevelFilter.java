/** Stand-in name for xLog's SimpleWriter as the file printer's writer. */
package data;

import writer.LogFileWriter;

public class LogLevelFilter extends LogFileWriter {
    public final int kind;

    public LogLevelFilter(int kind) {
        this.kind = kind;
    }
}
