/** Stand-in name for com.elvishew.xlog.printer.file.naming.DateFileNameGenerator (one file per day). */
package filename;

import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

public class DateFileNaming extends DateFileNameGenerator implements LogFileNaming {
    public final int kind;
    /** The per-thread date format; the real generator keeps its own. */
    public Object delegate;

    public DateFileNaming(int kind) {
        this.kind = kind;
    }

    @Override
    public String generateFileName(long timestamp) {
        return generateFileName(0, timestamp);
    }

    @Override
    public boolean isFileNameChangeable() {
        return super.isFileNameChangeable();
    }
}
