package app.account

import android.app.Application
import app.backup.SortMethodHolder
import dev.galletix.codebook.data.database.CodeBookDatabase
import app.vault.PasswordEntry
import repository.AppRepository
import solver.SortComparator
import util.logDebug

class AccountViewModel(application: Application) :
    SearchViewModel(application, AppRepository(CodeBookDatabase.getInstance(application).getAccountDao(), application)) {

    fun decryptPassword(app: PasswordEntry): String? {
        val repo = repository as AppRepository
        // The log line carries only id and app name, not the password.
        logDebug("解密应用账号密码: id=${app.id}, appName=${app.appName}")
        return repo.decryptString(app.encryptedPassword)
    }

    override fun mapItems(items: List<PasswordEntry>): List<PasswordEntry> {
        // The sort order is read from the shared holder on every mapping; the exhaustive when
        // forces a branch for each new SortMethod.
        return when (SortMethodHolder.sortMethod) {
            SortMethod.ZA -> items.sortedWith(SortComparator.appNameDescending)
            SortMethod.AZ -> items.sortedWith(SortComparator.appNameAscending)
            SortMethod.MONTH -> items.sortedWith(SortComparator.monthAscending)
            SortMethod.EARLY -> items.sortedWith(SortComparator.dateAscending)
            SortMethod.LATE -> items.sortedWith(SortComparator.dateDescending)
            SortMethod.CUSTOM -> items.sortedWith(SortComparator.customOrder)
        }
    }

    /**
     * These three map the base class's generic states onto this screen's search states.
     */
    override fun errorState(message: String): UiState {
        return SearchError(message)
    }

    override fun successState(items: List<PasswordEntry>): UiState {
        return SearchResults(items)
    }

    override fun idleState(): UiState {
        return SearchIdle
    }
}
