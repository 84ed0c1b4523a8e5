package pager;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.settings.HintPagerAdapter;

/**
 * Stand-in name for FragmentStateAdapter.FragmentMaxLifecycleEnforcer (private in the library):
 * keeps the fragment of the current page RESUMED and the others at most STARTED.
 */
public class PagerHelper {
    public final HintPagerAdapter adapter;
    public ViewPager2 pager;
    public PageChangeCallback pageCallback;
    public DataObserver dataObserver;
    public PagerObserver lifecycleObserver;
    private long primaryItemId = RecyclerView.NO_ID;

    public PagerHelper(HintPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public static ViewPager2 findViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }

    public void updateMaxLifecycle(boolean dataSetChanged) {
        // Only isStateSaved delays the update here, while FragmentStateAdapter also waits out its
        // grace period after restoring state.
        if (adapter.fragmentManager.isStateSaved() || pager == null
                || pager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
            return;
        }
        androidx.collection.LongSparseArray fragments = adapter.fragmentsById;
        if (fragments.isEmpty() || adapter.getItemCount() == 0) {
            return;
        }
        int currentItem = pager.getCurrentItem();
        if (currentItem >= adapter.getItemCount()) {
            return;
        }
        long currentItemId = adapter.getItemId(currentItem);
        if (currentItemId == primaryItemId && !dataSetChanged) {
            return;
        }
        Fragment current = (Fragment) fragments.get(currentItemId);
        if (current == null || !current.isAdded()) {
            return;
        }
        primaryItemId = currentItemId;
        FragmentTransaction transaction = adapter.fragmentManager.manager.beginTransaction();
        Fragment toResume = null;
        for (int i = 0; i < fragments.size(); i++) {
            long itemId = fragments.keyAt(i);
            Fragment fragment = (Fragment) fragments.valueAt(i);
            if (!fragment.isAdded()) {
                continue;
            }
            if (itemId != primaryItemId) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            } else {
                toResume = fragment;
            }
            fragment.setMenuVisibility(itemId == primaryItemId);
        }
        if (toResume != null) {
            transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED);
        }
        if (!transaction.isEmpty()) {
            transaction.commitNow();
        }
    }
}
