package fragments;

import androidx.fragment.app.Fragment;

/** Stand-in name for Fragment.SavedState as the pager keeps it. */
public class FragmentSavedState {
    public final Fragment.SavedState state;

    public FragmentSavedState(Fragment.SavedState state) {
        this.state = state;
    }
}
