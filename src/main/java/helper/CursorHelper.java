package helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import dev.galletix.codebook.R;

import java.io.Reader;

/**
 * Shared helpers of the screens: the logo, the status-bar inset, and the Kotlin result/text helpers
 * (kotlin.ResultKt.throwOnFailure, kotlin.io.TextStreamsKt.readText) the coroutine blocks call.
 */
public final class CursorHelper {

    /** Shows the app's logo in the given image view. */
    public static void loadLogo(Activity activity, ImageView imageView) {
        imageView.setImageResource(R.mipmap.ic_launcher);
    }

    /**
     * Pads the view's top by the status bar's height, so a screen drawn edge to edge keeps the
     * view below the bar. The view's own padding is kept as the base.
     */
    public static void applyWindowInsets(Activity activity, View view) {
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

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static String readText(Reader reader) {
        return kotlin.io.TextStreamsKt.readText(reader);
    }

    /** The detail sheet's toolbar with its title (see app.util.setupToolbar). */
    public static com.google.android.material.appbar.MaterialToolbar setupToolbar(androidx.fragment.app.Fragment fragment, androidx.viewbinding.ViewBinding binding, String title) {
        return app.util.DetailSheetsKt.setupToolbar(fragment, binding, title);
    }
}
