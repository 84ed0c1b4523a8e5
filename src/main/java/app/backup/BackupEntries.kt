/*
 * Helpers for PasswordTransfer's import and export: builders for a new CSV entry and a new tag,
 * copy functions that rebuild a vault object with a changed id, secret or tag while keeping every
 * other field, instance-style access to CipherHelper's static encryption, and an insert that
 * forwards to the DAO.
 */
package app.backup

import app.crypto.CipherHelper
import codebook.dao.CodeBookDao
import app.vault.BankCard
import app.vault.Identity
import app.vault.OtpAccount
import app.vault.PasswordEntry
import app.vault.SshKey
import app.vault.Tag

/*
 * The entry builders and copies PasswordTransfer uses, over the vault's Java classes.
 */

/** A new app password entry (id 0, no package, no tag) as the CSV importer builds it. */
@Suppress("FunctionName")
internal fun PasswordAccount(title: String, account: String, encryptedPassword: String, url: String?, notes: String?): PasswordEntry =
    PasswordEntry(title, account, encryptedPassword, null, 0L, url, notes, 16 or 32)

/** A new tag (id 0) with fresh timestamps. */
@Suppress("FunctionName")
internal fun Tag(tagName: String, sort: Int, description: String?): Tag =
    Tag(0L, tagName, sort, description, 1)

/**
 * Unlike the builder above, this passes id and both timestamps through, so the copy keeps the
 * original row's identity and times unless id is changed.
 */
internal fun PasswordEntry.copy(
    id: Long = this.id,
    encryptedPassword: String = this.encryptedPassword,
    tagId: Long = this.tagId
): PasswordEntry = PasswordEntry(id, appName, accountName, encryptedPassword, packageName, tagId, url, remark, createdAt, updatedAt)

/**
 * Only id, secretKey and tagId can change; the other OTP settings such as algorithm, digits,
 * period and counter are carried over as is.
 */
internal fun OtpAccount.copy(
    id: Long = this.id,
    secretKey: String = this.secretKey,
    tagId: Long = this.tagId
): OtpAccount = OtpAccount(id, appName, accountName, secretKey, algorithm, digits, period, issuer, url, remark, createdAt, updatedAt, tagId, type, counter)

/**
 * cvv may be null and is passed through unchanged when not given.
 */
internal fun BankCard.copy(
    id: Long = this.id,
    cardNumber: String = this.cardNumber,
    cvv: String? = this.cvv,
    tagId: Long = this.tagId
): BankCard = BankCard(id, bankName, cardNumber, cardholderName, cardType, expiryDate, cvv, phoneNumber, tagId, remark, createdAt, updatedAt)

internal fun Identity.copy(
    id: Long = this.id,
    idNumber: String = this.idNumber,
    tagId: Long = this.tagId
): Identity = Identity(id, name, idNumber, gender, birthDate, address, issuingAuthority, validPeriod, tagId, remark, createdAt, updatedAt)

/**
 * Both secret fields, privateKey and passphrase, can be replaced; a null passphrase stays null.
 */
internal fun SshKey.copy(
    id: Long = this.id,
    privateKey: String = this.privateKey,
    passphrase: String? = this.passphrase,
    tagId: Long = this.tagId
): SshKey = SshKey(id, name, privateKey, publicKey, keyType, passphrase, host, username, tagId, remark, createdAt, updatedAt)

/** CipherHelper's static encryption, reached through its instance. */
internal fun CipherHelper.encrypt(plainText: String): String = CipherHelper.encrypt(plainText)

internal fun CipherHelper.decrypt(encryptedText: String): String = CipherHelper.decrypt(encryptedText)

/** Inserts entity through the DAO and gives its new row id. */
internal suspend fun CodeBookDao.insert(entity: Any): Long = insertRecord(entity)
