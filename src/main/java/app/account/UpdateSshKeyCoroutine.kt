package app.account

import app.tags.SshKeyRepository
import app.vault.SshKey
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * SSH密钥更新协程
 *
 * 专门用于处理SSH密钥的更新操作。
 *
 * @param viewModel SSH密钥ViewModel，用于访问仓库和状态
 * @param sshKey 要更新的SSH密钥
 */
class UpdateSshKeyCoroutine(
    private val viewModel: SshKeyViewModel,
    private val sshKey: SshKey
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form, with the launching coroutine's continuation last. */
    constructor(viewModel: SshKeyViewModel, sshKey: SshKey, completion: Continuation<*>?) : this(viewModel, sshKey)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * 执行更新操作
     *
     * 这是协程的核心逻辑，负责更新指定的SSH密钥并刷新列表。
     */
    suspend fun run() {
        // The list is reset only after updateSshKey returns. A failure leaves the current list and
        // sets SshKeyError.
        try {
            val repo = viewModel.repository as SshKeyRepository
            repo.updateSshKey(sshKey)
            SearchViewModel.resetSearch(viewModel)
        } catch (e: Exception) {
            viewModel.state.value = SshKeyError(e.message ?: "更新失败")
        }
    }
}
