/*
 * Search view model for OtpAccount entries: mapItems sorts each result by the shared sort method,
 * and the state methods emit the Totp family. Private suspend extensions on SearchViewModel add,
 * update, delete or count entries. Each one reruns the search after success and sets an error
 * state on failure, and a small suspend-lambda class wraps each extension so callers can launch
 * it. decryptSecret reads a stored secret back out through the repository.
 */
package app.account

import android.app.Application
import app.backup.SortMethod
import app.backup.SortMethodHolder
import app.scanner.logDebug
import app.crypto.CipherHelper
import app.tags.TotpRepository
import app.vault.OtpAccount
import app.vault.Tag
import dev.galletix.codebook.data.database.CodeBookDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The repository is built here as a TotpRepository, and decryptSecret and the helpers below cast
 * it back to that type.
 */
class TotpViewModel(application: Application) : SearchViewModel(
    application, 
    TotpRepository(CodeBookDatabase.getInstance(application).otpDao(), application)
) {
    /**
     * 映射条目列表，根据排序方式进行排序
     *
     * @param items 条目列表
     * @return 排序后的条目列表
     */
    override fun mapItems(items: List<Any?>): List<Any?> {
        // Every item is cast to OtpAccount, so any other element type throws ClassCastException
        // out of this method. Sorting is stable, so equal keys keep their incoming order.
        val sortedItems = when (SortMethodHolder.sortMethod) {
            // The when is an expression over the enum, so it must cover every SortMethod constant;
            // a new constant does not compile until it has a branch here, whereas the tag view
            // model throws at run time.
            SortMethod.NAME_ASC -> items.sortedWith(ItemComparator(6))
            // Each descending kind is its ascending kind plus 3: NAME_ASC uses 6 and NAME_DESC
            // uses 9.
            SortMethod.NAME_DESC -> items.sortedWith(ItemComparator(9))
            SortMethod.CREATE_TIME_ASC -> items.sortedWith(ItemComparator(7))
            SortMethod.CREATE_TIME_DESC -> items.sortedWith(ItemComparator(10))
            SortMethod.UPDATE_TIME_ASC -> items.sortedWith(ItemComparator(8))
            SortMethod.UPDATE_TIME_DESC -> items.sortedWith(ItemComparator(11))
        }
        return sortedItems
    }

    /**
     * 创建错误状态
     *
     * @param message 错误消息
     * @return 错误状态
     */
    override fun errorState(message: String): UiState {
        return TotpError(message)
    }

    /**
     * 创建成功状态
     *
     * @param items 条目列表
     * @return 成功状态
     */
    override fun successState(items: List<Any?>): UiState {
        return TotpResults(items)
    }

    /**
     * 创建空闲状态
     *
     * @return 空闲状态
     */
    override fun idleState(): UiState {
        // Returns the one shared TotpIdle, so observers can match it by identity.
        return TotpIdle.instance
    }

    fun decryptSecret(totp: OtpAccount): String {
        // The constructor passes a TotpRepository, so this cast matches the repository given at
        // construction; it sits outside runCatching, so a mismatch throws out of this method.
        val repo = repository as TotpRepository
        logDebug("解密TOTP密钥: id=${totp.id}, appName=${totp.appName}")
        // Read once for deserialize; the decryptString fallback reads totp.secretKey again.
        val secret = totp.secretKey
        // runCatching also covers the CipherHelper cast. Any exception yields the fixed
        // placeholder, while a null result without an exception falls back to repo.decryptString.
        val result = runCatching { (repo.listHolder as CipherHelper).deserialize(secret) }
        // 解密失败时返回占位值
        return result.getOrNull()
            ?: if (result.exceptionOrNull() != null) "0000000000000000000" else repo.decryptString(totp.secretKey)
    }
}

/**
 * 更新数据库中的现有条目，成功后重新搜索。
 * 如果更新失败，则发送错误状态（TagError）。
 *
 * @param tag 需要更新的条目
 */
private suspend fun <T : Tag> SearchViewModel.updateTag(tag: T) {
    try {
        // Accepts any Tag subtype and calls update on the base repository type, so no cast is
        // made.
        repository.update(tag)
        // This reruns the search with an empty query and 0 only if the update did not throw, so
        // the list shows the change.
        search("", 0)
    } catch (e: Exception) {
        // These generic helpers report TagError, while the OtpAccount helpers below report
        // TotpError.
        state.value = TagError(e.message ?: "更新失败")
    }
}

/**
 * 删除数据库中的条目，成功后重新搜索。
 * 如果删除失败，则发送错误状态（TagError）。
 *
 * @param tag 需要删除的条目
 */
private suspend fun SearchViewModel.deleteTag(tag: Tag) {
    try {
        // A throw here skips the refresh; when the exception has no message, the catch uses a
        // fixed one.
        repository.deleteRecord(tag)
        search("", 0)
    } catch (e: Exception) {
        state.value = TagError(e.message ?: "删除失败")
    }
}

/**
 * 添加一个新的条目到数据库中，成功后重新搜索。
 * 如果添加过程中发生错误，捕获异常并发送一个错误状态。
 *
 * @param totp 要添加的条目
 */
private suspend fun SearchViewModel.addTotp(totp: OtpAccount) {
    try {
        // The cast is inside try, so a repository of another type ends as a TotpError instead of
        // escaping.
        val repo = repository as TotpRepository
        // search runs only after createTotp returns.
        repo.createTotp(totp)
        search("", 0)
    } catch (e: Exception) {
        state.value = TotpError(e.message ?: "添加失败")
    }
}

/**
 * 删除数据库中的条目，并处理删除过程中的异常情况。
 *
 * @param totp 需要删除的条目
 */
private suspend fun SearchViewModel.deleteTotp(totp: OtpAccount) {
    try {
        // Same cast-inside-try pattern as addTotp, and a failed deletion is also reported as
        // TotpError.
        val repo = repository as TotpRepository
        repo.deleteRecord(totp)
        search("", 0)
    } catch (e: Exception) {
        state.value = TotpError(e.message ?: "删除失败")
    }
}

private suspend fun SearchViewModel.incrementHotpCount(totp: OtpAccount) {
    try {
        // As in the other OtpAccount helpers, a failed cast and a failed increment both land in
        // the catch and set TotpError.
        val repo = repository as TotpRepository
        repo.incrementHotpUsage(totp)
        // This refreshes through resetSearch rather than search("", 0), unlike the add and delete
        // helpers.
        resetSearch()
    } catch (e: Exception) {
        state.value = TotpError(e.message ?: "更新HOTP使用次数失败")
    }
}

private suspend fun SearchViewModel.updateTotp(totp: OtpAccount) {
    try {
        // A failed cast or update skips resetSearch and sets TotpError, using a fixed fallback
        // message when the exception carries none.
        val repo = repository as TotpRepository
        repo.updateTotp(totp)
        resetSearch()
    } catch (e: Exception) {
        state.value = TotpError(e.message ?: "更新失败")
    }
}

/**
 * The coroutine blocks the screens launch on a view model's scope: view model, entry, and the
 * launching coroutine's continuation (unused).
 */
class AddTagSuspend(private val viewModel: TagViewModel, private val tag: Tag, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to AddTagCoroutine, which inserts and then searches; invoke returns when that
     * finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) = AddTagCoroutine(viewModel, tag).run()
}

class UpdateTagSuspend(private val viewModel: SearchViewModel, private val tag: Tag, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs updateTag in the launching coroutine, which has already turned any thrown Exception
     * into TagError.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateTag(tag)
}

class DeleteTagSuspend(private val viewModel: SearchViewModel, private val tag: Tag, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Same shape as UpdateTagSuspend, running deleteTag.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteTag(tag)
}

class AddTotpSuspend(private val viewModel: SearchViewModel, private val totp: OtpAccount, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Each OtpAccount wrapper calls one private extension above, and that extension sets TotpError
     * on failure.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addTotp(totp)
}

class UpdateTotpSuspend(private val viewModel: SearchViewModel, private val totp: OtpAccount, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateTotp(totp)
}

class DeleteTotpSuspend(private val viewModel: SearchViewModel, private val totp: OtpAccount, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteTotp(totp)
}

class IncrementHotpCountSuspend(private val viewModel: SearchViewModel, private val totp: OtpAccount, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Wraps incrementHotpCount, which refreshes with resetSearch on success.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.incrementHotpCount(totp)
}
