package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Stand-in name for FragmentStateManager: an added fragment, its state, and saving that state. */
public class FragmentRecord {
    public final Entry fragment;
    private final FragmentManager manager;

    public FragmentRecord(FragmentManager manager, Fragment fragment) {
        this.manager = manager;
        this.fragment = new Entry(fragment);
    }

    /** saveFragmentInstanceState */
    public Fragment.SavedState saveState() {
        return manager.saveFragmentInstanceState(fragment.fragment);
    }

    /** The record's fragment: equal to the fragment itself; an added fragment is at least ATTACHED (0). */
    public static final class Entry {
        public final Fragment fragment;
        public final int lifecycleState;

        Entry(Fragment fragment) {
            this.fragment = fragment;
            // Never above 0 here; the library's state rises past ATTACHED as the fragment is
            // created and resumed.
            this.lifecycleState = fragment.isAdded() ? 0 : -1;
        }

        @Override
        public boolean equals(Object other) {
            return other == fragment || other == this;
        }

        @Override
        public int hashCode() {
            return fragment.hashCode();
        }
    }
}
