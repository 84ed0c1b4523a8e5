/*
 * Adds a new app account as a coroutine body. It inserts the fields through the view model's
 * repository and then reruns an empty search so the list reloads. Any exception becomes an
 * AccountError state on the view model instead of propagating to the launcher.
 */
package app.account

import app.tags.AppAccountRepository as AppRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AddAccountCoroutine(
    private val viewModel: AccountViewModel,
    private val appName: String,
    private val account: String,
    private val password: String,
    private val packageName: String?,
    private val url: String?,
    private val remark: String?,
    private val tagId: Long
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form, with the launching coroutine's continuation last. */
    constructor(viewModel: AccountViewModel, appName: String, account: String, password: String, packageName: String?, url: String?, remark: String?, tagId: Long, completion: Continuation<*>?) : this(viewModel, appName, account, password, packageName, url, remark, tagId)

    /**
     * The scope is ignored; both entry points run the same body.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            (viewModel.repository as AppRepository).insertAppAccount(
                appName, account, password, packageName, url, remark, tagId
            )
            // Reached only if the insert did not throw.
            viewModel.search("", 0)
        } catch (e: Exception) {
            // Uses a fixed fallback text when the exception carries no message.
            viewModel.state.value = AccountError(e.message ?: "添加失败")
        }
    }
}
