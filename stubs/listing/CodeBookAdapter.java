package listing;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in name for androidx.recyclerview.widget.ListAdapter over untyped items (the app's list
 * adapters extend it). differ.currentList (the private AsyncListDiffer's list) is kept in step through
 * onCurrentListChanged, and observable hands notifications to the public notify methods.
 */
public abstract class CodeBookAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public final recycler.ListDiffer differ = new recycler.ListDiffer();
    public final recycler.AdapterObservable observable = new recycler.AdapterObservable(this);

    public CodeBookAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    @Override
    public void onCurrentListChanged(List<Object> previousList, List<Object> currentList) {
        differ.currentList = currentList;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }
}
