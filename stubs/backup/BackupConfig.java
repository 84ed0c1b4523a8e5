/** Stand-in name for xLog's wrapper of a BackupStrategy (the size strategy the app's FileLogger reads). */
package backup;

import size.SizeLimit;

public class BackupConfig {
    public final SizeLimit strategy;

    public BackupConfig(SizeLimit strategy) {
        this.strategy = strategy;
    }
}
