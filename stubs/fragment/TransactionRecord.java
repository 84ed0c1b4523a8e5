package fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Stand-in name for a FragmentTransaction begun on the given manager (fm.beginTransaction()). */
public class TransactionRecord {
    private final FragmentTransaction transaction;

    public TransactionRecord(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    /** add(containerViewId, fragment, tag) */
    public TransactionRecord addFragment(int containerViewId, Fragment fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    /** commit, or commitAllowingStateLoss when state loss is allowed. */
    public int commit(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
