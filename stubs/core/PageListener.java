/** Stand-in name for androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback. */
package core;

public interface PageListener {
    /** onPageScrollStateChanged. */
    void onStateChanged(int state);

    /** onPageSelected. */
    void onPageChanged(int position);

    /**
     * Lacks ViewPager2's positionOffsetPixels argument.
     */
    void onPageScrolled(int position, float positionOffset);
}
