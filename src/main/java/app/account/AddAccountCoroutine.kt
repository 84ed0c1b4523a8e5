package app.account

import repository.AppRepository

class AddAccountCoroutine(
    private val viewModel: AccountViewModel,
    private val appName: String,
    private val account: String,
    private val password: String,
    private val note: String,
    private val category: String,
    private val tags: String,
    private val customTimestamp: Long
) {
    suspend operator fun invoke() {
        try {
            (viewModel.repository as AppRepository).insertAppAccount(
                appName, account, password, note, category, tags, customTimestamp
            )
            // Re-runs an empty search from 0 so the list shows the new entry.
            viewModel.search("", 0)
        } catch (e: Exception) {
            // Any failure, including a failed repository cast, becomes an error state; the fixed
            // text is used when the exception has no message.
            viewModel.state.value = SearchError(e.message ?: "添加失败")
        }
    }
}
