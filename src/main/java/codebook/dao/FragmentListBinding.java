/*
 * Wraps the views of one inflated list layout in typed fields: inflate has DaoHolder inflate the
 * layout, then the constructor casts its four untyped slots to the coordinator root, the empty
 * text, the empty view and the RecyclerView.
 */
package codebook.dao;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * The views of fragment_list under the names the lists and their state collector use: the empty
 * text, the empty view holding it, and the list.
 */
public final class FragmentListBinding {
    public final CoordinatorLayout root;
    public final MaterialTextView emptyText;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;

    public FragmentListBinding(DaoHolder holder) {
        // The casts fix the slot order: source must hold the root and the three stores must hold
        // the text, the empty layout and the list in that order, or a ClassCastException is thrown
        // here.
        this.root = (CoordinatorLayout) holder.source;
        this.emptyText = (MaterialTextView) holder.primaryStore;
        this.emptyView = (LinearLayout) holder.secondaryStore;
        this.recyclerView = (RecyclerView) holder.tertiaryStore;
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return new FragmentListBinding(DaoHolder.inflate(inflater, container));
    }
}
