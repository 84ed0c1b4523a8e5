/*
 * Groups the views of a form so callers reach each one through a typed final field instead of
 * looking it up by ID. The constructor stores each of its thirteen arguments unchecked, and
 * getRoot hands back rootLayout as the view to display or attach. The class does no inflation
 * itself, so whatever builds it must find and pass every view. All five inputs share one class,
 * TextInputEditText, and btnSelectApps is the button this form adds beyond cancel, expand and
 * save.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import dev.galletix.codebook.ui.view.TagSpinner;

public final class EditorFormBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final MaterialButton btnCancel;
    public final MaterialButton btnExpand;
    public final MaterialButton btnSave;
    public final MaterialButton btnSelectApps;

    public final TextInputEditText etAccountName;
    public final TextInputEditText etPassword;
    public final TextInputEditText etAppName;
    public final TextInputEditText etRemark;
    public final TextInputEditText etUrl;

    public final LinearLayout layoutAdditionalFields;

    public final TagSpinner tagSpinner;

    public final MaterialToolbar toolbar;

    /**
     * Arguments arrive in the same order as the fields. etAccountName through etUrl are five
     * TextInputEditText parameters in a row, so swapping two of them still compiles and binds the
     * wrong view.
     */
    public EditorFormBinding(
            LinearLayout rootLayout,
            MaterialButton btnCancel,
            MaterialButton btnExpand,
            MaterialButton btnSave,
            MaterialButton btnSelectApps,
            TextInputEditText etAccountName,
            TextInputEditText etPassword,
            TextInputEditText etAppName,
            TextInputEditText etRemark,
            TextInputEditText etUrl,
            LinearLayout layoutAdditionalFields,
            TagSpinner tagSpinner,
            MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.btnCancel = btnCancel;
        this.btnExpand = btnExpand;
        this.btnSave = btnSave;
        this.btnSelectApps = btnSelectApps;
        this.etAccountName = etAccountName;
        this.etPassword = etPassword;
        this.etAppName = etAppName;
        this.etRemark = etRemark;
        this.etUrl = etUrl;
        this.layoutAdditionalFields = layoutAdditionalFields;
        this.tagSpinner = tagSpinner;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
