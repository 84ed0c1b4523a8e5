package pager;

import androidx.viewpager2.widget.ViewPager2;

/** Stand-in name for the page callback of FragmentStateAdapter's lifecycle enforcer. */
public class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final PagerHelper helper;

    public PageChangeCallback(PagerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        helper.updateMaxLifecycle(false);
    }

    @Override
    public void onPageSelected(int position) {
        helper.updateMaxLifecycle(false);
    }
}
