package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Stand-in name for BackStackRecord (a transaction on the manager). add hands a fragment its
 * pending initial state (setInitialSavedState) before adding it.
 */
public class FragmentTxn {
    private final FragmentTransaction transaction;

    public FragmentTxn(FragmentManagerCore manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    /** add(containerViewId, fragment, tag) (opcode 1 is add). */
    public FragmentTxn add(int containerViewId, Fragment fragment, String tag, int opcode) {
        if (fragment instanceof fragment.Fragment) {
            fragment.Fragment pending = (fragment.Fragment) fragment;
            if (pending.initialState != null) {
                fragment.setInitialSavedState(pending.initialState);
                pending.initialState = null;
            }
        }
        // The opcode is ignored and this always adds; BackStackRecord's doAddOp records the
        // command it is given.
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTxn setMaxLifecycle(Fragment fragment, androidx.lifecycle.Lifecycle.State state) {
        transaction.setMaxLifecycle(fragment, state);
        return this;
    }

    public FragmentTxn remove(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    public void commitNow() {
        transaction.commitNow();
    }
}
