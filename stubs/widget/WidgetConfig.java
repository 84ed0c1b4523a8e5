/** Stand-in name for com.elvishew.xlog.printer.file.naming.DateFileNameGenerator (one file per day). */
package widget;

import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

import filename.LogFileNaming;

public class WidgetConfig extends DateFileNameGenerator implements LogFileNaming {
    public final int kind;
    /** The per-thread date format; the real generator keeps its own. */
    public Object delegate;

    public WidgetConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public String getLogTag(long timestamp) {
        return generateFileName(0, timestamp);
    }

    @Override
    public boolean shouldIgnoreLog() {
        return isFileNameChangeable();
    }
}
