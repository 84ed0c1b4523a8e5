package recycler;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in name for RecyclerView.Adapter. dataObservable stands for the adapter's private
 * observable: observers go to the public register/unregister methods. Each holder gets its item id
 * before it is bound.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<ViewHolderBase> {
    public final Observable dataObservable = new Observable();

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position, List<Object> payloads) {
        holder.itemId = hasStableIds() ? getItemId(position) : RecyclerView.NO_ID;
        super.onBindViewHolder(holder, position, payloads);
    }

    /** The adapter's data observable as the code reaches it. */
    public final class Observable {
        public void registerObserver(RecyclerView.AdapterDataObserver observer) {
            registerAdapterDataObserver(observer);
        }

        public void unregisterObserver(RecyclerView.AdapterDataObserver observer) {
            unregisterAdapterDataObserver(observer);
        }
    }
}
