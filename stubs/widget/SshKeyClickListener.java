package widget;

import android.view.View;

/** Stand-in name for com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener. */
public interface SshKeyClickListener {
    viewcompat.WindowInsetsCompat applyWindowInsets(View view, viewcompat.WindowInsetsCompat insets, SshKeyTextWatcher initialPadding);
}
