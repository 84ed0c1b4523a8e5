/*
 * Saves edits to an existing entry, passing the nullable password straight to updateAppAccount. It
 * then resets the view model's search instead of running an empty query. Errors are caught and
 * shown as AccountError.
 */
package app.account

import app.vault.PasswordEntry
import app.tags.AppAccountRepository as AppRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateAccountCoroutine(
    private val viewModel: AccountViewModel,
    private val appInfo: PasswordEntry,
    private val password: String?
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form, with the launching coroutine's continuation last. */
    constructor(viewModel: AccountViewModel, appInfo: PasswordEntry, password: String?, completion: Continuation<*>?) : this(viewModel, appInfo, password)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            (viewModel.repository as AppRepository).updateAppAccount(
                appInfo, password
            )
            // Runs only after a successful update.
            viewModel.resetSearch()
        } catch (e: Exception) {
            viewModel.state.value = AccountError(e.message ?: "更新失败")
        }
    }
}
