package pager;

import android.widget.FrameLayout;

/** Stand-in name for viewpager2's FragmentViewHolder: a page container. */
public class PagerHolder extends recycler.ViewHolderBase {
    public final FrameLayout container;

    public PagerHolder(FrameLayout container) {
        super(container);
        this.container = container;
    }
}
