package recycler;

import androidx.recyclerview.widget.DiffUtil;

import o00oO0O.OooooOo_2;

/**
 * Stand-in name for androidx.recyclerview.widget.ListAdapter (see listing.CodeBookAdapter) whose
 * code binds recycler.ViewHolder: the real bind hands on to onBindViewHolder(ViewHolder, int).
 */
public abstract class SshKeyTextWatcher extends listing.CodeBookAdapter {
    public SshKeyTextWatcher(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(OooooOo_2 holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
    }
}
