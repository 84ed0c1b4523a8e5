package listing;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import o00oO0O.OooooOo_2;

/**
 * Stand-in name for androidx.recyclerview.widget.ListAdapter over untyped items (every list-adapter
 * name extends it). differ.currentList (the private AsyncListDiffer's list) is kept in step through
 * onCurrentListChanged, and observable hands notifications to the public notify methods.
 */
public abstract class CodeBookAdapter extends ListAdapter<Object, OooooOo_2> {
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
