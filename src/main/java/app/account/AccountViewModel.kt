/*
 * Gives the account list screen its behaviour on top of SearchViewModel. It builds an
 * AppAccountRepository over the database's account DAO and reorders each item list by the globally
 * held sort method. It wraps outcomes in account-specific error, result and idle states, and it
 * decrypts a single entry's stored password on request.
 */
package app.account

import android.app.Application
import app.backup.SortMethod
import app.backup.SortMethodHolder
import dev.galletix.codebook.data.database.CodeBookDatabase
import app.vault.PasswordEntry
import app.tags.AppAccountRepository as AppRepository
import solver.SortComparator
import app.scanner.logDebug

class AccountViewModel(application: Application) :
    SearchViewModel(application, AppRepository(CodeBookDatabase.getInstance(application).accountDao(), application)) {

    fun decryptPassword(app: PasswordEntry): String? {
        // The constructor always passes an AppRepository, so this cast holds unless repository is
        // replaced elsewhere.
        val repo = repository as AppRepository
        // Only the id and app name are logged, never the password.
        logDebug("解密应用账号密码: id=${app.id}, appName=${app.appName}")
        return repo.decryptString(app.encryptedPassword)
    }

    override fun mapItems(items: List<Any?>): List<Any?> {
        // The setting is read on every call, so a changed sort method applies the next time items
        // are mapped. As a `when` expression without `else`, it must cover every SortMethod value.
        return when (SortMethodHolder.sortMethod) {
            SortMethod.NAME_ASC -> items.sortedWith(SortComparator(6))
            SortMethod.NAME_DESC -> items.sortedWith(SortComparator(9))
            SortMethod.CREATE_TIME_ASC -> items.sortedWith(SortComparator(7))
            SortMethod.CREATE_TIME_DESC -> items.sortedWith(SortComparator(10))
            SortMethod.UPDATE_TIME_ASC -> items.sortedWith(SortComparator(8))
            SortMethod.UPDATE_TIME_DESC -> items.sortedWith(SortComparator(11))
        }
    }

    override fun errorState(message: String): UiState {
        return AccountError(message)
    }

    override fun successState(items: List<Any?>): UiState {
        return AccountResults(items)
    }

    override fun idleState(): UiState {
        // A shared instance is returned rather than a new object each time.
        return AccountIdle.instance
    }
}
