/*
 * RecyclerView holder that pairs the adapter creating it with a binding whose database field is
 * the item's root LinearLayout.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import codebook.dao.IdentityDao;

public final class LinearItemHolder extends ViewHolder {
    public final IdentityDao binding;

    public final AppListAdapter owner;
    
    public LinearItemHolder(AppListAdapter adapter, IdentityDao binding) {
        // The cast throws ClassCastException unless database holds a LinearLayout.
        super((LinearLayout) binding.database);
        this.owner = adapter;
        this.binding = binding;
    }
}
