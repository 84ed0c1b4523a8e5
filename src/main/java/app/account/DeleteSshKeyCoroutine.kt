package app.account

import app.tags.SshKeyRepository
import app.vault.SshKey
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * SSH密钥删除协程
 *
 * 专门用于处理SSH密钥的删除操作。
 *
 * @param viewModel SSH密钥ViewModel，用于访问仓库和状态
 * @param sshKey 要删除的SSH密钥
 */
class DeleteSshKeyCoroutine(
    private val viewModel: SshKeyViewModel,
    private val sshKey: SshKey
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form, with the launching coroutine's continuation last. */
    constructor(viewModel: SshKeyViewModel, sshKey: SshKey, completion: Continuation<*>?) : this(viewModel, sshKey)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * 执行删除操作
     *
     * 这是协程的核心逻辑，负责从数据库中删除指定的SSH密钥并刷新列表。
     */
    suspend fun run() {
        // The refresh runs only if the cast and delete both succeed. Otherwise the state becomes
        // SshKeyError.
        try {
            val repo = viewModel.repository as SshKeyRepository
            repo.deleteRecord(sshKey)
            viewModel.search("", 0)
        } catch (e: Exception) {
            viewModel.state.value = SshKeyError(e.message ?: "删除失败")
        }
    }
}
