package app.account

import app.vault.PasswordEntry

class DeleteAccountCoroutine(
    private val viewModel: AccountViewModel,
    private val appInfo: PasswordEntry
) {
    suspend operator fun invoke() {
        try {
            // Needs no AppRepository cast, unlike add and update.
            viewModel.repository.deleteRecord(appInfo)
            viewModel.search("", 0)
        } catch (e: Exception) {
            viewModel.state.value = SearchError(e.message ?: "删除失败")
        }
    }
}
