/*
 * Holds the current search text and tag id shared by the list screens, and passes them to
 * whichever list fragment is currently shown. A single instance is reached through
 * instanceHolder.getTagFilter(); callers set tagId or query on it and call filterByQuery to
 * refresh the visible list.
 */
package app.autofill3;

import android.view.MenuInflater;

import androidx.annotation.Nullable;

import app.barcode.FragmentHolder;
import androidx.fragment.app.Fragment;
import app.core.AppHelper;
import app.scanner.AppUtilsKt;

import dev.galletix.codebook.ui.fragment.AppListFragment;
import dev.galletix.codebook.ui.fragment.CardListFragment;
import dev.galletix.codebook.ui.fragment.IdentityListFragment;
import dev.galletix.codebook.ui.fragment.SshKeyListFragment;
import dev.galletix.codebook.ui.fragment.TotpListFragment;

public final class TagFilter {
  @Nullable
  public String query;
  /**
   * Tag id passed unchanged to each view model's search call.
   */
  public long tagId;
  @Nullable
  public FragmentHolder fragmentHolder;
  @Nullable
  public MenuInflater menuInflater;
  // 通过 getTagFilter() 获取共享实例
  public static final AppHelper instanceHolder = new AppHelper(24);
  public static volatile TagFilter instance;
  // The list screens read the shared filter through Companion.current()
  public static final Companion Companion = new Companion();

  public static final class Companion {
    public final TagFilter current() {
      return instanceHolder.getTagFilter();
    }
  }

  public TagFilter() {
  }

  /**
   * A null query is stored as "", so the view models always receive a non-null string.
   */
  public final void filterByQuery(@Nullable String query) {
    this.query = query;
    if (query == null) {
      this.query = "";
    }

    AppUtilsKt.logError("执行标签过滤和搜搜，tagId为：" + this.tagId);
    FragmentHolder fragmentHolder = this.fragmentHolder;
    if (fragmentHolder != null) {
      // When the holder returns no fragment, or one outside the five list types below, nothing is
      // searched and only the stored query changes.
      Fragment fragment = fragmentHolder.get();
      if (fragment != null) {
        if (fragment instanceof AppListFragment) {
          ((AppListFragment) fragment).getViewModel().search(this.query, this.tagId);
        } else if (fragment instanceof TotpListFragment) {
          ((TotpListFragment) fragment).getViewModel().search(this.query, this.tagId);
        } else if (fragment instanceof CardListFragment) {
          ((CardListFragment) fragment).getViewModel().search(this.query, this.tagId);
        } else if (fragment instanceof IdentityListFragment) {
          ((IdentityListFragment) fragment).getViewModel().search(this.query, this.tagId);
        } else if (fragment instanceof SshKeyListFragment) {
          ((SshKeyListFragment) fragment).getViewModel().search(this.query, this.tagId);
        }
      }
    }

  }
}
