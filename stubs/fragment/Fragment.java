package fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for androidx.fragment.app.Fragment with the state it keeps in package-private fields,
 * as the pager adapter the app merged (a FragmentStateAdapter) reads it: the lifecycle, the view,
 * the fragment's id, its fragment manager and the state to restore. The fragments of that pager
 * extend this.
 */
public class Fragment extends androidx.fragment.app.Fragment {
    /** getLifecycle(), under the wrapper name the pager code uses. */
    public final pager.OwnerLifecycle lifecycleRegistry = new pager.OwnerLifecycle(this);
    /** getView(), kept in step with the view lifecycle (its view field). */
    public View view;
    /** The fragment's own id (its who field), by which a fragment manager record is found. */
    public final String who = java.util.UUID.randomUUID().toString();
    /** The fragment manager while attached (its fragmentManager field). */
    public FragmentManager fragmentManager;
    /** The state to restore when the fragment is next added (setInitialSavedState). */
    public androidx.fragment.app.Fragment.SavedState initialState;

    /**
     * A recreated fragment gets a fresh who here, while the library restores the saved mWho.
     */
    public Fragment() {
        getViewLifecycleOwnerLiveData().observeForever(owner -> view = owner != null ? getView() : null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentManager = getParentFragmentManager();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentManager = null;
    }
}
