/*
 * Keeps the tag dropdown's layout and its text field as typed fields, so getRoot returns the
 * TextInputLayout without a cast.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of view_tag_spinner: a TextInputLayout holding the tag_spinner dropdown (tagSpinner).
 */
public final class ViewTagSpinnerBinding implements ViewBinding {
    public final int variant;
    public final TextInputLayout root;
    public final MaterialAutoCompleteTextView tagSpinner;

    /**
     * The boolean argument is ignored and variant is only stored.
     */
    public ViewTagSpinnerBinding(TextInputLayout root, MaterialAutoCompleteTextView tagSpinner, int variant, boolean unused) {
        this.variant = variant;
        this.root = root;
        this.tagSpinner = tagSpinner;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
