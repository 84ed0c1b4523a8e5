/*
 * RecyclerView holder that pairs the adapter creating it with a binding whose database field is
 * the item's root card view.
 */
package app.adapter;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import codebook.dao.SshKeyDao;

public final class CardItemHolder extends ViewHolder {
    public final SshKeyDao binding;

    public final AppListAdapter owner;

    public CardItemHolder(AppListAdapter adapter, SshKeyDao binding) {
        // The cast throws ClassCastException unless database holds a MaterialCardView.
        super((MaterialCardView) binding.database);
        this.owner = adapter;
        this.binding = binding;
    }
}
