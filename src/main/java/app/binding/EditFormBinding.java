package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import dev.galletix.codebook.ui.view.TagSpinner;

/**
 * Holds the views of an edit form: eight inputs, a tag spinner, a toolbar and three buttons.
 * etGender is a plain AutoCompleteTextView, while every other input is a TextInputEditText.
 */
public final class EditFormBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final MaterialButton btnCancel;
    public final MaterialButton btnExpand;
    public final MaterialButton btnSave;

    public final TextInputEditText etAddress;
    public final TextInputEditText etBirthDate;
    public final AutoCompleteTextView etGender;
    public final TextInputEditText etIdNumber;
    public final TextInputEditText etIssuingAuthority;
    public final TextInputEditText etName;
    public final TextInputEditText etRemark;
    public final TextInputEditText etValidPeriod;

    public final LinearLayout layoutAdditionalFields;

    public final TagSpinner tagSpinner;

    public final MaterialToolbar toolbar;

    /**
     * Assigns each argument to the field of the same name, without null checks. etIdNumber
     * through etValidPeriod are five TextInputEditText parameters in a row, so a misordered call still
     * compiles and binds the wrong field.
     */
    public EditFormBinding(
            LinearLayout rootLayout,
            MaterialButton btnCancel,
            MaterialButton btnExpand,
            MaterialButton btnSave,
            TextInputEditText etAddress,
            TextInputEditText etBirthDate,
            AutoCompleteTextView etGender,
            TextInputEditText etIdNumber,
            TextInputEditText etIssuingAuthority,
            TextInputEditText etName,
            TextInputEditText etRemark,
            TextInputEditText etValidPeriod,
            LinearLayout layoutAdditionalFields,
            TagSpinner tagSpinner,
            MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.btnCancel = btnCancel;
        this.btnExpand = btnExpand;
        this.btnSave = btnSave;
        this.etAddress = etAddress;
        this.etBirthDate = etBirthDate;
        this.etGender = etGender;
        this.etIdNumber = etIdNumber;
        this.etIssuingAuthority = etIssuingAuthority;
        this.etName = etName;
        this.etRemark = etRemark;
        this.etValidPeriod = etValidPeriod;
        this.layoutAdditionalFields = layoutAdditionalFields;
        this.tagSpinner = tagSpinner;
        this.toolbar = toolbar;
    }

    /**
     * Always returns rootLayout.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
