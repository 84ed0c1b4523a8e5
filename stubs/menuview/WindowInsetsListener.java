/** Stand-in name for androidx.core.view.OnApplyWindowInsetsListener over the stand-in insets. */
package menuview;

import android.view.View;

import core.WindowInsetsCompat;

public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
