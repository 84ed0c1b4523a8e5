package app.database;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The SSH key detail sheet's helper: its toolbar with the title (see app.util.setupToolbar).
 */
public final class CursorHelper {
    private CursorHelper() {
    }

    public static MaterialToolbar setupToolbar(Fragment fragment, ViewBinding binding, String title) {
        return app.util.DetailSheetsKt.setupToolbar(fragment, binding, title);
    }
}
