/*
 * Sets each tab's title from its position for a TabLayoutMediator; kind is stored but never
 * consulted.
 */
package core;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dev.galletix.codebook.R;

/** Names the tabs of the keyword manager (kind 23): the username page, then the password page. */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position 0 gets the username title and every other position gets the password title, so
        // a third tab would also read as the password page.
        tab.setText(position == 0 ? R.string.username_keywords : R.string.password_keywords);
    }
}
