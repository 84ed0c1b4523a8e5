package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in name for RecyclerView.AdapterDataObservable (the adapter's private observable): hands notifications to the adapter's public notify methods. */
public class AdapterObservable {
    private final RecyclerView.Adapter<?> adapter;

    public AdapterObservable(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    public void notifyChanged() {
        adapter.notifyDataSetChanged();
    }
}
