/*
 * Holds the views of the app picker dialog as untyped fields and exposes the root through
 * ViewBinding. The constructor only stores its arguments, so callers must pass the views in the
 * declared order.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_app_select, the app picker: the empty text inside the empty view, the progress
 * bar, the list, the search view and the toolbar with cancel and confirm. The variant is stored only.
 */
public class AppSelectBinding implements ViewBinding {
    public final int variant;
    public final Object root;
    public final Object emptyText;
    public final Object emptyView;
    public final Object progressBar;
    public final Object recyclerView;
    public final Object searchView;
    public final Object toolbar;

    public AppSelectBinding(View root, View emptyText, View emptyView, View progressBar, View recyclerView, View searchView, View toolbar, int variant) {
        this.variant = variant;
        this.root = root;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        // root was accepted as a View in the constructor, so this cast cannot fail.
        return (View) root;
    }
}
