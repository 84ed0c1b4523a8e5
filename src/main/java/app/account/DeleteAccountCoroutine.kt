/*
 * Deletes one entry through the view model's repository, then reruns an empty search. A failure in
 * either step is shown as an AccountError state.
 */
package app.account

import app.vault.PasswordEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeleteAccountCoroutine(
    private val viewModel: AccountViewModel,
    private val appInfo: PasswordEntry
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form, with the launching coroutine's continuation last. */
    constructor(viewModel: AccountViewModel, appInfo: PasswordEntry, completion: Continuation<*>?) : this(viewModel, appInfo)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            // Through the base repository, so no cast to AppRepository is needed.
            viewModel.repository.deleteRecord(appInfo)
            // Skipped if the delete threw.
            viewModel.search("", 0)
        } catch (e: Exception) {
            viewModel.state.value = AccountError(e.message ?: "删除失败")
        }
    }
}
