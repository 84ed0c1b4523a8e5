/*
 * Content size is abstract here, whereas TabLayout.TabView computes it.
 */
package tabs;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in name for TabLayout.TabView (its content size is package-private in the library). */
public abstract class TabView extends LinearLayout {
    public TabView(Context context) {
        super(context);
    }

    public abstract int getContentWidth();

    public abstract int getContentHeight();
}
