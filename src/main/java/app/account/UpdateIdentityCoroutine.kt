package app.account

import app.tags.IdentityRepository
import app.vault.Identity

class UpdateIdentityCoroutine(
    private val viewModel: IdentityViewModel,
    private val identity: Identity
) {
    suspend fun run() {
        try {
            val repo = viewModel.repository as IdentityRepository
            repo.updateIdentity(identity)
            // Reached only when the update doesn't throw; otherwise state shows the error.
            viewModel.resetSearch()
        } catch (e: Exception) {
            viewModel.state.value = QueryError(e.message?: "更新失败")
        }
    }
}
