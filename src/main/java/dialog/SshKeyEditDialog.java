/*
 * Shows a dialog fragment for adding or editing an SSH key record, building its view binding by
 * hand and filling the form from sshKey when that field is set before the view exists.
 * onCreateView creates the binding, onViewCreated fills the form, the key type dropdown, the text
 * watchers and the click listeners, and onDestroyView clears the binding again, so every method
 * that reads binding must run inside that window. validateInputs enables the save button only
 * while the four required inputs hold non-blank text. launchFilePicker starts a file chooser with
 * request code 1 or 2, and onActivityResult reads the chosen file as UTF-8 text into the private
 * or public key field that the code selects.
 */
package dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.BankCardOrSshKeyBinding;
import common.CodeHelpers;
import dev.galletix.codebook.R;
import dev.galletix.codebook.model.enu.SshKeyTypeEnum;
import dev.galletix.codebook.ui.view.TagSpinner;
import app.scanner.AppUtilsKt;
import app.vault.SshKey;
import dev.galletix.codebook.dialog.SshKeyClickListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.enums.EnumEntries;

/**
 * SSH密钥添加和编辑弹窗的Fragment，支持从文件导入密钥。
 */
public final class SshKeyEditDialog extends DialogFragment {

    /**
     * This is non-null only between onCreateView and onDestroyView.
     */
    public BankCardOrSshKeyBinding binding;

    public kotlin.jvm.internal.Lambda callback;
    /**
     * This is set before the view is created so that onViewCreated can choose between add mode and edit
     * mode.
     */
    public SshKey sshKey;

    /**
     * Enables the save button only when name, private key, public key and key type are all filled in.
     */
    public static void validateInputs(SshKeyEditDialog self) {
        // Reads binding without a null check, so it may only run between onCreateView and
        // onDestroyView; the call at the end of onViewCreated falls inside that window.
        BankCardOrSshKeyBinding binding = self.binding;

        // captionView, headerView, bodyView and the secondaryView dropdown are the four required
        // inputs; the other text fields bound in onCreateView (infoView, mainView, panelView,
        // footerView) are never checked here, so they may stay empty.
        Editable name = ((TextInputEditText) binding.captionView).getText();
        // isBlank treats whitespace-only text as empty, so a name of three spaces gives nameValid
        // false, and a null Editable counts as empty in the same way.
        boolean nameValid = (name != null) && !kotlin.text.StringsKt.isBlank(name);

        Editable privateKey = ((TextInputEditText) binding.headerView).getText();
        boolean privateKeyValid = (privateKey != null) && !kotlin.text.StringsKt.isBlank(privateKey);

        Editable publicKey = ((TextInputEditText) binding.bodyView).getText();
        boolean publicKeyValid = (publicKey != null) && !kotlin.text.StringsKt.isBlank(publicKey);

        Editable keyType = ((AutoCompleteTextView) binding.secondaryView).getText();
        boolean keyTypeValid = (keyType != null) && !kotlin.text.StringsKt.isBlank(keyType);

        // Example: name, private key and public key filled but key type empty gives true && true
        // && true && false, so the save button stays disabled until a type is present.
        boolean canSave = nameValid && privateKeyValid && publicKeyValid && keyTypeValid;
        ((MaterialButton) binding.auxView).setEnabled(canSave);

        // Logs the enabled state read back from the button, which matches canSave right after the
        // call above.
        AppUtilsKt.logDebug("验证输入: valid=" + ((MaterialButton) binding.auxView).isEnabled());
    }

    /**
     * Handles results started by launchFilePicker: on RESULT_OK with a URI it reads the whole file
     * as text and writes it into the field chosen by the request code. A cancelled picker, a null
     * Intent or a missing URI skips the import with no message, while read failures show the
     * import_failed toast instead of crashing the dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = (data != null) ? data.getData() : null;
                if (uri != null) {
                    try {
                        // openInputStream can throw for a URI that cannot be opened, and such
                        // exceptions land in the catch further down; a null stream skips the
                        // import silently.
                        InputStream stream = requireContext().getContentResolver().openInputStream(uri);
                        if (stream != null) {
                            try {
                                // The file is decoded as UTF-8 through an 8192-character buffer,
                                // and readText loads the entire content into one String, so the
                                // whole file is held in memory at once.
                                Charset charset = kotlin.text.Charsets.UTF_8;
                                InputStreamReader streamReader = new InputStreamReader(stream, charset);
                                BufferedReader reader = new BufferedReader(streamReader, 8192);
                                String content;
                                try {
                                    content = kotlin.io.TextStreamsKt.readText(reader);
                                } catch (Throwable tx) {
                                    // On a read failure the reader is handed to
                                    // closeWithSuppressed together with the failure before the
                                    // failure is rethrown, so the reader is closed on the error
                                    // path as well as the success path.
                                    app.crypto.CredentialUtils.closeWithSuppressed(reader, tx);
                                    throw tx;
                                }
                                // Null marks the success path; closing the BufferedReader also
                                // closes the InputStreamReader and the stream it wraps, and this
                                // happens before the text is written to a field.
                                app.crypto.CredentialUtils.closeWithSuppressed(reader, null);
                                // Request code 1 imports the private key, 2 the public key.
                                switch (requestCode) {
                                    case 1:
                                        // Replaces whatever the private key field held with the
                                        // file content; an empty file leaves the field empty.
                                        BankCardOrSshKeyBinding binding = this.binding;
                                        ((TextInputEditText) binding.headerView).setText(content);
                                        AppUtilsKt.logDebug("导入私钥成功");
                                        break;
                                    case 2:
                                        BankCardOrSshKeyBinding binding2 = this.binding;
                                        ((TextInputEditText) binding2.bodyView).setText(content);
                                        AppUtilsKt.logDebug("导入公钥成功");
                                        break;
                                    // Any other request code still reads and closes the file but
                                    // discards its content.
                                    default:
                                        break;
                                }
                            } catch (Throwable tx2) {
                                // Failures anywhere inside the reading block, including building
                                // the reader, are passed along with the stream before rethrowing,
                                // so the stream is closed even when no reader was created.
                                app.crypto.CredentialUtils.closeWithSuppressed(stream, tx2);
                                throw tx2;
                            }
                            // Reached only after the switch completes; the reader's close already
                            // closed this stream, and Closeable specifies that a repeated close
                            // has no effect.
                            app.crypto.CredentialUtils.closeWithSuppressed(stream, null);
                        }
                    } catch (Exception exception) {
                        AppUtilsKt.logWarnWithThrowable("导入文件失败", exception);
                        Toast.makeText(requireContext(), R.string.import_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Runs for every result, imported, failed or cancelled, so the base class still sees
            // each one.
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Throwable throwable) {
            // The inner blocks rethrow Throwable, which Java would otherwise force this method to
            // declare; rethrowUnchecked passes the same object on without a throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Inflates dialog_ssh_key_edit and builds the binding by looking up each required view by ID,
     * failing fast as soon as one is missing. The root returned here becomes the fragment's view,
     * and binding stays set until onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate;
        AppUtilsKt.logDebug("创建视图");

        // attachToRoot is false because the fragment attaches the returned view itself; container
        // only supplies the layout parameters.
        inflate = inflater.inflate(R.layout.dialog_ssh_key_edit, container, false);

        // resourceId always holds the ID of the view currently being looked up, so when a lookup
        // returns null the chain falls through to the exception with that ID. Example: if et_name
        // is missing, resourceId was just set to R.id.et_name and the message names it.
        int resourceId = R.id.btn_cancel;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_cancel);
        if (materialButton != null) {
            resourceId = R.id.btn_expand;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_expand);
            if (materialButton2 != null) {
                resourceId = R.id.btn_import_private_key;
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_import_private_key);
                if (materialButton3 != null) {
                    resourceId = R.id.btn_import_public_key;
                    MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_import_public_key);
                    if (materialButton4 != null) {
                        resourceId = R.id.btn_save;
                        MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_save);
                        if (materialButton5 != null) {
                            resourceId = R.id.et_host;
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_host);
                            if (textInputEditText != null) {
                                resourceId = R.id.et_key_type;
                                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.et_key_type);
                                if (autoCompleteTextView != null) {
                                    resourceId = R.id.et_name;
                                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_name);
                                    if (textInputEditText2 != null) {
                                        resourceId = R.id.et_passphrase;
                                        TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_passphrase);
                                        if (textInputEditText3 != null) {
                                            resourceId = R.id.et_private_key;
                                            TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_private_key);
                                            if (textInputEditText4 != null) {
                                                resourceId = R.id.et_public_key;
                                                TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_public_key);
                                                if (textInputEditText5 != null) {
                                                    resourceId = R.id.et_remark;
                                                    TextInputEditText textInputEditText6 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_remark);
                                                    if (textInputEditText6 != null) {
                                                        resourceId = R.id.et_username;
                                                        TextInputEditText textInputEditText7 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_username);
                                                        if (textInputEditText7 != null) {
                                                            resourceId = R.id.layout_additional_fields;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_additional_fields);
                                                            if (linearLayout != null) {
                                                                resourceId = R.id.tag_spinner;
                                                                TagSpinner tagSpinner = (TagSpinner) ViewBindings.findChildViewById(inflate, R.id.tag_spinner);
                                                                if (tagSpinner != null) {
                                                                    resourceId = R.id.til_host;
                                                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_host);
                                                                    if (textInputLayout != null) {
                                                                        resourceId = R.id.til_key_type;
                                                                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_key_type);
                                                                        if (textInputLayout2 != null) {
                                                                            resourceId = R.id.til_name;
                                                                            TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_name);
                                                                            if (textInputLayout3 != null) {
                                                                                resourceId = R.id.til_passphrase;
                                                                                TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_passphrase);
                                                                                if (textInputLayout4 != null) {
                                                                                    resourceId = R.id.til_private_key;
                                                                                    TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_private_key);
                                                                                    if (textInputLayout5 != null) {
                                                                                        resourceId = R.id.til_public_key;
                                                                                        TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_public_key);
                                                                                        if (textInputLayout6 != null) {
                                                                                            resourceId = R.id.til_remark;
                                                                                            TextInputLayout textInputLayout7 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_remark);
                                                                                            if (textInputLayout7 != null) {
                                                                                                resourceId = R.id.til_username;
                                                                                                TextInputLayout textInputLayout8 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_username);
                                                                                                if (textInputLayout8 != null) {
                                                                                                    resourceId = R.id.toolbar;
                                                                                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                                                                    if (materialToolbar != null) {
                                                                                                        // The cast requires the layout's root element to be
                                                                                                        // a LinearLayout; any other root type throws
                                                                                                        // ClassCastException here.
                                                                                                        LinearLayout root = (LinearLayout) inflate;
                                                                                                        // The constructor takes the views in this exact
                                                                                                        // positional order, so adding or moving a view means
                                                                                                        // changing the lookup chain and this argument list
                                                                                                        // together.
                                                                                                        this.binding = new BankCardOrSshKeyBinding(
                                                                                                            root, materialButton, materialButton2, materialButton3, materialButton4,
                                                                                                            materialButton5, textInputEditText, autoCompleteTextView, textInputEditText2, textInputEditText3,
                                                                                                            textInputEditText4, textInputEditText5, textInputEditText6, textInputEditText7, linearLayout,
                                                                                                            tagSpinner, materialToolbar
                                                                                                        );
                                                                                                        // Returned only when every lookup above found its
                                                                                                        // view.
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
            }
        }

        // getResourceName turns the numeric ID into its full resource name for the message; this
        // throw is reached only when some lookup returned null.
        throw new NullPointerException(
            "Missing required view with ID: " + inflate.getResources().getResourceName(resourceId)
        );
    }

    /**
     * Clears binding after the base class tears the view down so the dialog does not keep the old
     * view tree; any code that reads binding after this point gets a NullPointerException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Runs after onCreateView, so binding is set. It picks add or edit mode from sshKey, fills the
     * form, sets up the key type dropdown, then attaches watchers and click listeners in that
     * order.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BankCardOrSshKeyBinding activeBinding = this.binding;

        // A null sshKey means add mode with the add_ssh_key title; any non-null key switches to
        // edit mode with the edit_ssh_key title.
        String title = getString(this.sshKey == null ? R.string.add_ssh_key : R.string.edit_ssh_key);
        MaterialToolbar barView = (MaterialToolbar) activeBinding.barView;
        barView.setTitle(title);

        SshKey existingKey = this.sshKey;
        if (existingKey != null) {
            BankCardOrSshKeyBinding activeBindingEdit = this.binding;

            ((TextInputEditText) activeBindingEdit.captionView).setText(existingKey.getName());
            ((TextInputEditText) activeBindingEdit.headerView).setText(existingKey.getPrivateKey());
            ((TextInputEditText) activeBindingEdit.bodyView).setText(existingKey.getPublicKey());

            // The key type is shown by its display name, the same string the dropdown below lists
            // for each enum entry, so a stored type matches one of the entries; setText with false
            // turns off filtering so the prefill does not open the dropdown.
            String keyTypeDisplayName = existingKey.getKeyType().getDisplayName();
            ((AutoCompleteTextView) activeBindingEdit.secondaryView).setText(keyTypeDisplayName, false);

            ((TextInputEditText) activeBindingEdit.infoView).setText(existingKey.getUsername());
            ((TextInputEditText) activeBindingEdit.mainView).setText(existingKey.getHost());
            ((TextInputEditText) activeBindingEdit.panelView).setText(existingKey.getPassphrase());
            ((TextInputEditText) activeBindingEdit.footerView).setText(existingKey.getRemark());
            ((TagSpinner) activeBindingEdit.dividerView).setSelectedTagId(existingKey.getTagId());

            // Only the name is logged here; the private key, public key and passphrase are written
            // to the fields but not to the log.
            String editingName = existingKey.getName();
            CodeHelpers.logDebug("加载现有数据: name=", editingName);
        }

        Context ctx = requireContext();
        // Dropdown items follow the enum's declaration order, one display name per entry, and the
        // list is presized from the number of entries.
        EnumEntries sshKeyTypeEntries = SshKeyTypeEnum.getEntries();
        ArrayList<String> dropdownItems = new ArrayList<>(collections.CollectionHelpers.collectionSizeOrDefault(sshKeyTypeEntries));
        Iterator iterator = sshKeyTypeEntries.iterator();
        while (iterator.hasNext()) {
            String displayName = ((SshKeyTypeEnum) iterator.next()).getDisplayName();
            dropdownItems.add(displayName);
        }

        // Each entry is rendered with the item_dropdown layout; the list is built once per view
        // and does not change while the dialog is shown.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ctx, R.layout.item_dropdown, dropdownItems);
        BankCardOrSshKeyBinding activeBindingAdapter = this.binding;
        ((AutoCompleteTextView) activeBindingAdapter.secondaryView).setAdapter(adapter);
        AppUtilsKt.logDebug("设置密钥类型下拉菜单");

        // Watchers are added only after the edit-mode setText calls, so the prefill does not fire
        // them; validateInputs is then called once directly to set the button's starting state.
        BankCardOrSshKeyBinding activeBindingWatch = this.binding;

        ((TextInputEditText) activeBindingWatch.captionView).addTextChangedListener(new EditTextWatcher(this, 0));
        ((TextInputEditText) activeBindingWatch.headerView).addTextChangedListener(new EditTextWatcher(this, 1));
        ((TextInputEditText) activeBindingWatch.bodyView).addTextChangedListener(new EditTextWatcher(this, 2));
        ((AutoCompleteTextView) activeBindingWatch.secondaryView).addTextChangedListener(new EditTextWatcher(this, 3));
        // Add mode starts with all four required inputs blank, so the save button starts disabled;
        // editing a key whose name, keys and type are all filled starts with it enabled.
        validateInputs(this);

        BankCardOrSshKeyBinding activeBindingListeners = this.binding;

        // All five buttons share SshKeyClickListener and are told apart by the integer code passed
        // with the dialog: 1 for auxView, 2 for firstButton, 0 for secondButton, 3 for thirdButton
        // and 4 for labelView.
        SshKeyClickListener saveListener = new SshKeyClickListener(this, 1);
        ((MaterialButton) activeBindingListeners.auxView).setOnClickListener(saveListener);

        SshKeyClickListener cancelListener = new SshKeyClickListener(this, 2);
        activeBindingListeners.firstButton.setOnClickListener(cancelListener);

        SshKeyClickListener expandListener = new SshKeyClickListener(this, 0);
        activeBindingListeners.secondButton.setOnClickListener(expandListener);

        SshKeyClickListener privateKeyListener = new SshKeyClickListener(this, 3);
        activeBindingListeners.thirdButton.setOnClickListener(privateKeyListener);

        SshKeyClickListener publicKeyListener = new SshKeyClickListener(this, 4);
        ((MaterialButton) activeBindingListeners.labelView).setOnClickListener(publicKeyListener);
    }

    /**
     * Opens a system chooser for any openable file. Request code 1 marks a private key and 2 a
     * public key, and onActivityResult uses the same codes to choose which field receives the file content.
     */
    public final void launchFilePicker(boolean isPrivateKey) {
        // Example: launchFilePicker(true) uses the select_private_key title and request code 1, so
        // onActivityResult writes the file into headerView; false gives select_public_key, code 2
        // and bodyView.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("*/*");
        // CATEGORY_OPENABLE restricts the results to URIs that can be opened as a stream, which
        // onActivityResult needs for openInputStream.
        intent.addCategory("android.intent.category.OPENABLE");
        int titleResId = isPrivateKey ? R.string.select_private_key : R.string.select_public_key;
        int requestPrivate = isPrivateKey ? 1 : 2;
        // If no activity can handle the chooser, the no_file_manager toast is shown instead and no
        // result ever reaches onActivityResult.
        try {
            Intent chooser = Intent.createChooser(intent, getString(titleResId));
            startActivityForResult(chooser, requestPrivate);
        } catch (ActivityNotFoundException e) {
            AppUtilsKt.logWarn("未找到文件管理器");
            Toast.makeText(requireContext(), R.string.no_file_manager, Toast.LENGTH_SHORT).show();
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at runtime, so the cast is unchecked and the original object is thrown
        // unchanged; the RuntimeException return type exists only so callers can write throw
        // rethrowUnchecked(t), and the method never returns normally.
        throw (T) thrown;
    }
}
