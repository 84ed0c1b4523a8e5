/*
 * Wraps performBackup in an invokable object for runAutoBackup's launch.
 */
package app.backup

class BackupTaskCoroutine {
    suspend operator fun invoke() {
        AutoBackupManager.performBackup()
    }
}
