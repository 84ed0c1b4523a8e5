package app.helper

import app.account.SearchViewModel
import app.util.loadTag
import app.vault.Tag

/**
 * Tag lookup for the SSH key detail sheet.
 */
object CursorHelper {
    suspend fun findTagById(viewModel: SearchViewModel, tagId: Long): Tag? = viewModel.loadTag(tagId)
}
