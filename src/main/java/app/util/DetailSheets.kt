/*
 * Supplies what the detail sheets share. setupToolbar titles the toolbar found in a binding's
 * root, loadTag reads one tag through the tag DAO's keyword query and takes a single snapshot, and
 * formatDate renders epoch milliseconds in the default locale and time zone.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.account.SearchViewModel
import app.vault.Tag
import com.google.android.material.appbar.MaterialToolbar
import dev.galletix.codebook.R
import dev.galletix.codebook.data.database.CodeBookDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared pieces of the detail sheets: the toolbar, the tag of an entry and the date format.
 */

/**
 * Gives the detail sheet's toolbar its title and returns it; the caller adds navigation and the
 * edit/delete menu.
 */
fun setupToolbar(fragment: Fragment, binding: ViewBinding, title: String): MaterialToolbar {
    // If the layout has no R.id.toolbar, the null result fails at the title assignment.
    val toolbar = binding.root.findViewById<MaterialToolbar>(R.id.toolbar)
    toolbar.title = title
    return toolbar
}

/**
 * The tag with this id, or null when the id is 0 or no tag has it.
 */
suspend fun SearchViewModel.loadTag(tagId: Long): Tag? {
    // Id 0 returns null at once, without opening the database.
    if (tagId == 0L) return null
    val dao = CodeBookDatabase.getInstance(getApplication()).tagDao()
    @Suppress("UNCHECKED_CAST")
    val tags = (dao.queryByKey("", tagId) as Flow<List<Tag>>).first()
    // The id is checked again on the rows, so the result is null rather than another tag when no
    // row carries this id.
    return tags.firstOrNull { it.id == tagId }
}

/**
 * A point in time (epoch milliseconds) as shown on the detail sheets.
 */
fun formatDate(time: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
