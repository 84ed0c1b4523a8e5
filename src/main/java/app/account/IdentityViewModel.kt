package app.account

import android.app.Application
import app.backup.SortMethodHolder
import app.scanner.logDebug
import solver.SortComparator
import app.tags.IdentityRepository
import app.util.encode
import app.vault.Identity
import dev.galletix.codebook.data.database.CodeBookDatabase

class IdentityViewModel(application: Application) : SearchViewModel(
    application,
    createRepository(application)
) {

    companion object {
        /**
         * This lives in the companion because the repository is built inside the superclass
         * constructor call, before this instance exists.
         */
        private fun createRepository(application: Application): IdentityRepository {
            val dao = CodeBookDatabase.getInstance(application).identityDao()
            return IdentityRepository(dao, application).also {
                logDebug("初始化 IdentityRepository")
            }
        }
    }

    /**
     * This when has no else branch, so every SortMethod value needs its own comparator here.
     * sortedWith returns a new list and leaves the input as it was.
     */
    override fun mapItems(items: List<Any?>): List<Any?> {
        return when (SortMethodHolder.sortMethod) {
            SortMethod.SORT_NAME_ASC -> items.sortedWith(SortComparator(18))
            SortMethod.SORT_NAME_DESC -> items.sortedWith(SortComparator(21))
            SortMethod.SORT_ADD_ASC -> items.sortedWith(SortComparator(19))
            SortMethod.SORT_ADD_DESC -> items.sortedWith(SortComparator(22))
            SortMethod.SORT_EDIT_ASC -> items.sortedWith(SortComparator(20))
            SortMethod.SORT_EDIT_DESC -> items.sortedWith(SortComparator(23))
        }
    }

    override fun errorState(msg: String): Any {
        return QueryError(msg)
    }

    override fun successState(items: List<Any?>): Any {
        return QueryResults(items)
    }

    override fun idleState(): Any {
        return QueryIdle
    }

    /**
     * The repository is assumed to be an IdentityRepository. Any other type throws
     * ClassCastException.
     */
    fun decodePassword(identity: Identity): String? {
        return (repository as IdentityRepository).decryptIdentity(identity)
    }

    fun decodeSecret(identity: Identity): String? {
        // This uses the same decryption as decodePassword, so the two cannot drift apart.
        return decodePassword(identity).encode()
    }
}
