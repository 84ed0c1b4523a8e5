package app.views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Stand-in name for androidx.viewbinding.ViewBindings (findChildViewById). */
public class ViewFinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
