/*
 * Builds the add-or-edit tag dialog: it inflates the layout, binds the name and description
 * inputs, prefills them from a Tag passed in the arguments under "tag", and titles the dialog add
 * or edit by whether that tag exists. The save button is wired to DialogActionListener code 0,
 * which reads the inputs back through binding and tag and reports the new Tag to callback.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import dev.galletix.codebook.R;
import androidx.fragment.app.DialogFragment;
import app.binding.MultiLayoutBinding;
import app.vault.Tag;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.viewbinding.ViewBindings;
import selection.DialogResultListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * callback must be assigned by whoever shows the dialog; this class never sets it.
 */
public final class TagEditDialogFragment extends DialogFragment {
    /**
     * Set in onCreateDialog and cleared in onDestroyView; a save click outside that window fails
     * the checkNotNull calls.
     */
    public MultiLayoutBinding binding;
    public DialogResultListener callback;
    public Tag tag;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tag_edit, null, false);
        // id of the view looked up last, reported when that view is missing
        int missingId = R.id.description_input;
        TextInputEditText descriptionInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.description_input);
        // Views are looked up description first; if either one is absent, control falls through to
        // the throw below, with missingId naming the view that was not found.
        if (descriptionInput != null) {
            missingId = R.id.name_input;
            TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.name_input);
            if (nameInput != null) {
                this.binding = new MultiLayoutBinding((LinearLayout) view, descriptionInput, nameInput, 3);
                Bundle bundle = getArguments();
                // With no arguments or no "tag" entry, tag stays null and the dialog acts as an
                // add form.
                this.tag = bundle != null ? (Tag) bundle.getParcelable("tag") : null;
                if (this.tag != null) {
                    MultiLayoutBinding tagEditDialogBinding = this.binding;
                    Intrinsics.checkNotNull(tagEditDialogBinding);
                    ((TextInputEditText) tagEditDialogBinding.nameInput).setText(this.tag.getTagName());
                    MultiLayoutBinding tagEditDialogBinding2 = this.binding;
                    Intrinsics.checkNotNull(tagEditDialogBinding2);
                    ((TextInputEditText) tagEditDialogBinding2.descriptionInput).setText(this.tag.getDescription());
                }
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());
                alertDialogBuilder.setTitle(this.tag == null ? R.string.add_tag : R.string.edit_tag);
                MultiLayoutBinding tagEditDialogBinding3 = this.binding;
                Intrinsics.checkNotNull(tagEditDialogBinding3);
                alertDialogBuilder.setView((LinearLayout) tagEditDialogBinding3.rootLayout);
                alertDialogBuilder.setPositiveButton(R.string.save, new DialogActionListener(0, this));
                alertDialogBuilder.setNegativeButton(R.string.cancel, null);
                return alertDialogBuilder.create();
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A layout lacking either input fails here with the missing view's resource name, rather
        // than with a later null access.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding along with the view, so it is not held past the view's lifetime.
        this.binding = null;
    }
}
