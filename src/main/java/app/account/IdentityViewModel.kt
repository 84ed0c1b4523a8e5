/*
 * Backs the identity list by filling in SearchViewModel's hooks. The companion builds the
 * repository from the database's identity DAO, mapItems orders the items it receives by the shared
 * SortMethodHolder setting, and the three state hooks wrap errors, results and idle in
 * Identity-specific UiState types. The decryption helpers cast the shared repository back to
 * IdentityRepository.
 */
package app.account

import android.app.Application
import app.backup.SortMethod
import app.backup.SortMethodHolder
import app.scanner.logDebug
import solver.SortComparator
import app.tags.IdentityRepository
import app.util.lastFour
import app.vault.Identity
import dev.galletix.codebook.data.database.CodeBookDatabase

class IdentityViewModel(application: Application) : SearchViewModel(
    application,
    createRepository(application)
) {

    companion object {
        /**
         * This runs inside the superclass constructor call, before this object exists, so it can
         * use only the application passed in.
         */
        private fun createRepository(application: Application): IdentityRepository {
            val dao = CodeBookDatabase.getInstance(application).identityDao()
            return IdentityRepository(dao, application).also {
                logDebug("初始化 IdentityRepository")
            }
        }
    }

    override fun mapItems(items: List<Any?>): List<Any?> {
        // This when has no else branch, so adding a SortMethod entry stops it compiling until a
        // matching comparator branch is added.
        return when (SortMethodHolder.sortMethod) {
            SortMethod.NAME_ASC -> items.sortedWith(SortComparator(18))
            SortMethod.NAME_DESC -> items.sortedWith(SortComparator(21))
            SortMethod.CREATE_TIME_ASC -> items.sortedWith(SortComparator(19))
            SortMethod.CREATE_TIME_DESC -> items.sortedWith(SortComparator(22))
            SortMethod.UPDATE_TIME_ASC -> items.sortedWith(SortComparator(20))
            SortMethod.UPDATE_TIME_DESC -> items.sortedWith(SortComparator(23))
        }
    }

    override fun errorState(msg: String): UiState {
        return IdentityError(msg)
    }

    override fun successState(items: List<Any?>): UiState {
        return IdentityResults(items)
    }

    override fun idleState(): UiState {
        return IdentityIdle.instance
    }

    /**
     * The cast relies on the repository being the IdentityRepository built by createRepository.
     */
    fun decryptIdNumber(identity: Identity): String? {
        return (repository as IdentityRepository).decryptIdentity(identity)
    }

    fun idNumberLastFour(identity: Identity): String? {
        // This uses the same decryption as decryptIdNumber, so the two cannot drift apart.
        return decryptIdNumber(identity).lastFour()
    }
}
