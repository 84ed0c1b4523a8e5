/*
 * Builds one label per SortMethod through SortMethodText, in enum order, so each label's index
 * matches its position in values(). The choice is passed to a DialogClickHandler that holds both
 * the values array and this fragment.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.backup.SortMethod;
import app.backup.SortMethodHolder;
import kotlin.collections.ArraysKt;
import dev.galletix.codebook.R;
import androidx.fragment.app.DialogFragment;
import app.sort.SortMethodText;
import selection.DialogResultListener;

import java.util.ArrayList;

/**
 * Single-choice dialog listing every SortMethod, with the current SortMethodHolder.sortMethod
 * preselected.
 */
public final class SortDialogFragment extends DialogFragment {
    public DialogResultListener listener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The current method is read once, when the dialog is created; later changes do not update
        // the checked item.
        final SortMethod selectedOption = SortMethodHolder.sortMethod;
        SortMethod[] values = SortMethod.values();
        ArrayList list = new ArrayList(values.length);
        for (SortMethod method : values) {
            list.add(SortMethodText.describe(requireContext(), method));
        }
        String[] labels = (String[]) list.toArray(new String[0]);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(R.string.sort_method);
        // ArraysKt.indexOf returns -1 when the current method is not among the values, and with -1
        // no item is shown as checked.
        builder.setSingleChoiceItems(labels, ArraysKt.indexOf(values, selectedOption), new DialogClickHandler(1, values, this));
        return builder.create();
    }
}
