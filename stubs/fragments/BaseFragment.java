package fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.UUID;

/**
 * Stand-in name for androidx.fragment.app.DialogFragment (all the dialog-fragment names extend
 * it), with the R8 member names and fields the code uses. Overrides written with shrunk names or
 * signatures (onCreateView(inflater, container), onCreateDialog(), OooOoO, Oooo0OO, OooOoOO,
 * OooOo0o, Oooo00O) are called from the real callbacks.
 */
public class BaseFragment extends DialogFragment implements Oooooo.OooOo0o_2 {
    /** Stands for the framework's super-call flag; the real callbacks call super themselves. */
    public boolean Oooo0O0;
    /** The layout inflater the code caches itself. */
    public LayoutInflater cachedInflater;
    /** The host activity while attached (the fragment's host field). */
    public FragmentActivity activity;
    /** The fragment's own id (its who field), named in a permission request. */
    public final String hostContext = UUID.randomUUID().toString();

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

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return onCreateDialog();
    }

    public Dialog onCreateDialog() {
        return super.onCreateDialog(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return OooOoO(inflater, container);
    }

    /** onCreateView */
    public View OooOoO(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Oooo0OO(view, savedInstanceState);
    }

    /** onViewCreated */
    public void Oooo0OO(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        OooOoOO();
    }

    /** onDestroyView */
    public void OooOoOO() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        Oooo00O();
    }

    /** onResume */
    public void Oooo00O() {
        super.onResume();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        OooOo0o(requestCode, resultCode, data);
    }

    /** onActivityResult */
    @SuppressWarnings("deprecation")
    public void OooOo0o(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** dismiss / dismissAllowingStateLoss (the private dismissInternal) */
    public final void OoooOo0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        OoooOo0(allowStateLoss, fromOnDismiss);
    }

    public final void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        OoooOo0(allowStateLoss, fromOnDismiss);
    }

    public final void showProgress(boolean allowStateLoss, boolean fromOnDismiss) {
        OoooOo0(allowStateLoss, fromOnDismiss);
    }

    /** The permission request queue (the fragment manager's); requests go to requestPermissions. */
    public final PermissionHost getPermissionHost() {
        return new PermissionHost(this);
    }

    /** getString */
    public final String OooOOO(int resId) {
        return getString(resId);
    }

    /** requireContext */
    public final Context OoooO00() {
        return requireContext();
    }

    public final FragmentActivity getViewModelHolder() {
        return requireActivity();
    }

    /** startActivity */
    public final void o000oOoO(Intent intent) {
        startActivity(intent);
    }

    /** startActivityForResult */
    @SuppressWarnings("deprecation")
    public final void OoooOOO(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /** getParentFragmentManager */
    public final FragmentManager OooO() {
        return getParentFragmentManager();
    }

    public final FragmentManager getParentManager() {
        return getParentFragmentManager();
    }

    public final FragmentManager getChildManager() {
        return getChildFragmentManager();
    }
}
