package helpers;

import android.content.Context;

import dev.galletix.codebook.CodeBookApplication;

/**
 * The application context (CodeBookApplication.getContext()) and kotlin.ResultKt.throwOnFailure.
 */
public final class CursorHelper {

    public static Context getContext() {
        return CodeBookApplication.getContext();
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The detail sheet's toolbar with its title (see app.util.setupToolbar). */
    public static com.google.android.material.appbar.MaterialToolbar setupToolbar(androidx.fragment.app.Fragment fragment, androidx.viewbinding.ViewBinding binding, String title) {
        return app.util.DetailSheetsKt.setupToolbar(fragment, binding, title);
    }
}
