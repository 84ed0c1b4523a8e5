package recycler;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in name for RecyclerView.LayoutParams with its item-decoration insets (package-private in the library). */
public class ViewLayoutParams extends RecyclerView.LayoutParams {
    public final Rect decorInsets = new Rect();

    public ViewLayoutParams(int width, int height) {
        super(width, height);
    }
}
