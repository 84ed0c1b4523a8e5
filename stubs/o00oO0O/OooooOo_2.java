package o00oO0O;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in name for RecyclerView.ViewHolder (every view-holder name extends it). */
public class OooooOo_2 extends RecyclerView.ViewHolder {
    public OooooOo_2(View itemView) {
        super(itemView);
    }
}
