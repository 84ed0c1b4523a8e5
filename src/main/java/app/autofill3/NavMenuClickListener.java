/*
 * Handles a click on one tag entry in the navigation drawer's tag submenu by moving the check mark
 * from the "all items" entry and the previously checked tag to the clicked one. It then records
 * the tag as the selected filter and re-runs the shared TagFilter with its current query.
 */
package app.autofill3;

import android.view.MenuItem;

import app.core.SourceLambda;

import com.google.android.material.navigation.NavigationView;

import dev.galletix.codebook.R;

import app.scanner.AppUtilsKt;

import app.vault.Tag;

import codebook.dao.IdentityDao;

public final class NavMenuClickListener implements MenuItem.OnMenuItemClickListener {
  public final IdentityDao owner;
  public final Tag tag;

  public NavMenuClickListener(IdentityDao owner, Tag tag) {
    this.owner = owner;
    this.tag = tag;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem it) {
    IdentityDao dao = this.owner;
    Tag selectedTag = this.tag;
    // The owner's database field holds the drawer's NavigationView; the cast fails if it holds
    // anything else.
    NavigationView navigationView = (NavigationView) dao.database;

    MenuItem allItems = navigationView.getMenu().findItem(R.id.nav_all_items);
    if (allItems != null) {
      allItems.setChecked(false);
    }

    // deleteAdapter holds the tag item checked last, so only that one item needs to be unchecked
    // here.
    MenuItem previousItem = (MenuItem) dao.deleteAdapter;
    if (previousItem != null) {
      previousItem.setChecked(false);
    }

    it.setChecked(true);
    dao.deleteAdapter = it;
    // updateAdapter keeps the selected tag id, which TagMenuRefresh reads to restore the check
    // mark when the submenu is rebuilt.
    dao.updateAdapter = selectedTag.getId();
    TagFilter filter = TagFilter.instanceHolder.getTagFilter();
    filter.tagId = selectedTag.getId();
    // Re-running with the stored query keeps the current search text while switching tags.
    filter.filterByQuery(filter.query);
    AppUtilsKt.logDebug("当前用户选中了标签筛选：" + selectedTag);
    ((SourceLambda) dao.lock).invoke();
    return true;
  }
}
