package app.backup

import android.net.Uri
import app.autofill3.AutofillHints
import app.crypto.CipherHelper
import app.crypto.CredentialUtils
import app.crypto.readCsvRecords
import app.vault.PasswordAccount
import app.vault.Tag
import com.google.gson.Gson
import dev.galletix.codebook.CodeBookApplication
import dev.galletix.codebook.R
import dev.galletix.codebook.data.database.CodeBookDatabase
import dev.galletix.codebook.model.backup.Backup
import dev.galletix.codebook.model.backup.BackupAutoFill
import dev.galletix.codebook.model.backup.BackupData
import dev.galletix.codebook.model.backup.BackupMeta
import dev.galletix.codebook.model.enu.HintType
import app.scanner.logDebug
import app.scanner.logErrorWithThrowable
import app.scanner.logWarn
import kotlinx.coroutines.flow.first
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object PasswordTransfer {
    private val gson = Gson()
    
    /**
     * A getter rather than a stored value, so the database instance is looked up again on every
     * access through the application context.
     */
    private val database get() = CodeBookDatabase.getInstance(CodeBookApplication.getContext())
    /**
     * The codec is fetched once. Every secret stored in the database goes through codec.decrypt on
     * export and codec.encrypt on import.
     */
    private val codec = CipherHelper.instance

    /**
     * 创建一个 [PasswordAccount] 的条目
     * @see [Credential.type]
     */
    private fun createEntry(credential: Credential): PasswordAccount {
        // Maps one parsed CSV credential to a vault entry, encrypting its password with the codec.
        // Only the title rule and the note string differ between the two supported source types.
        return when (credential.type) {
            Credential.CredentialType.GOOGLE -> {
                val title = credential.name?.takeIf { it.isNotBlank() } ?: try {
                    Uri.parse(credential.url).host ?: credential.url
                } catch (e: Exception) {
                    credential.url
                }
                PasswordAccount(
                    title = title,
                    account = credential.username,
                    encryptedPassword = codec.encrypt(credential.password),
                    url = credential.url,
                    notes = CodeBookApplication.getContext().getString(R.string.import_from_chrome)
                )
            }
            Credential.CredentialType.MICROSOFT -> {
                // Unlike the GOOGLE branch, any name on the credential is ignored and the title
                // always comes from the URL host, falling back to the raw URL.
                val title = try {
                    Uri.parse(credential.url).host ?: credential.url
                } catch (e: Exception) {
                    credential.url
                }
                PasswordAccount(
                    title = title,
                    account = credential.username,
                    encryptedPassword = codec.encrypt(credential.password),
                    url = credential.url,
                    notes = CodeBookApplication.getContext().getString(R.string.import_from_microsoft)
                )
            }
            // An unsupported row aborts the whole CSV import at this point. Rows handled before it
            // have already been inserted.
            Credential.CredentialType.UNKNOWN -> throw IllegalArgumentException("不支持的密码条目类型")
        }
    }

    /**
     * Collects every vault item with its secrets decrypted into one JSON document. It encrypts
     * that document under a key derived from the given password and writes it to the URI as a
     * single Base64 line.
     */
    suspend fun exportData(uri: Uri, password: String) {
        logDebug("开始导出数据")
        // first() takes only the first list the query flow emits, giving a snapshot. Each item's
        // id is reset to 0 and its secret replaced by plaintext, so the backup's only protection
        // is the outer password encryption.
        val apps = database.accountDao().queryByKey("", 0).first().map { account ->
            account.copy(id = 0, encryptedPassword = codec.decrypt(account.encryptedPassword))
        }
        val totps = database.otpDao().queryByKey("", 0).first().map { secret ->
            secret.copy(id = 0, secretKey = codec.decrypt(secret.secretKey))
        }
        val bankCards = database.bankCardDao().queryByKey("", 0).first().map { card ->
            card.copy(
                id = 0,
                cardNumber = codec.decrypt(card.cardNumber),
                cvv = card.cvv?.let { codec.decrypt(it) }
            )
        }
        val identities = database.identityDao().queryByKey("", 0).first().map { identity ->
            identity.copy(id = 0, idNumber = codec.decrypt(identity.idNumber))
        }
        val sshKeys = database.sshKeyDao().queryByKey("", 0).first().map { sshKey ->
            sshKey.copy(
                id = 0,
                privateKey = codec.decrypt(sshKey.privateKey),
                passphrase = sshKey.passphrase?.let { codec.decrypt(it) }
            )
        }
        // Tags keep their original ids. importBackup relies on these ids to map each item's tagId
        // onto the tags it finds or creates.
        val tags = database.tagDao().queryByKey("", 0).first()
        val backupData = BackupData(tags, apps, totps, bankCards, identities, sshKeys)
        val autoFill = BackupAutoFill(
            AutofillHints.getUsernameHints() as Set<String>,
            AutofillHints.getPasswordHints() as Set<String>
        )

        val backupMeta = BackupMeta()
        // Version 1 is the only value importBackup accepts. It rejects anything above 1.
        val backup = Backup(1, backupMeta, backupData, autoFill)
        val jsonString = gson.toJson(backup)

        // Output layout is salt (32 bytes), then IV (12 bytes), then ciphertext with the GCM tag.
        // For a 1000-byte JSON the ciphertext is 1016 bytes, the total is 1060 bytes, and the
        // Base64 text is 1416 characters.
        val base64String = try {
            // 使用PBKDF2从用户密码派生密钥
            val salt = ByteArray(32)
            // A fresh salt per export means the same password derives a different key each time.
            // The salt must be stored in the output to re-derive the key.
            SecureRandom().nextBytes(salt)
            val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            // A 256-bit derived key, so the AES key built from it is AES-256.
            val spec = PBEKeySpec(password.toCharArray(), salt, 150000, 256) // 150,000次迭代
            val secretKey = SecretKeySpec(factory.generateSecret(spec).encoded, "AES")

            // 使用AES-GCM加密
            val iv = ByteArray(12)
            // A fresh random IV per export. GCM requires that an IV is never reused with the same
            // key.
            SecureRandom().nextBytes(iv)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The 128-bit tag makes doFinal append 16 authentication bytes to the ciphertext. Any
            // change to the file makes decryption fail instead of yielding altered data.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
            val ciphertext = cipher.doFinal(jsonString.toByteArray(Charsets.UTF_8))

            // 将盐+IV+密文组合（格式：32+12+variable长度）
            val encryptedData = ByteArray(salt.size + iv.size + ciphertext.size)
            System.arraycopy(salt, 0, encryptedData, 0, salt.size)
            System.arraycopy(iv, 0, encryptedData, salt.size, iv.size)
            System.arraycopy(ciphertext, 0, encryptedData, salt.size + iv.size, ciphertext.size)

            // Base64 编码后写入
            android.util.Base64.encodeToString(encryptedData, android.util.Base64.NO_WRAP)
        } catch (e: Exception) {
            // Any failure in key derivation or encryption is rethrown as a RuntimeException before
            // anything is written to the URI.
            throw RuntimeException("AES-GCM encryption failed", e)
        }
        // If the resolver returns null, the ?.use block is skipped. Nothing is written, and the
        // function still reaches the completion log.
        CodeBookApplication.getContext().contentResolver.openOutputStream(uri)?.use { output ->
            OutputStreamWriter(output).use { writer -> writer.write(base64String) }
        }

        logDebug("导出数据完成: apps=${apps.size}, totps=${totps.size}, bankCards=${bankCards.size}, " +
                "identities=${identities.size}, sshKeys=${sshKeys.size}")
    }

    /**
     * 导入从其他密码管理器导出的密码数据
     */
    suspend fun importCsv(uri: Uri) {
        logDebug("开始导入密码")
        try {
            // If the stream is null, nothing is imported and no exception is raised.
            CodeBookApplication.getContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                val credentials = readCsvRecords(inputStream)
                // Only the first record's type is logged. Each record is still dispatched on its
                // own type in createEntry.
                val passwordManagerType = credentials.firstOrNull()?.type
                logDebug("检测到CSV类型: ${passwordManagerType.toString()}")
                logDebug("共解析到 ${credentials.size} 条密码")
                credentials.forEach { account ->
                    val entry = createEntry(account)
                    // Rows are inserted one at a time. A failure part-way leaves the earlier rows
                    // stored.
                    database.accountDao().insert(entry)
                }
                logDebug("导入密码完成")
            }
        } catch (e: Exception) {
            // The exception is only logged here, then rethrown so the caller still sees the
            // failure.
            logWarn("导入密码失败: ${e.message}")
            throw e
        }
    }

    /**
     * 从之前导出的备份导入数据
     */
    suspend fun importBackup(uri: Uri, password:String) {
        logDebug("开始导入数据")
        
        // 保存当前自动备份状态
        val wasAutoBackupEnabled = AutoBackupManager.isAutoBackupEnabled()
        
        // 临时禁用自动备份
        if (wasAutoBackupEnabled){
            // Auto backup stays off for the whole import, including every insert. The finally
            // block turns it back on only if it was on before.
            AutoBackupManager.setAutoBackupEnabled(false)
        }
        
        try {
            // The whole file is read as one string. A null stream becomes an exception with a
            // localized message, so the finally block still restores auto backup.
            val encryptedJson = CodeBookApplication.getContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).use { it.readText() }
            } ?: throw Exception(CodeBookApplication.getContext().getString(R.string.unable_to_read_file))
            val decrypted = CredentialUtils.decryptWithPassword(password, encryptedJson)

            // Parsing happens before the version check. The count log therefore runs even for a
            // backup that is then rejected.
            val backup = gson.fromJson(decrypted, Backup::class.java)
            val data = backup.data
            val backupVersion = backup.version
            val backupMeta = backup.meta
            logDebug("解析备份数据: backupVersion=$backupVersion, backupMeta=$backupMeta, apps=${data.apps.size}, totps=${data.totps.size}, " +
                    "bankCards=${data.bankCards.size}, identities=${data.identities.size}, " +
                    "sshKeys=${data.sshKeys.size}, tags=${data.tags.size}")
            
            // 目前只有版本为1的备份格式
            // 如果导入的备份版本新于当前应用版本，程序不能正确解析
            if (backup.version > 1) {
                throw IllegalStateException("备份文件版本过高，请升级到最新版本后再尝试恢复！")
            }

            // 导入时跳过重复名称的标签
            // Each backup tag id maps to its id here; items are remapped once after the loop, so a
            // new id that equals a later backup tag's id does not move them twice. An item whose tag
            // is not in the backup (it was deleted) gets no tag.
            val newTagIds = mutableMapOf<Long, Long>()
            // Tags are resolved before any item is inserted, so every remapped tagId points at a
            // tag that already exists.
            data.tags.forEach { tag ->
                // 操作前先检查数据库中tagName重复情况
                // The search also finds names and descriptions that only contain this name, so
                // only a tag with exactly this name counts.
                val queryResult = database.tagDao().queryByKey(tag.tagName, 0).first().filter { it.tagName == tag.tagName }
                // For example, backup tag id 5 named "Work" maps to 2 if "Work" already exists
                // with id 2. Otherwise it maps to the id returned by the insert, say 9.
                val nowTagId = if(queryResult.isEmpty()){
                    // 在数据库中没有相同名称的tag，新插入一个
                    val newTag = Tag(
                        tagName = tag.tagName,
                        sort = tag.sort,
                        description = tag.description
                    )
                    // 插入新tag，获取插入后的实体id
                    val newTagId = database.tagDao().insert(newTag)
                    logDebug("创建 ${tag.tagName} 标签, id:$newTagId")
                    newTagId
                } else {
                    logDebug("数据库中已存在名称相同的标签：${tag.tagName}，准备将相匹配的标签ID进行更改")
                    // 数据库中已有tagName相同的，获取存在的id
                    queryResult[0].id
                }

                newTagIds[tag.id] = nowTagId
            }

            // 获取需要修改tagId的数据实体，并修改为新的id
            data.apps = data.apps.map { it.copy(tagId = newTagIds[it.tagId] ?: 0L) }
            data.totps = data.totps.map { it.copy(tagId = newTagIds[it.tagId] ?: 0L) }
            data.bankCards = data.bankCards.map { it.copy(tagId = newTagIds[it.tagId] ?: 0L) }
            data.identities = data.identities.map { it.copy(tagId = newTagIds[it.tagId] ?: 0L) }
            data.sshKeys = data.sshKeys.map { it.copy(tagId = newTagIds[it.tagId] ?: 0L) }

            // 插入新数据
            data.apps.forEach { account ->
                val encryptedAccountPw = account.copy(
                    encryptedPassword = codec.encrypt(account.encryptedPassword)
                )
                database.accountDao().insert(encryptedAccountPw)
            }
            data.totps.forEach { secret ->
                val encryptedSecretKey = secret.copy(
                    secretKey = codec.encrypt(secret.secretKey)
                )
                database.otpDao().insert(encryptedSecretKey)
            }
            data.bankCards.forEach { bankCard ->
                val encryptedBankCard = bankCard.copy(
                    cardNumber = codec.encrypt(bankCard.cardNumber),
                    cvv = bankCard.cvv?.let { codec.encrypt(it) }
                )
                database.bankCardDao().insert(encryptedBankCard)
            }
            data.identities.forEach { identity ->
                val encryptedIdNumber = identity.copy(
                    idNumber = codec.encrypt(identity.idNumber)
                )
                database.identityDao().insert(encryptedIdNumber)
            }
            data.sshKeys.forEach { sshKey ->
                val encryptedPrivateKey = sshKey.copy(
                    privateKey = codec.encrypt(sshKey.privateKey),
                    passphrase = sshKey.passphrase?.let { codec.encrypt(it) }
                )
                database.sshKeyDao().insert(encryptedPrivateKey)
            }

            // 导入自动填充信息
            val backupAutoFill = backup.autoFill
            // Autofill hints from the backup are added to the existing ones rather than replacing
            // them.
            backupAutoFill.username.forEach { hint ->
                AutofillHints.addHint(HintType.USERNAME, hint)
            }
            backupAutoFill.password.forEach { hint ->
                AutofillHints.addHint(HintType.PASSWORD, hint)
            }
            logDebug("导入数据完成")
        } catch (e: Exception) {
            logErrorWithThrowable("从备份导入数据失败", e)
            // Rethrowing after the log lets the caller see the failure. The finally block below
            // still runs first.
            throw e // 重新抛出异常，让调用者处理
        } finally {
            // 恢复原来的自动备份状态
            if (wasAutoBackupEnabled) {
                // This runs on success and on every failure path, so auto backup is never left
                // switched off.
                AutoBackupManager.setAutoBackupEnabled(true)
            }
        }
    }

}
