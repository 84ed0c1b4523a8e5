/*
 * Resolves a tag id to its Tag, or to the tag's name, through loadTag.
 */
package app.settings

import app.account.SearchViewModel
import app.util.loadTag
import app.vault.Tag
import codebook.dao.BankCardDaoImpl

/**
 * Tag lookups under the names the detail sheets call them.
 */
suspend fun SearchViewModel.getTagName(tagId: Long): String? = loadTag(tagId)?.tagName

/**
 * value creates the delegate's view model on first read; it must be a SearchViewModel or the cast
 * throws.
 */
suspend fun BankCardDaoImpl.getTagById(tagId: Long): Tag? = (value as SearchViewModel).loadTag(tagId)
