/*
 * Backs the SSH key list with the same SearchViewModel hooks as the identity model. It builds the
 * repository from the sshKeyDao, sorts by the shared SortMethodHolder setting, and reports through
 * SshKey-specific UiState types. Its two decryption helpers log the key's id and name, then
 * decrypt through the repository.
 */
package app.account

import android.app.Application
import app.backup.SortMethod
import app.backup.SortMethodHolder
import app.scanner.logDebug
import solver.SortComparator
import app.tags.SshKeyRepository
import app.vault.SshKey
import dev.galletix.codebook.data.database.CodeBookDatabase

class SshKeyViewModel(application: Application) : SearchViewModel(
    application,
    createRepository(application)
) {

    companion object {
        /**
         * This is called while building the superclass constructor arguments, so it lives in the
         * companion and uses only the application.
         */
        private fun createRepository(application: Application): SshKeyRepository {
            val dao = CodeBookDatabase.getInstance(application).sshKeyDao()
            return SshKeyRepository(dao, application).also {
                logDebug("初始化 SshKeyRepository")
            }
        }
    }

    override fun mapItems(items: List<Any?>): List<Any?> {
        // Every SortMethod entry needs its own branch here, because there is no else.
        return when (SortMethodHolder.sortMethod) {
            SortMethod.NAME_ASC -> items.sortedWith(SortComparator(24))
            SortMethod.NAME_DESC -> items.sortedWith(SortComparator(27))
            SortMethod.CREATE_TIME_ASC -> items.sortedWith(SortComparator(25))
            SortMethod.CREATE_TIME_DESC -> items.sortedWith(SortComparator(28))
            SortMethod.UPDATE_TIME_ASC -> items.sortedWith(SortComparator(26))
            SortMethod.UPDATE_TIME_DESC -> items.sortedWith(SortComparator(29))
        }
    }

    override fun errorState(msg: String): UiState {
        return SshKeyError(msg)
    }

    override fun successState(items: List<Any?>): UiState {
        return SshKeyResults(items)
    }

    override fun idleState(): UiState {
        return SshKeyIdle.instance
    }

    fun decryptPassphrase(sshKey: SshKey): String? {
        val repo = repository as SshKeyRepository
        logDebug("解密SSH密钥口令: id=${sshKey.id}, name=${sshKey.name}")
        // A null passphrase returns null without calling decryptString.
        return sshKey.passphrase?.let { repo.decryptString(it) }
    }

    fun decryptPrivateKey(sshKey: SshKey): String {
        val repo = repository as SshKeyRepository
        logDebug("解密私钥: id=${sshKey.id}, name=${sshKey.name}")
        // privateKey is non-null, so decryptString always runs, and any exception it throws
        // reaches the caller because nothing here catches it.
        return repo.decryptString(sshKey.privateKey)
    }
}
