/*
 * Wraps the views of the dialog_totp_edit layout so code can reach them through typed fields.
 * inflate is the entry point: it inflates the layout, looks up each child by ID into an array, and
 * fails fast if any is absent. It then casts the array slots by position into the constructor's
 * parameters. The constructor only stores its arguments, and inflate fills tilHotpCounter
 * afterwards because the constructor takes no parameter for it, so a binding built directly leaves
 * that field null. getRoot returns the root as a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import dev.galletix.codebook.R;
import dev.galletix.codebook.ui.view.TagSpinner;

/**
 * Binding for a longer form with eleven inputs and four buttons. etAlgorithm and etOtpType are
 * AutoCompleteTextViews and the other nine are TextInputEditTexts, so code that treats all inputs
 * alike must handle both classes.
 */
public final class ExtendedFormBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final MaterialButton btnCancel;
    public final MaterialButton btnExpand;
    public final MaterialButton btnSave;
    public final MaterialButton btnScan;

    public final TextInputEditText etAccountName;
    public final AutoCompleteTextView etAlgorithm;
    public final TextInputEditText etAppName;
    public final TextInputEditText etDigits;
    public final TextInputEditText etHotpCounter;
    public final TextInputEditText etIssuer;
    public final AutoCompleteTextView etOtpType;
    public final TextInputEditText etPeriod;
    public final TextInputEditText etRemark;
    public final TextInputEditText etSecret;
    public final TextInputEditText etUrl;

    public final LinearLayout layoutAdditionalFields;

    public final TagSpinner tagSpinner;

    public final TextInputLayout tilAlgorithm;
    public final TextInputLayout tilPeriod;
    public final TextInputLayout tilSecret;

    public final MaterialToolbar toolbar;

    /**
     * All twenty-two arguments are stored in order, without null checks. etAppName through
     * etIssuer and etPeriod through etUrl are runs of TextInputEditText, so swapping two
     * within a run compiles unnoticed.
     */
    public ExtendedFormBinding(
            LinearLayout rootLayout,
            MaterialButton btnCancel,
            MaterialButton btnExpand,
            MaterialButton btnSave,
            MaterialButton btnScan,
            TextInputEditText etAccountName,
            AutoCompleteTextView etAlgorithm,
            TextInputEditText etAppName,
            TextInputEditText etDigits,
            TextInputEditText etHotpCounter,
            TextInputEditText etIssuer,
            AutoCompleteTextView etOtpType,
            TextInputEditText etPeriod,
            TextInputEditText etRemark,
            TextInputEditText etSecret,
            TextInputEditText etUrl,
            LinearLayout layoutAdditionalFields,
            TagSpinner tagSpinner,
            TextInputLayout tilAlgorithm,
            TextInputLayout tilPeriod,
            TextInputLayout tilSecret,
            MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.btnCancel = btnCancel;
        this.btnExpand = btnExpand;
        this.btnSave = btnSave;
        this.btnScan = btnScan;
        this.etAccountName = etAccountName;
        this.etAlgorithm = etAlgorithm;
        this.etAppName = etAppName;
        this.etDigits = etDigits;
        this.etHotpCounter = etHotpCounter;
        this.etIssuer = etIssuer;
        this.etOtpType = etOtpType;
        this.etPeriod = etPeriod;
        this.etRemark = etRemark;
        this.etSecret = etSecret;
        this.etUrl = etUrl;
        this.layoutAdditionalFields = layoutAdditionalFields;
        this.tagSpinner = tagSpinner;
        this.tilAlgorithm = tilAlgorithm;
        this.tilPeriod = tilPeriod;
        this.tilSecret = tilSecret;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /** The HOTP counter's input layout, shown only for HOTP. */
    public TextInputLayout tilHotpCounter;

    /**
     * Inflates dialog_totp_edit: app name, account name, secret, algorithm, OTP type, digits, period,
     * issuer, URL, remark and HOTP counter.
     */
    public static ExtendedFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params for the
        // root from parent without adding it. Adding happens in the next step only when asked, and
        // in that case parent must not be null.
        View view = inflater.inflate(R.layout.dialog_totp_edit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The order of these IDs is the contract for the casts below. Indexes 0 to 20 follow the
        // constructor's parameters after rootLayout, and index 21, til_hotp_counter, comes last
        // because it is assigned outside the constructor. Reordering or inserting an ID without
        // shifting every views[i] index mismatches a cast.
        int[] ids = {R.id.btn_cancel, R.id.btn_expand, R.id.btn_save, R.id.btn_scan, R.id.et_account_name,
                R.id.et_algorithm, R.id.et_app_name, R.id.et_digits, R.id.et_hotp_counter, R.id.et_issuer,
                R.id.et_otp_type, R.id.et_period, R.id.et_remark, R.id.et_secret, R.id.et_url,
                R.id.layout_additional_fields, R.id.tag_spinner, R.id.til_algorithm, R.id.til_period,
                R.id.til_secret, R.id.toolbar, R.id.til_hotp_counter};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches under the inflated root. The first ID with no match stops
            // the loop by throwing, with that ID's resource name in the message, so a layout
            // missing any one of the 22 views never yields a partial binding.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast assumes the layout declares that ID with that class. For example, views[5] is
        // et_algorithm and must be an AutoCompleteTextView; a TextInputEditText there would throw
        // ClassCastException.
        ExtendedFormBinding binding = new ExtendedFormBinding((LinearLayout) view, (MaterialButton) views[0],
                (MaterialButton) views[1], (MaterialButton) views[2], (MaterialButton) views[3],
                (TextInputEditText) views[4], (AutoCompleteTextView) views[5], (TextInputEditText) views[6],
                (TextInputEditText) views[7], (TextInputEditText) views[8], (TextInputEditText) views[9],
                (AutoCompleteTextView) views[10], (TextInputEditText) views[11], (TextInputEditText) views[12],
                (TextInputEditText) views[13], (TextInputEditText) views[14], (LinearLayout) views[15],
                (TagSpinner) views[16], (TextInputLayout) views[17], (TextInputLayout) views[18],
                (TextInputLayout) views[19], (MaterialToolbar) views[20]);
        // Set after construction, so between the constructor returning and this line the field is
        // still null. Within this class, only this line assigns it.
        binding.tilHotpCounter = (TextInputLayout) views[21];
        return binding;
    }
}
