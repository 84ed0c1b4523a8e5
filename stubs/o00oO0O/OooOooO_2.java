package o00oO0O;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Stand-in name for androidx.recyclerview.widget.ListAdapter (see listing.CodeBookAdapter) with the
 * R8 member names: OooO0o = onCreateViewHolder, OooO0o0 = onBindViewHolder, OooOO0 =
 * onViewRecycled, OooOO0o = getItem.
 */
public abstract class OooOooO_2 extends recycler.SshKeyTextWatcher {
    public OooOooO_2(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    @Override
    public OooooOo_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return OooO0o(parent, viewType);
    }

    /** onCreateViewHolder */
    public abstract OooooOo_2 OooO0o(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(OooooOo_2 holder, int position) {
        OooO0o0(holder, position);
    }

    /** onBindViewHolder */
    public abstract void OooO0o0(OooooOo_2 holder, int position);

    @Override
    public void onViewRecycled(OooooOo_2 holder) {
        OooOO0(holder);
    }

    /** onViewRecycled */
    public void OooOO0(OooooOo_2 holder) {
        super.onViewRecycled(holder);
    }

    /** getItem */
    public final Object OooOO0o(int position) {
        return getItem(position);
    }
}
