package app.account

import app.tags.IdentityRepository
import app.vault.Identity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 删除账号协程
 *
 * 该类负责处理账号删除逻辑。
 *
 * @param viewModel ViewModel实例
 * @param identity 要删除的账号实体
 */
class DeleteIdentityCoroutine(
    private val viewModel: IdentityViewModel,
    private val identity: Identity
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form, with the launching coroutine's continuation last. */
    constructor(viewModel: IdentityViewModel, identity: Identity, completion: Continuation<*>?) : this(viewModel, identity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * 执行删除操作
     *
     * 在协程中异步执行删除操作，并在完成后刷新列表。
     * 在发生异常时，将ViewModel的状态设为错误状态。
     */
    suspend fun run() {
        // A failing cast, delete or refresh all land in the catch below, so the list is refreshed
        // only after a delete succeeds.
        try {
            val repo = viewModel.repository as IdentityRepository
            repo.deleteRecord(identity)
            viewModel.search("", 0)
        } catch (e: Exception) {
            // Exception messages may be null, so a fixed fallback text is used.
            viewModel.state.value = IdentityError(e.message ?: "删除失败")
        }
    }
}
