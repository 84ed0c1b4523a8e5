/** Stand-in name for xLog's BackupStrategy wrapper around a FileSizeBackupStrategy. */
package backup;

import size.SizeLimit;

public class SizeLimitedPolicy extends BackupConfig {
    public SizeLimitedPolicy(SizeLimit strategy) {
        super(strategy);
    }
}
