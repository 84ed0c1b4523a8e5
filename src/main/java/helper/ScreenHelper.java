/*
 * Static helpers that screens call from onCreate. applyWindowInsets only registers a listener, so
 * the padding changes when insets are dispatched, not during the call.
 */
package helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import dev.galletix.codebook.R;

/**
 * Shared helpers of the screens: the logo and the status-bar inset.
 */
public final class ScreenHelper {

    /** Shows the app's logo in the given image view. */
    public static void loadLogo(Activity activity, ImageView imageView) {
        imageView.setImageResource(R.mipmap.ic_launcher);
    }

    /**
     * Pads the view's top by the status bar's height, so a screen drawn edge to edge keeps the
     * view below the bar. The view's own padding is kept as the base.
     */
    public static void applyWindowInsets(Activity activity, View view) {
        // Captured once, before any insets arrive, so each dispatch adds the bar sizes to this
        // base instead of to padding already added. For example, a top of 8 with a bar of 24 stays
        // 32 on every dispatch; the bottom keeps its base.
        final int left = view.getPaddingLeft();
        final int top = view.getPaddingTop();
        final int right = view.getPaddingRight();
        final int bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom);
            return insets;
        });
    }
}
