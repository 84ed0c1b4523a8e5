/*
 * Drives a two-page ViewPager2 whose pages are fragments rather than plain views. Each page is an
 * empty FrameLayout holder. The fragment for a position is created lazily on bind, added to the
 * fragment manager when its holder attaches to the window, and removed when the holder is
 * recycled. Three maps keyed by item id hold the state: fragmentsById has live fragments,
 * savedStates has state captured on removal so a recreated page restores it, and boundIds maps
 * each item id to the view id of its container. When the fragment manager has already saved state,
 * removals are deferred by setting hasStaleFragments, and removeStaleFragments retries them on
 * later binds and attaches. onAttachedToRecyclerView must run first, because placement uses the
 * PagerHelper it builds.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import dev.galletix.codebook.model.enu.HintType;

import fragment.Fragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HintPagerAdapter extends recycler.BaseAdapter {
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView, so it is non-null
     * only while attached.
     */
    public pager.PagerHelper pageHelper;
    public final fragments.FragmentManagerCore fragmentManager;
    public final pager.OwnerLifecycle lifecycle;
    /**
     * Keys are item ids, which equal positions, so in practice only 0 and 1.
     */
    public final androidx.collection.LongSparseArray fragmentsById = new androidx.collection.LongSparseArray();
    /**
     * Filled by removeFragment for reserved ids and read when onBindViewHolder recreates the
     * fragment for that position.
     */
    public final androidx.collection.LongSparseArray savedStates = new androidx.collection.LongSparseArray();
    /**
     * Item id to container view id; every view id must belong to at most one item, which
     * getItemIdForViewId enforces.
     */
    public final androidx.collection.LongSparseArray boundIds = new androidx.collection.LongSparseArray();
    /**
     * While true, removeStaleFragments skips its sweep of unbound fragments and leaves
     * hasStaleFragments set.
     */
    public boolean inGracePeriod = false;
    /**
     * Set when a removal was skipped because state was saved; removeStaleFragments does nothing
     * unless it is true.
     */
    public boolean hasStaleFragments = false;

    public HintPagerAdapter(HintManageFragment fragment) {
        this.fragmentManager = new fragments.FragmentManagerCore(fragment);
        this.lifecycle = fragment.lifecycleRegistry;
        // Stable ids let the pager match holders to items by id; since getItemId returns the
        // position, the ids are 0 and 1.
        setHasStableIds(true);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView rv) {
        // Only one RecyclerView may host this adapter at a time; a second attach without a detach
        // throws.
        if (this.pageHelper != null) {
            throw new IllegalArgumentException();
        }
        pager.PagerHelper pagerHelper = new pager.PagerHelper(this);
        this.pageHelper = pagerHelper;
        ViewPager2 attachedPager = pager.PagerHelper.findViewPager(rv);
        pagerHelper.pager = attachedPager;
        // Each listener is stored on the helper so that onDetachedFromRecyclerView can unregister
        // the exact same instances: page changes, adapter data changes, and the host lifecycle.
        pager.PageChangeCallback pagerOnPageChangeCallback = new pager.PageChangeCallback(pagerHelper);
        pagerHelper.pageCallback = pagerOnPageChangeCallback;
        attachedPager.registerOnPageChangeCallback(pagerOnPageChangeCallback);
        pager.DataObserver dataSetChangeObserver = new pager.DataObserver(0, pagerHelper);
        pagerHelper.dataObserver = dataSetChangeObserver;
        this.dataObservable.registerObserver(dataSetChangeObserver);
        pager.PagerObserver stateChangeObserver = new pager.PagerObserver(5, pagerHelper);
        pagerHelper.lifecycleObserver = stateChangeObserver;
        this.lifecycle.addObserver(stateChangeObserver);
    }

    @Override
    public final recycler.ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        // -1 is MATCH_PARENT in both directions, so the page fills the pager.
        container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // A fresh view id per container is what boundIds uses to tie a holder to an item.
        container.setId(View.generateViewId());
        container.setSaveEnabled(false);
        return new pager.PagerHolder(container);
    }

    @Override
    public final void onBindViewHolder(recycler.ViewHolderBase holder, int position) {
        pager.PagerHolder holder2 = (pager.PagerHolder) holder;
        long itemId = holder2.itemId;
        FrameLayout container = (FrameLayout) holder2.container;
        int viewId = container.getId();
        Long boundItemId = this.getItemIdForViewId(viewId);
        androidx.collection.LongSparseArray longMap = this.boundIds;
        // If this container was last bound to another item, that item's fragment is removed and
        // its binding dropped first. For example, container 42 showing item 1 and rebound to item
        // 0 first removes fragment 1.
        if (boundItemId != null && boundItemId != itemId) {
            this.removeFragment(boundItemId);
            longMap.remove(boundItemId);
        }
        longMap.put(itemId, viewId);
        androidx.collection.LongSparseArray longMap2 = this.fragmentsById;
        // A fragment is created only once per position; indexOfKey is negative when the position
        // is absent. Position 0 maps to username hints, 1 to password hints, and any other
        // position throws.
        if (longMap2.indexOfKey(position) < 0) {
            HintType hintType;
            HintListFragment fragment;
            switch (position) {
                case 0:
                    hintType = HintType.USERNAME;
                    Intrinsics.checkNotNullParameter(hintType, "hintType");
                    fragment = new HintListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hint_type", hintType);
                    fragment.setArguments(bundle);
                    break;
                case 1:
                    hintType = HintType.PASSWORD;
                    Intrinsics.checkNotNullParameter(hintType, "hintType");
                    fragment = new HintListFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("hint_type", hintType);
                    fragment.setArguments(bundle2);
                    break;
                default:
                    throw new IllegalArgumentException(common.CodeHelpers.concat("Invalid position: ", position));
            }
            // Restores state that removeFragment captured when this page was torn down earlier;
            // with no entry, or an entry holding null, the fragment starts fresh.
            fragments.FragmentSavedState savedState = (fragments.FragmentSavedState) this.savedStates.get(position);
            if (fragment.fragmentManager != null) {
                throw new IllegalStateException("Fragment already added");
            }
            fragment.initialState = (savedState == null || (savedState.state) == null) ? null : savedState.state;
            longMap2.put(position, fragment);
        }
        // When the container is already on screen, the attach callback will not fire again, so
        // placement is handed to a layout-change listener instead.
        if (container.isAttachedToWindow()) {
            if (container.getParent() != null) {
                throw new IllegalStateException("Design assumption violated.");
            }
            container.addOnLayoutChangeListener(new pager.LayoutChangeListener(this, container, holder2));
        }
        // Each bind is a chance to purge removals that were deferred while state was saved.
        this.removeStaleFragments();
    }

    @Override
    public final void onViewAttachedToWindow(recycler.ViewHolderBase holder) {
        // Attaching is where the fragment is added to the manager and its view is put into the
        // container.
        this.placeFragment((pager.PagerHolder) holder);
        this.removeStaleFragments();
    }

    @Override
    public final void onViewRecycled(recycler.ViewHolderBase holder) {
        // Finds which item this container was bound to by its view id, then releases that fragment
        // and unbinds it; containers that are not bound are ignored.
        Long itemId = this.getItemIdForViewId(((FrameLayout) ((pager.PagerHolder) holder).container).getId());
        if (itemId != null) {
            this.removeFragment(itemId);
            this.boundIds.remove(itemId);
        }
    }

    @Override
    public final boolean onFailedToRecycleView(recycler.ViewHolderBase holder) {
        // Returning true lets RecyclerView recycle the holder even if it has transient state.
        return true;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView rv) {
        pager.PagerHelper pagerHelper = this.pageHelper;
        // getClass throws NullPointerException here if detach is called while not attached.
        pagerHelper.getClass();
        ViewPager2 attachedPager = pager.PagerHelper.findViewPager(rv);
        attachedPager.unregisterOnPageChangeCallback(pagerHelper.pageCallback);
        pager.DataObserver dataSetChangeObserver = pagerHelper.dataObserver;
        HintPagerAdapter adapter = pagerHelper.adapter;
        adapter.dataObservable.unregisterObserver(dataSetChangeObserver);
        pager.PagerObserver stateChangeObserver = pagerHelper.lifecycleObserver;
        adapter.lifecycle.removeObserver(stateChangeObserver);
        // Clearing pageHelper lets a later onAttachedToRecyclerView succeed.
        pagerHelper.pager = null;
        this.pageHelper = null;
    }

    @Override
    public final int getItemCount() {
        // Fixed at two pages: username hints and password hints.
        return 2;
    }

    @Override
    public final long getItemId(int position) {
        // The item id equals the position, which isReservedId relies on.
        return position;
    }

    /**
     * Reverse lookup over boundIds by scanning it. It returns null if no item uses viewId, and
     * throws if two items do, for example items 0 and 1 both mapped to the same container id.
     */
    public final Long getItemIdForViewId(int viewId) {
        Long itemId = null;
        int index = 0;
        while (true) {
            androidx.collection.LongSparseArray longMap = this.boundIds;
            if (index >= longMap.size()) {
                break;
            }
            if (((Integer) longMap.valueAt(index)).intValue() == viewId) {
                if (itemId != null) {
                    throw new IllegalStateException("Design assumption violated: a ViewHolder can only be bound to one item at a time.");
                }
                itemId = Long.valueOf(longMap.keyAt(index));
            }
            index++;
        }
        return itemId;
    }

    public final void placeFragment(pager.PagerHolder holder) {
        long itemId = holder.itemId;
        Fragment fragment = (Fragment) this.fragmentsById.get(itemId);
        // onBindViewHolder creates the fragment before the holder can attach, so a missing
        // fragment means the two got out of order.
        if (fragment == null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        FrameLayout container = (FrameLayout) holder.container;
        View view = fragment.view;
        if (!fragment.isAdded() && view != null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        boolean added = fragment.isAdded();
        fragments.FragmentManagerCore fragmentManager = this.fragmentManager;
        // The fragment is added but its view is not created yet, so FragmentCallback is registered
        // with the manager's lifecycle dispatcher to place the view later.
        if (added && view == null) {
            pager.FragmentCallback fragmentCallback = new pager.FragmentCallback(this, fragment, container);
            ((CopyOnWriteArrayList) fragmentManager.lifecycleDispatcher.callbacks).add(new fragments.LifecycleCallback(fragmentCallback));
            return;
        }
        // The view is already in this container, so there is nothing to do; a view in another
        // container is moved.
        if (fragment.isAdded() && view.getParent() != null) {
            if (view.getParent() != container) {
                attachViewToLayout(view, container);
            }
            return;
        }
        if (fragment.isAdded()) {
            attachViewToLayout(view, container);
            return;
        }
        // Transactions cannot be committed once the manager has saved state, so in that case
        // placement is left to an observer on the host lifecycle.
        if (!fragmentManager.isStateSaved()) {
            pager.FragmentCallback fragmentCallback = new pager.FragmentCallback(this, fragment, container);
            ((CopyOnWriteArrayList) fragmentManager.lifecycleDispatcher.callbacks).add(new fragments.LifecycleCallback(fragmentCallback));
            fragments.FragmentTxn fragmentTransaction = new fragments.FragmentTxn(fragmentManager);
            // The tag is f plus the item id, for example f1 for the password page. STARTED caps
            // the new fragment's lifecycle until updateMaxLifecycle adjusts it.
            fragmentTransaction.add(0, fragment, "f" + holder.itemId, 1);
            fragmentTransaction.setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.STARTED);
            fragmentTransaction.commitNow();
            this.pageHelper.updateMaxLifecycle(false);
        } else {
            // A destroyed manager will never take the fragment, so no retry is scheduled.
            if (fragmentManager.destroyed) {
                return;
            }
            pager.PlacementObserver observeViewLifecycle = new pager.PlacementObserver(this, holder);
            this.lifecycle.addObserver(observeViewLifecycle);
        }
    }

    /**
     * Detaches the fragment's view, keeps or drops its saved state, then removes the fragment with
     * a transaction. It does nothing for ids that have no fragment.
     */
    public final void removeFragment(long itemId) {
        androidx.collection.LongSparseArray longMap = this.fragmentsById;
        Fragment fragment = (Fragment) longMap.get(itemId);
        if (fragment == null) {
            return;
        }
        View view = fragment.view;
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((FrameLayout) parent).removeAllViews();
            }
        }
        // Saved state is kept only for ids 0 and 1, which can be shown again.
        if (!isReservedId(itemId)) {
            this.savedStates.remove(itemId);
        }
        // A fragment that was never added needs no transaction and is only forgotten.
        if (!fragment.isAdded()) {
            longMap.remove(itemId);
            return;
        }
        fragments.FragmentManagerCore fragmentManager = this.fragmentManager;
        // Committing now would fail, so the fragment stays in fragmentsById and is flagged for
        // removeStaleFragments to retry.
        if (fragmentManager.isStateSaved()) {
            this.hasStaleFragments = true;
            return;
        }
        // For a page that can return, its state is captured from the manager's active record
        // before removal. The state is stored only if lifecycleState is above -1; otherwise null
        // is stored, which replaces any earlier state.
        if (fragment.isAdded() && isReservedId(itemId)) {
            String str = fragment.who;
            fragments.FragmentRecord record = (fragments.FragmentRecord) ((HashMap) fragmentManager.fragmentStore.activeFragments).get(str);
            if (record == null || !record.fragment.equals(fragment)) {
                fragmentManager.fail(new IllegalStateException(common.CodeHelpers.concat("Fragment ", fragment, " is not currently in the FragmentManager")));
                throw null;
            }
            fragments.FragmentSavedState state = null;
            if (record.fragment.lifecycleState > -1) {
                state = new fragments.FragmentSavedState(record.saveState());
            }
            this.savedStates.put(itemId, state);
        }
        // commitNow runs synchronously, so dropping the map entry afterwards keeps fragmentsById
        // in step with the manager.
        fragments.FragmentTxn fragmentTransaction = new fragments.FragmentTxn(fragmentManager);
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitNow();
        longMap.remove(itemId);
    }

    /**
     * Runs only when a removal was deferred and state is no longer saved. It collects every id
     * outside 0..1, and, outside the grace period, any unbound fragment whose view is absent or
     * detached, then removes them. For example, fragment 1 unbound with a detached view is
     * collected and removed, and its state is saved.
     */
    public final void removeStaleFragments() {
        fragments.FragmentManagerCore fragmentManager = this.fragmentManager;
        if (!this.hasStaleFragments || fragmentManager.isStateSaved()) {
            return;
        }
        // A set, so an id found by both scans is removed only once.
        androidx.collection.ArraySet longList = new androidx.collection.ArraySet();
        int index = 0;
        while (true) {
            androidx.collection.LongSparseArray longMap = this.fragmentsById;
            if (index >= longMap.size()) {
                break;
            }
            long itemId = longMap.keyAt(index);
            if (!isReservedId(itemId)) {
                longList.add(itemId);
                // Dropping the binding keeps getItemIdForViewId from finding an id that is about
                // to be removed.
                this.boundIds.remove(itemId);
            }
            index++;
        }
        if (!this.inGracePeriod) {
            // Cleared only when the full sweep runs; during the grace period the flag stays set
            // for a later call.
            this.hasStaleFragments = false;
            int index2 = 0;
            while (true) {
                androidx.collection.LongSparseArray longMap2 = this.fragmentsById;
                if (index2 >= longMap2.size()) {
                    break;
                }
                long itemId2 = longMap2.keyAt(index2);
                androidx.collection.LongSparseArray longMap3 = this.boundIds;
                if (longMap3.indexOfKey(itemId2) < 0) {
                    Fragment fragment = (Fragment) longMap2.get(itemId2);
                    View view2 = fragment != null ? fragment.view : null;
                    if (view2 == null || view2.getParent() == null) {
                        longList.add(itemId2);
                    }
                }
                index2++;
            }
        }
        // Removal waits until both scans finish, because removeFragment deletes from
        // fragmentsById, which the scans walk by index.
        java.util.Iterator longIterator = longList.iterator();
        while (longIterator.hasNext()) {
            this.removeFragment(((Long) longIterator.next()).longValue());
        }
    }

    // Only the two fixed pages have valid item ids.
    public static boolean isReservedId(long itemId) {
        return itemId >= 0 && itemId < 2;
    }

    /**
     * Makes view the only child of container. It does nothing if the view is already there;
     * otherwise it empties the container and takes the view from any old parent first, because a
     * view that still has a parent cannot be added elsewhere.
     */
    public static void attachViewToLayout(View view, FrameLayout container) {
        // A page container holds at most one view.
        if (container.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        if (view.getParent() == container) {
            return;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
