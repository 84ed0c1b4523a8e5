/** Stand-in name for androidx.core.view.accessibility.AccessibilityViewCommand (perform on a view). */
package menu;

import android.view.View;

public interface ViewListener {
    boolean performPageAction(View view);
}
