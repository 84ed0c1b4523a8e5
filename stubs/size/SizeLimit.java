/** Stand-in name for com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy(maxSize). */
package size;

import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy;

public class SizeLimit extends FileSizeBackupStrategy {
    public final long maxSize;

    public SizeLimit(long maxSize) {
        super(maxSize);
        this.maxSize = maxSize;
    }
}
