package viewbinding;

import android.view.View;

/**
 * Stand-in name for androidx.viewbinding.ViewBinding. The code's bindings implement either
 * getRoot() or getView() (its R8 name); each hands on to the other.
 */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
    @Override
    default View getRoot() {
        return getView();
    }

    default View getView() {
        return getRoot();
    }
}
