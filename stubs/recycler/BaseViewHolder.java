package recycler;

import android.view.View;

/** Stand-in name for RecyclerView.ViewHolder (see o00oO0O.OooooOo_2). */
public class BaseViewHolder extends recycler.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
