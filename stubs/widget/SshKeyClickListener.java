package widget;

import android.view.View;

/** Stand-in name for com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener. */
public interface SshKeyClickListener {
    androidx.core.view.WindowInsetsCompat applyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets, SshKeyTextWatcher initialPadding);
}
