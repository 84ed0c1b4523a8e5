/*
 * A dialog fragment for adding a new identity record or editing an existing one. onCreateView
 * inflates the layout, looks up each required child view and wraps them in an EditFormBinding, or
 * throws a NullPointerException naming the first missing ID. onViewCreated then sets the title,
 * fills the fields from identity when one was given, fills the gender dropdown from SexEnum
 * descriptions, and attaches click listeners and text watchers before running validateInputs once.
 * binding exists only between onCreateView and onDestroyView, and identity is read only in
 * onViewCreated, so the caller must assign it before the view is created.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.EditFormBinding;
import app.scanner.AppUtilsKt;
import app.backup.OtpUtils;
import app.vault.Identity;
import dev.galletix.codebook.R;
import dev.galletix.codebook.model.enu.SexEnum;
import dev.galletix.codebook.ui.view.TagSpinner;

import androidx.fragment.app.DialogFragment;
import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;
import collections.CollectionHelpers;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;
import common.CodeHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

public final class IdentityEditDialog extends DialogFragment {
    /**
     * Holds the views found in onCreateView. It is null before that and again after onDestroyView,
     * which is why every use is preceded by checkNotNull, and that call throws if the view does
     * not exist.
     */
    public EditFormBinding binding;
    /**
     * The record being edited. When it is null the dialog is an add form: it gets the add title
     * and no field is filled in.
     */
    public Identity identity;
    public Lambda listener;

    // The save button is enabled only when every required field has non-blank text
    public static final void validateInputs(IdentityEditDialog identityEditDialog) {
        EditFormBinding editFormBinding = identityEditDialog.binding;
        // Throws if this is called while no view exists, because binding is null outside the
        // onCreateView to onDestroyView window.
        Intrinsics.checkNotNull(editFormBinding);
        Editable text = editFormBinding.etName.getText();
        boolean allFilled = false;
        // isBlank treats whitespace-only text as empty, so a name of three spaces keeps save
        // disabled. Only name, ID number, gender, birth date and address are required; issuing
        // authority, valid period and remark are never checked.
        if (text != null && !StringsKt.isBlank(text)) {
            Editable text2 = editFormBinding.etIdNumber.getText();
            if (text2 != null && !StringsKt.isBlank(text2)) {
                Editable text3 = editFormBinding.etGender.getText();
                if (text3 != null && !StringsKt.isBlank(text3)) {
                    Editable text4 = editFormBinding.etBirthDate.getText();
                    if (text4 != null && !StringsKt.isBlank(text4)) {
                        Editable text5 = editFormBinding.etAddress.getText();
                        if (text5 != null && !StringsKt.isBlank(text5)) {
                            allFilled = true;
                        }
                    }
                }
            }
        }
        MaterialButton materialButton = editFormBinding.btnSave;
        // Set on every call rather than only when it changes, so the button turns off again as
        // soon as any required field is cleared.
        materialButton.setEnabled(allFilled);
        // Reads the state back from the button, so the log shows the value that was actually
        // applied.
        AppUtilsKt.logDebug("验证输入: valid=" + materialButton.isEnabled());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AppUtilsKt.logDebug("创建视图");
        // attachToRoot is false because a fragment returns its view and the fragment manager adds
        // it to the container; attaching it here as well would add it twice.
        View inflate = inflater.inflate(R.layout.dialog_identity_edit, viewGroup, false);
        // i always holds the ID of the lookup in progress. It is reassigned before each
        // findChildViewById, so the throw at the end can name exactly the first view that was not
        // found.
        int i = R.id.btn_cancel;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_cancel);
        // Each lookup is nested inside the previous non-null check, so one missing view skips
        // every later lookup and falls through all the braces to the throw.
        if (materialButton != null) {
            i = R.id.btn_expand;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_expand);
            if (materialButton2 != null) {
                i = R.id.btn_save;
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_save);
                if (materialButton3 != null) {
                    i = R.id.et_address;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_address);
                    if (textInputEditText != null) {
                        i = R.id.et_birth_date;
                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_birth_date);
                        if (textInputEditText2 != null) {
                            i = R.id.et_gender;
                            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.et_gender);
                            if (autoCompleteTextView != null) {
                                i = R.id.et_id_number;
                                TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_id_number);
                                if (textInputEditText3 != null) {
                                    i = R.id.et_issuing_authority;
                                    TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_issuing_authority);
                                    if (textInputEditText4 != null) {
                                        i = R.id.et_name;
                                        TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_name);
                                        if (textInputEditText5 != null) {
                                            i = R.id.et_remark;
                                            TextInputEditText textInputEditText6 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_remark);
                                            if (textInputEditText6 != null) {
                                                i = R.id.et_valid_period;
                                                TextInputEditText textInputEditText7 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_valid_period);
                                                if (textInputEditText7 != null) {
                                                    i = R.id.layout_additional_fields;
                                                    // The container for the optional fields. It is
                                                    // stored in the binding together with the other
                                                    // views.
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_additional_fields);
                                                    if (linearLayout != null) {
                                                        i = R.id.tag_spinner;
                                                        TagSpinner tagSpinner = (TagSpinner) ViewBindings.findChildViewById(inflate, R.id.tag_spinner);
                                                        if (tagSpinner != null) {
                                                            i = R.id.til_address;
                                                            // The TextInputLayout wrappers are looked up and
                                                            // null-checked but never passed to EditFormBinding,
                                                            // so the layout must still contain all eight of them
                                                            // or creating the view fails.
                                                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_address);
                                                            if (textInputLayout != null) {
                                                                i = R.id.til_birth_date;
                                                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_birth_date);
                                                                if (textInputLayout2 != null) {
                                                                    i = R.id.til_gender;
                                                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_gender);
                                                                    if (textInputLayout3 != null) {
                                                                        i = R.id.til_id_number;
                                                                        TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_id_number);
                                                                        if (textInputLayout4 != null) {
                                                                            i = R.id.til_issuing_authority;
                                                                            TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_issuing_authority);
                                                                            if (textInputLayout5 != null) {
                                                                                i = R.id.til_name;
                                                                                TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_name);
                                                                                if (textInputLayout6 != null) {
                                                                                    i = R.id.til_remark;
                                                                                    TextInputLayout textInputLayout7 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_remark);
                                                                                    if (textInputLayout7 != null) {
                                                                                        i = R.id.til_valid_period;
                                                                                        TextInputLayout textInputLayout8 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_valid_period);
                                                                                        if (textInputLayout8 != null) {
                                                                                            i = R.id.toolbar;
                                                                                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                                                            if (materialToolbar != null) {
                                                                                                // The cast requires the layout's root element to be
                                                                                                // a LinearLayout; any other root type throws a
                                                                                                // ClassCastException here.
                                                                                                LinearLayout root = (LinearLayout) inflate;
                                                                                                // The argument order must match EditFormBinding's
                                                                                                // constructor; swapping two views of the same type
                                                                                                // would compile but put the wrong widget under a
                                                                                                // field name.
                                                                                                this.binding = new EditFormBinding(root, materialButton, materialButton2, materialButton3, textInputEditText, textInputEditText2, autoCompleteTextView, textInputEditText3, textInputEditText4, textInputEditText5, textInputEditText6, textInputEditText7, linearLayout, tagSpinner, materialToolbar);
                                                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                return root;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views once they are destroyed, because the fragment object can outlive its
        // view. Any later access must wait for a new onCreateView, or checkNotNull throws.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        EditFormBinding editFormBinding = this.binding;
        Intrinsics.checkNotNull(editFormBinding);
        // The title depends only on whether identity is null: add_identity for a new record,
        // edit_identity otherwise.
        editFormBinding.toolbar.setTitle(getString(this.identity == null ? R.string.add_identity : R.string.edit_identity));
        Identity identity = this.identity;
        if (identity != null) {
            EditFormBinding editFormBinding2 = this.binding;
            Intrinsics.checkNotNull(editFormBinding2);
            editFormBinding2.etName.setText(identity.getName());
            editFormBinding2.etIdNumber.setText(identity.getIdNumber());
            // The gender is shown as its enum description, which is the same kind of string the
            // dropdown offers, so a prefilled value and a picked value look the same.
            String desc = identity.getGender().getDesc();
            AutoCompleteTextView autoCompleteTextView = editFormBinding2.etGender;
            autoCompleteTextView.setText(desc);
            editFormBinding2.etAddress.setText(identity.getAddress());
            editFormBinding2.etIssuingAuthority.setText(identity.getIssuingAuthority());
            editFormBinding2.etValidPeriod.setText(identity.getValidPeriod());
            editFormBinding2.etRemark.setText(identity.getRemark());
            editFormBinding2.tagSpinner.setSelectedTagId(identity.getTagId());
            // The birth date is held as a long. The field shows the formatted text, and the raw
            // long is stored as a view tag keyed by R.id.et_birth_date, so the exact value can be
            // read back without parsing the text.
            String formatDate = OtpUtils.formatDate(identity.getBirthDate());
            TextInputEditText textInputEditText2 = editFormBinding2.etBirthDate;
            textInputEditText2.setText(formatDate);
            textInputEditText2.setTag(R.id.et_birth_date, Long.valueOf(identity.getBirthDate()));
            CodeHelpers.logDebug("加载现有数据: name=", identity.getName());
        }
        // requireContext throws if the fragment is not attached; onViewCreated runs while it is
        // attached.
        Context context = requireContext();
        EnumEntries entries = SexEnum.getEntries();
        // Dropdown items are the gender descriptions
        ArrayList arrayList = new ArrayList(CollectionHelpers.collectionSizeOrDefault(entries));
        Iterator iterator = ((AbstractList) entries).iterator();
        while (iterator.hasNext()) {
            arrayList.add(((SexEnum) iterator.next()).getDesc());
        }
        // Items are description strings, so whatever is picked lands in etGender as a
        // description, not as an enum constant.
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.item_dropdown, arrayList);
        EditFormBinding editFormBinding3 = this.binding;
        Intrinsics.checkNotNull(editFormBinding3);
        // The adapter is set after the prefill above; the gender text was already placed with
        // setText.
        editFormBinding3.etGender.setAdapter(arrayAdapter);
        AppUtilsKt.logDebug("设置性别下拉菜单");
        EditFormBinding editFormBinding4 = this.binding;
        Intrinsics.checkNotNull(editFormBinding4);
        // A single FormClickListener class serves all five clickable views, and the integer
        // chooses the action: 3 for birth date, 4 for valid period, 0 for save, 1 for cancel and 2
        // for expand. Changing a code here changes what that view does.
        editFormBinding4.etBirthDate.setOnClickListener(new FormClickListener(this, 3));
        EditFormBinding editFormBinding5 = this.binding;
        Intrinsics.checkNotNull(editFormBinding5);
        editFormBinding5.etValidPeriod.setOnClickListener(new FormClickListener(this, 4));
        EditFormBinding editFormBinding6 = this.binding;
        Intrinsics.checkNotNull(editFormBinding6);
        // Watchers go only on the five fields that validateInputs checks, each with its own index
        // from 0 to 4. They are added after the prefill, so the setText calls above do not reach
        // them.
        editFormBinding6.etName.addTextChangedListener(new IdentityFieldWatcher(this, 0));
        editFormBinding6.etIdNumber.addTextChangedListener(new IdentityFieldWatcher(this, 1));
        editFormBinding6.etGender.addTextChangedListener(new IdentityFieldWatcher(this, 2));
        editFormBinding6.etBirthDate.addTextChangedListener(new IdentityFieldWatcher(this, 3));
        editFormBinding6.etAddress.addTextChangedListener(new IdentityFieldWatcher(this, 4));
        // Needed because the prefill ran before any watcher existed. Without this call, a complete
        // record opened for editing would leave save in whatever state the layout gives it, until
        // the user changed a field.
        validateInputs(this);
        EditFormBinding editFormBinding7 = this.binding;
        Intrinsics.checkNotNull(editFormBinding7);
        editFormBinding7.btnSave.setOnClickListener(new FormClickListener(this, 0));
        EditFormBinding editFormBinding8 = this.binding;
        Intrinsics.checkNotNull(editFormBinding8);
        editFormBinding8.btnCancel.setOnClickListener(new FormClickListener(this, 1));
        EditFormBinding editFormBinding9 = this.binding;
        Intrinsics.checkNotNull(editFormBinding9);
        editFormBinding9.btnExpand.setOnClickListener(new FormClickListener(this, 2));
    }
}
