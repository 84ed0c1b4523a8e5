/*
 * Coroutine step that rebuilds the drawer's tag submenu from each TagResults list it receives. For
 * every tag it adds a checkable item with a fresh view id and a NavMenuClickListener, and restores
 * the check mark on the tag whose id the owner holds in updateAdapter. It shares state with
 * NavMenuClickListener through the owner: database holds the NavigationView, updateAdapter the
 * selected tag id and deleteAdapter the checked item.
 */
package app.autofill3;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import dev.galletix.codebook.R;

import app.account.TagResults;
import app.account.TagState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.vault.Tag;

import codebook.dao.IdentityDao;

import java.util.Iterator;

/**
 * Rebuilds the tag submenu for each emitted state. Only TagResults changes the menu; any other
 * state leaves it as it is.
 */
public final class TagMenuRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object value;
  public final IdentityDao owner;

  public TagMenuRefresh(IdentityDao owner, Continuation completion) {
    super(2, completion);
    this.owner = owner;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // Each run gets its own instance carrying the emitted state in value, which invokeSuspend
    // reads.
    TagMenuRefresh refresh = new TagMenuRefresh(this.owner, completion);
    refresh.value = value;
    return refresh;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((TagMenuRefresh) this.create(value, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows a failure passed in, so the menu is not touched when the step resumes with an
    // error.
    ResultKt.throwOnFailure(result);
    TagState state = (TagState) value;
    if (state instanceof TagResults) {
      Iterable tags = ((TagResults) state).data;
      IdentityDao dao = this.owner;
      NavigationView navigationView = (NavigationView) dao.database;
      MenuItem tagListItem = navigationView.getMenu().findItem(R.id.nav_tag_list);
      Menu menu = null;
      if (tagListItem != null) {
        menu = tagListItem.getSubMenu();
      }

      if (menu != null) {
        // Clearing first keeps repeated emissions from stacking duplicate items; without a
        // tag-list submenu the loop runs but adds nothing.
        menu.clear();
      }

      Iterator iterator = tags.iterator();

      while(iterator.hasNext()) {
        Object element = iterator.next();
        Tag tag = (Tag)element;
        if (menu != null) {
          // Item ids are regenerated on every rebuild, so the selected tag is matched by its tag
          // id, not by menu item id.
          int itemId = View.generateViewId();
          String tagName = tag.getTagName();
          MenuItem item = menu.add(R.id.group_tags, itemId, 0, tagName);
          if (item != null) {
            item = item.setIcon(R.drawable.ic_tag);
            if (item != null) {
              item = item.setCheckable(true);
              if (item != null) {
                // 当前选中的是这个标签（且不是标签管理项）时保持勾选
                boolean checked = false;
                Long selectedId = (Long) dao.updateAdapter;
                long tagId = tag.getId();
                if (selectedId != null && selectedId.longValue() == tagId) {
                  Long currentId = (Long) dao.updateAdapter;
                  // The id is narrowed to int and compared with the manage-tags item's resource
                  // id; for example, with updateAdapter 5 and tag id 5 the item is checked unless
                  // that resource id is also 5.
                  if (currentId == null || (int) currentId.longValue() != R.id.nav_manage_tags) {
                    checked = true;
                  }
                }

                item.setChecked(checked);
                if (item.isChecked()) {
                  // Recording the checked item lets the next click uncheck it, since the old item
                  // was removed by clear().
                  dao.deleteAdapter = item;
                }

                item.setOnMenuItemClickListener(new NavMenuClickListener(dao, tag));
              }
            }
          }
        }
      }
    }

    // Nothing here suspends, so the step always completes at once with Unit.
    return kotlin.Unit.INSTANCE;
  }
}
