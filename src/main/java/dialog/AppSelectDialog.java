/*
 * A dialog fragment that lists installed apps and lets the user check one package, with a toolbar
 * confirm action, a search box and a loading state. onCreateView inflates the layout and builds
 * the binding, onViewCreated wires the toolbar, search and list adapter and launches the app scan
 * coroutine on the main dispatcher, and onDestroyView drops the binding. Selection state
 * (selectedPackage, selectedPosition) and the app lists are shared with AppSelectHandler, which
 * changes them on each row check change and then calls updateConfirmButton. Every binding access
 * is null-checked, so those methods must run between onCreateView and onDestroyView.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.adapter.AppInfo;
import app.adapter.AppListAdapter;
import androidx.fragment.app.DialogFragment;
import databinding.AppSelectBinding;
import app.core.Constants;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import app.menu.action.MenuActionHandler;
import app.scanner.AppUtilsKt;
import androidx.viewbinding.ViewBindings;

import codebook.widget.MultiRoleDelegate;

import dev.galletix.codebook.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppSelectDialog extends DialogFragment {
    /**
     * Full list of scanned apps as AppInfo entries; selectedPosition and indexOfPackage index into
     * this list, not the filtered one.
     */
    public List apps;
    public AppListAdapter appListAdapter;

    public AppSelectBinding binding;
    /**
     * Entries backing the adapter rows; it starts as the same list object as apps, and
     * AppSelectHandler searches it to find the adapter row of an app.
     */
    public List filteredApps;
    /**
     * Package name of the checked app, or null when none; it is handed to the adapter when the
     * adapter is built and decides whether the confirm item is enabled.
     */
    public String selectedPackage;
    // Index into apps of the selected entry, -1 when nothing is selected
    public int selectedPosition;
    public SelectionCallback selectionCallback;

    /**
     * Starts with no selection and both lists pointing at the shared empty list, so indexOfPackage
     * returns -1 until apps is filled.
     */
    public AppSelectDialog() {
        this.selectedPosition  = -1;
        this.apps = Constants.EMPTY_LIST;
        this.filteredApps = this.apps;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtilsKt.logDebug("创建视图");

        // Views are looked up one at a time, and id always holds the id of the view being checked,
        // so a failed lookup reports exactly that view.
        View view = inflater.inflate(R.layout.dialog_app_select, container, false);
        int id = R.id.emptyText;
        TextView emptyText = (TextView) ViewBindings.findChildViewById(view, R.id.emptyText);
        if (emptyText != null) {
            id = R.id.emptyView;
            LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.emptyView);
            if (emptyView != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        id = R.id.searchView;
                        SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, R.id.searchView);
                        if (searchView != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                this.binding = new AppSelectBinding((LinearLayout) view, emptyText, emptyView, progressBar, recyclerView, searchView, toolbar, 3);
                                LinearLayout root = (LinearLayout) view;
                                return root;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; for example, a missing searchView leaves id at
        // R.id.searchView, and its resource name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view tree is not held; any later binding access then fails its
        // null check.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppSelectBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        ((MaterialToolbar) binding.toolbar).setOnMenuItemClickListener(new MenuActionHandler(5, this));

        AppSelectBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((SearchView) binding2.searchView).setOnQueryTextListener(new MultiRoleDelegate(25, this));

        // The adapter gets the current selection and an AppSelectHandler of kind 0, which turns
        // each row check change into updates of this dialog's selection fields.
        appListAdapter = new AppListAdapter(this.selectedPackage, new AppSelectHandler(0, this));

        AppSelectBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        RecyclerView recyclerView = (RecyclerView) binding3.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        AppListAdapter appListAdapter = this.appListAdapter;
        if (appListAdapter != null) {
            recyclerView.setAdapter(appListAdapter);
            AppUtilsKt.logDebug("开始加载已安装应用列表");
            // The loading state is shown before the scan is launched; the coroutine runs in this
            // fragment's lifecycle scope, so it is cancelled when the fragment is destroyed.
            setLoading(true);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new AppScanCoroutine(this, null));
            // Sets the confirm item once at start, so it begins disabled unless a package was
            // already selected.
            updateConfirmButton();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * While loading, the progress bar is shown and the list hidden; otherwise the reverse. The
     * search view is enabled only when not loading.
     */
    public final void setLoading(boolean isLoading) {
        AppSelectBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((ProgressBar) binding2.progressBar).setVisibility(isLoading ? View.VISIBLE : View.GONE);
        AppSelectBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((RecyclerView) binding3.recyclerView).setVisibility(!isLoading ? View.VISIBLE : View.GONE);
        AppSelectBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((SearchView) binding4.searchView).setEnabled(!isLoading);
    }

    /**
     * With a package selected, the confirm item is enabled and titled confirm; otherwise it is
     * disabled with the disabled title. If the menu has no action_confirm item, nothing changes
     * but the state is still logged.
     */
    public final void updateConfirmButton() {
        AppSelectBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Menu menu = ((MaterialToolbar) binding.toolbar).getMenu();
        MenuItem findItem = menu.findItem(R.id.action_confirm);
        boolean enabled = false;
        if (findItem != null) {
            if (this.selectedPackage != null) {
                enabled = true;
            }
            findItem.setEnabled(enabled);
            findItem.setTitle(this.selectedPackage != null ? getString(R.string.confirm) : getString(R.string.confirm_disabled));
        }
        String prefix = "更新确认按钮状态: enabled=";
        String msg = prefix + (this.selectedPackage != null);
        AppUtilsKt.logDebug(msg);
    }

    /**
     * Linear search of apps, not filteredApps, for the first entry whose packageName equals the
     * given one; returns its index or -1. For apps with packages a, b, c, looking up b gives 1.
     */
    public static final int indexOfPackage(AppSelectDialog dialog, String packageName) {
        List apps = dialog.apps;
        int index = 0;
        Iterator iterator = apps.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            Object item = iterator.next();
            if (Intrinsics.areEqual(((AppInfo)item).packageName, packageName)) {
                break;
            }
            index++;
        }
        return index;
    }
}
