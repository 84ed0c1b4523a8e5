package app.autofill2

import android.service.autofill.SaveCallback
import app.vault.PasswordEntry
import dev.galletix.codebook.CodeBookApplication
import dev.galletix.codebook.autofill.CodeBookAutofillService
import kotlin.jvm.internal.Ref

/**
 * Save new credentials from autofill context to vault (Autofill Feature - Save Operation)
 *
 * ========================================
 * Autofill 功能 - 保存新凭据到密码库
 * ========================================
 *
 * This function handles an autofill save request for credentials the user entered.
 *
 * 该函数处理用户输入凭据后的自动填充保存请求。
 *
 * What it does:
 * 1. Resolves the app name from the package's application label (falls back to the package name)
 * 2. Encrypts the password
 * 3. Saves new entry to the database
 * 4. Calls onSuccess/onFailure to notify Android
 *
 * 功能:
 * 1. 通过包的应用标签获取应用名称（失败时使用包名）
 * 2. 加密密码
 * 3. 将新条目保存到数据库
 * 4. 调用 onSuccess/onFailure 通知 Android 系统
 *
 * @param packageName The package name of the app where credentials were entered
 *                    填写凭据的应用包名
 * @param usernameField Reference holding the entered username
 *                      保存已输入用户名的引用
 * @param service The autofill service instance
 *                autofill 服务实例
 * @param passwordField Reference holding the entered password
 *                      保存已输入密码的引用
 * @param callback The callback to notify success or failure
 *                 用于通知成功或失败的回调
 */
internal suspend fun saveCredentials(
    packageName: String,
    usernameField: Ref.ObjectRef<String?>,
    service: CodeBookAutofillService,
    passwordField: Ref.ObjectRef<String?>,
    callback: SaveCallback
) {
    // Every failure below, including a null username or password, ends in onFailure, so the
    // framework always gets exactly one callback.
    try {
        // Step 1: Use the application label as the app name
        // 步骤 1: 使用应用标签作为应用名称
        val appName = try {
            // getApplicationInfo throws when the package cannot be resolved; the catch below then
            // falls back to the raw package name.
            val packageManager = CodeBookApplication.instance.packageManager
            val appInfo = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(appInfo).toString()
        } catch (e: Exception) {
            packageName // Fallback to package name if label not found
        }

        // Step 2: Retrieve the plain-text credentials from the autofill context references
        // 步骤 2: 从 autofill 上下文引用中获取明文凭据
        val accountName = usernameField.element!!
        // A null password is not rejected here; the !! in Step 3 throws before anything reaches
        // the database.
        val password = passwordField.element

        // Step 3: Encrypt the password before it enters the database layer
        // 步骤 3: 在密码进入数据库层之前加密它
        val encryptedPassword = service.encryption.encrypt(password!!)

        // Step 4: Construct and persist the new entry
        // 步骤 4: 构建并持久化新条目
        val newEntry = PasswordEntry(
            appName = appName,
            accountName = accountName,
            encryptedPassword = encryptedPassword,
            packageName = packageName
        )
        
        // Insert runs before onSuccess, so success is reported only after the row is written.
        service.database.accountDao().insertRecord(newEntry)
        app.scanner.logDebug("Successfully saved new credentials")
        callback.onSuccess()
    } catch (e: Exception) {
        app.scanner.logErrorWithThrowable("Error during save request", e)
        // The message may be null, and onFailure accepts that.
        callback.onFailure(e.message)
    }
}
