package app.account

import app.vault.PasswordEntry
import repository.AppRepository

class UpdateAccountCoroutine(
    private val viewModel: AccountViewModel,
    private val appInfo: PasswordEntry,
    private val password: String?
) {
    suspend operator fun invoke() {
        try {
            (viewModel.repository as AppRepository).updateAppAccount(
                appInfo, password
            )
            // Resets the search instead of re-running it as add and delete do.
            viewModel.resetSearch()
        } catch (e: Exception) {
            viewModel.state.value = SearchError(e.message ?: "更新失败")
        }
    }
}
