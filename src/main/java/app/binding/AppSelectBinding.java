package app.binding;

import android.view.View;

/**
 * The app picker's binding (dialog_app_select) as AppSelectDialog names it; see
 * databinding.AppSelectBinding.
 */
public final class AppSelectBinding extends databinding.AppSelectBinding {
    public AppSelectBinding(View root, View emptyText, View emptyView, View progressBar, View recyclerView, View searchView, View toolbar, int variant) {
        super(root, emptyText, emptyView, progressBar, recyclerView, searchView, toolbar, variant);
    }
}
