/*
 * Small bridges used by the autofill fill and save code: a PasswordEntry builder for a newly saved
 * login, and instance-style encrypt and decrypt that forward to CipherHelper's static methods.
 */
package app.autofill2

import app.crypto.CipherHelper
import app.vault.PasswordEntry

/*
 * What fillCredentials and saveCredentials use from the service and the vault's Java classes.
 */

/** A new app password entry (id 0, no tag, URL or remark) for a saved login. */
@Suppress("FunctionName")
internal fun PasswordEntry(appName: String, accountName: String, encryptedPassword: String, packageName: String): PasswordEntry =
    PasswordEntry(appName, accountName, encryptedPassword, packageName, 0L, null, null, 32 or 64 or 128)

/** CipherHelper's static encryption, reached through the service's instance. */
internal fun CipherHelper.encrypt(plainText: String): String = CipherHelper.encrypt(plainText)

/**
 * The receiver is ignored, so any CipherHelper instance gives the same result.
 */
internal fun CipherHelper.decrypt(encryptedText: String): String = CipherHelper.decrypt(encryptedText)
