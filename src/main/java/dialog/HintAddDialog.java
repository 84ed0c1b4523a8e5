/*
 * Builds an AlertDialog around a layout with one text field. Confirm is routed through a kind-0
 * DialogClickHandler, and cancel just closes the dialog.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import alert.DialogAddHintBinding;
import dev.galletix.codebook.R;
import fragments.BaseDialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.settings.HintAction;
import androidx.viewbinding.ViewBindings;

/**
 * Dialog that asks for one hint and passes the trimmed text to hintCallback when the user
 * confirms.
 */
public final class HintAddDialog extends BaseDialogFragment {
    /**
     * Receives the hint text. When it is null, confirming closes the dialog with no other effect.
     */
    public HintAction hintCallback;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reuses the inflater kept in cachedInflater and asks onGetLayoutInflater for one only the
        // first time.
        LayoutInflater inflater = this.cachedInflater;
        if (inflater == null) {
            inflater = onGetLayoutInflater(null);
            this.cachedInflater = inflater;
        }
        // Inflated with no parent because the dialog hosts the view, so layout attributes on the
        // root element have no parent to apply to.
        View view = inflater.inflate(R.layout.dialog_add_hint, null, false);
        int missingId = R.id.et_hint;
        TextInputEditText etHint = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_hint);
        if (etHint != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            DialogAddHintBinding hintBinding = new DialogAddHintBinding(linearLayout, etHint, 28, false);
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());
            alertDialogBuilder.setTitle(R.string.add_prompt_words);
            alertDialogBuilder.setView(linearLayout);
            // Kind 0 reads the text from hintBinding and sends it to this dialog's hintCallback.
            alertDialogBuilder.setPositiveButton(R.string.confirm, new DialogClickHandler(0, hintBinding, this));
            // A null listener leaves the negative button with its default behaviour of closing the
            // dialog.
            alertDialogBuilder.setNegativeButton(R.string.cancel, null);
            return alertDialogBuilder.create();
        }
        // Reached only if et_hint is missing; the message carries its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
