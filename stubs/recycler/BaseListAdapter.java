package recycler;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Stand-in name for androidx.recyclerview.widget.ListAdapter (see listing.CodeBookAdapter) whose
 * code binds recycler.BaseViewHolder: the real bind hands on to onBindViewHolder(BaseViewHolder, int).
 */
public abstract class BaseListAdapter extends SshKeyTextWatcher {
    public BaseListAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }
}
