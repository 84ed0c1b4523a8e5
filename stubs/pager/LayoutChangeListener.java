package pager;

import android.view.View;
import android.widget.FrameLayout;

import app.settings.HintPagerAdapter;

/** Stand-in name for FragmentStateAdapter's layout listener: places the page's fragment once the container has a parent. */
public class LayoutChangeListener implements View.OnLayoutChangeListener {
    private final HintPagerAdapter adapter;
    private final FrameLayout container;
    private final PagerHolder holder;

    public LayoutChangeListener(HintPagerAdapter adapter, FrameLayout container, PagerHolder holder) {
        this.adapter = adapter;
        this.container = container;
        this.holder = holder;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        if (container.getParent() != null) {
            container.removeOnLayoutChangeListener(this);
            adapter.placeFragment(holder);
        }
    }
}
