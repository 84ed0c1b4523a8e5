package Oooooo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in name for androidx.fragment.app.Fragment, with the R8 member names the code uses.
 * Overrides written with shrunk names or signatures (onCreateView(inflater, container),
 * OooOoO, Oooo0OO, OooOoOO, OooOo0o, Oooo00O) are called from the real callbacks.
 */
public class Fragment extends androidx.fragment.app.Fragment implements OooOo0o_2 {
    /** Stands for the framework's super-call flag; the real callbacks call super themselves. */
    public boolean Oooo0O0;
    /** getLifecycle(), under the wrapper name the pager code uses. */
    public final androidx.lifecycle.OooOo0o_2 lifecycleRegistry = new androidx.lifecycle.OooOo0o_2(this);
    /** getView(), kept in step with the view lifecycle. */
    public View view;
    /** The fragment's own id (its who field), by which a fragment manager record is found. */
    public final String who = java.util.UUID.randomUUID().toString();
    /** The fragment manager while attached (its fragmentManager field). */
    public FragmentManager fragmentManager;
    /** The state to restore when the fragment is next added (setInitialSavedState). */
    public androidx.fragment.app.Fragment.SavedState initialState;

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

    /** getString */
    public final String OooOOO(int resId) {
        return getString(resId);
    }

    /** requireContext */
    public final Context OoooO00() {
        return requireContext();
    }

    /** requireActivity */
    public final FragmentActivity Oooo0oo() {
        return requireActivity();
    }

    public final ActivityOwner getViewModelHolder() {
        return new ActivityOwner(requireActivity());
    }

    /**
     * requireActivity() as the code reads it: the host activity as view-model owner and menu host,
     * under the R8 names called on it (OooO0Oo = getViewModelStore, OooO00o =
     * getDefaultViewModelCreationExtras, OooO0o = getDefaultViewModelProviderFactory, observe =
     * addMenuProvider).
     */
    public static final class ActivityOwner {
        private final FragmentActivity activity;

        public ActivityOwner(FragmentActivity activity) {
            this.activity = activity;
        }

        public androidx.lifecycle.ViewModelStore getViewModelStore() {
            return activity.getViewModelStore();
        }

        public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
            return activity.getDefaultViewModelCreationExtras();
        }

        public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return activity.getDefaultViewModelProviderFactory();
        }

        public androidx.lifecycle.ViewModelStore OooO0Oo() {
            return activity.getViewModelStore();
        }

        public androidx.lifecycle.viewmodel.CreationExtras OooO00o() {
            return activity.getDefaultViewModelCreationExtras();
        }

        public androidx.lifecycle.Ooooo00_2 OooO0o() {
            return new androidx.lifecycle.Ooooo00_2(activity.getDefaultViewModelProviderFactory());
        }

        public void observe(androidx.core.view.MenuProvider provider, androidx.lifecycle.LifecycleOwner owner) {
            activity.addMenuProvider(provider, owner);
        }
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
