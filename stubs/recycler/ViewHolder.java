package recycler;

import android.view.View;

/** Stand-in name for RecyclerView.ViewHolder (see o00oO0O.OooooOo_2). */
public class ViewHolder extends o00oO0O.OooooOo_2 {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
