package alert;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of dialog_add_hint (variant 28): the LinearLayout root and its et_hint input. */
public final class ContentViews implements ViewBinding {
    public final int variant;
    public final View root;
    public final View editText;

    public ContentViews(View root, View editText, int variant, boolean unused) {
        this.variant = variant;
        this.root = root;
        this.editText = editText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
