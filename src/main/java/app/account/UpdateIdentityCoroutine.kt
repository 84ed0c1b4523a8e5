/*
 * Updates an identity as a suspend block. run casts the view model's repository, saves the record
 * with updateIdentity and then calls resetSearch. Any exception becomes an IdentityError state.
 */
package app.account

import app.tags.IdentityRepository
import app.vault.Identity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateIdentityCoroutine(
    private val viewModel: IdentityViewModel,
    private val identity: Identity
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form, with the launching coroutine's continuation last. */
    constructor(viewModel: IdentityViewModel, identity: Identity, completion: Continuation<*>?) : this(viewModel, identity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val repo = viewModel.repository as IdentityRepository
            repo.updateIdentity(identity)
            // Skipped when the update throws, so the search is reset only after a successful save.
            viewModel.resetSearch()
        } catch (e: Exception) {
            viewModel.state.value = IdentityError(e.message?: "更新失败")
        }
    }
}
