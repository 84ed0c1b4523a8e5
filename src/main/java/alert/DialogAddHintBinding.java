/*
 * Holds the views of the add-hint dialog as public fields, so callers reach the et_hint input
 * directly; getRoot returns the root view given to the constructor, unchanged and unchecked.
 */
package alert;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of dialog_add_hint (variant 28): the LinearLayout root and its et_hint input. */
public final class DialogAddHintBinding implements ViewBinding {
    public final int variant;
    public final View root;
    public final View etHint;

    public DialogAddHintBinding(View root, View etHint, int variant, boolean unused) {
        this.variant = variant;
        this.root = root;
        this.etHint = etHint;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
