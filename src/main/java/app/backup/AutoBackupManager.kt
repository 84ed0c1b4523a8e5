/*
 * Runs optional automatic backups. A preference switch, a saved document-tree URI and a saved
 * password must all be present. When they are, performBackup creates a new timestamped file in
 * that tree and has PasswordTransfer export into it. Failures are logged, never rethrown.
 */
package app.backup

import android.provider.DocumentsContract
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import dev.galletix.codebook.CodeBookApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.scanner.logDebug
import app.scanner.logError
import app.scanner.logErrorWithThrowable

object AutoBackupManager {
    /**
     * Read when the object is first touched, so the application instance must exist by then.
     */
    val app = CodeBookApplication.instance
    /**
     * Exposed as a plain static field for Java callers.
     */
    @JvmField val prefs = app.preferences
    val backupCrypto = PasswordTransfer

    fun isAutoBackupEnabled(): Boolean = prefs.getBoolean("auto_backup_enabled", false)

    fun setAutoBackupEnabled(enabled: Boolean) {
        app.preferences.edit { putBoolean("auto_backup_enabled", enabled) }
    }

    /** Called after every database write; the backup itself checks the switch. */
    fun onDataChanged() {
        runAutoBackup()
    }

    fun runAutoBackup() {
        // Each call starts an independent job on a new IO scope; nothing keeps or cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            BackupTaskCoroutine().invoke()
        }
    }

    suspend fun performBackup() {
        // 检查开关
        if (!prefs.getBoolean("auto_backup_enabled", false)) return

        // 检查目录
        val uriStr = prefs.getString(
            "backup_directory_uri", null
        ) ?: return
        val treeUri = uriStr.toUri()
        val password = prefs.getString("backup_password", null) ?: return

        try {
            // 1. 获取目录 Document
            val docTree =
                DocumentsContract.buildDocumentUriUsingTree(
                    treeUri, DocumentsContract.getTreeDocumentId(treeUri)
                )

            // 2. 创建文件
            val ts = SimpleDateFormat(
                "yyyyMMddHHmmss", Locale.getDefault()
            ).format(Date())
            // The timestamp has second resolution, 14 digits.
            val fileName = "codebook_backup_${ts}_246_1.dat"
            val newFileUri =
                try {
                    // A provider failure becomes null, so it takes the same logged path as a null
                    // result.
                    DocumentsContract.createDocument(
                        app.contentResolver, docTree, "application/octet-stream", fileName
                    )
                } catch (_: Exception) { null }
            val bd = if (newFileUri != null) DocumentFile.fromSingleUri(app, newFileUri) else null

            if (bd == null) {
                logError("创建备份文件失败")
                return
            }

            // 3. 执行导出
            backupCrypto.exportData(bd.uri, password)
            logDebug("自动备份成功: $fileName")

        } catch (e: Exception) {
            logErrorWithThrowable("自动备份失败", e)
        }
    }
}
