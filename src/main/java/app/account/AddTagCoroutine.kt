/*
 * Inserts one tag through the tag view model's repository, then reruns its search with an empty
 * query and 0 so the new tag shows up.
 */
package app.account

import app.vault.Tag

/**
 * 添加标签协程
 *
 * 专门用于处理标签的添加操作。
 *
 * @param viewModel 密码搜索ViewModel，用于访问仓库和状态
 * @param tag 要添加的标签
 */
class AddTagCoroutine(
    private val viewModel: TagViewModel,
    private val tag: Tag
) {
    /**
     * 执行添加操作
     *
     * 这是协程的核心逻辑，负责将新标签插入数据库并搜索最新结果。
     */
    suspend fun run() {
        try {
            // No cast is needed because insert is called on the base repository type.
            viewModel.repository.insert(tag)
            // Reached only when insert returns without throwing.
            viewModel.search("", 0)
        } catch (e: Exception) {
            // A failure here sets TagError, which differs from the other coroutines.
            viewModel.state.value = TagError(e.message ?: "添加失败")
        }
    }
}
