package fragments;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.UUID;

/**
 * Stand-in for androidx.fragment.app.DialogFragment with the state it keeps in package-private
 * fields, as the code the app merged reads it: the cached layout inflater, the host activity, the
 * fragment's id and the fragment manager's permission-request queue.
 */
public class BaseDialogFragment extends DialogFragment {
    /** The layout inflater the code caches itself. */
    public LayoutInflater cachedInflater;
    /** The host activity while attached (the fragment's host field). */
    public FragmentActivity activity;
    /** The fragment's own id (its who field), named in a permission request. */
    public final String who = UUID.randomUUID().toString();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /** The permission request queue (the fragment manager's); requests go to requestPermissions. */
    public final PermissionHost getPermissionHost() {
        // Each call builds a new host with an empty queue, while the fragment manager keeps one
        // queue for all requests.
        return new PermissionHost(this);
    }
}
