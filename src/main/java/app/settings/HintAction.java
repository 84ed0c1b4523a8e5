/*
 * Callback that acts on one hint string for HintListFragment, with kind choosing the action. Kind
 * 0 opens a confirmation dialog whose message embeds the hint; its confirm button passes the
 * fragment and hint to DialogClickHandler of kind 4. Any other kind adds the hint straight to the
 * fragment's current hint type through AutofillHints. Both paths return Unit.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dev.galletix.codebook.R;
import dev.galletix.codebook.model.enu.HintType;
import app.autofill3.AutofillHints;
import dialog.DialogClickHandler;

import java.util.Arrays;

public final class HintAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final HintListFragment fragment;
    public final int kind;

    public HintAction(HintListFragment hintListFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = hintListFragment;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        HintListFragment hintListFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // asks for confirmation before the hint is deleted
                Object[] formatArgs = new Object[1];
                // The hint is placed in the format array before the null check runs. A null value
                // is therefore stored first and rejected on the next line.
                String hint = (String) value;
                formatArgs[0] = hint;
                Intrinsics.checkNotNullParameter(hint, "hint");
                // requireContext throws if the fragment is detached when the callback fires.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(hintListFragment.requireContext());
                builder.setTitle(R.string.delete_prompt_words);
                String messageFormat = hintListFragment.getString(R.string.delete_prompt_words_message);
                Intrinsics.checkNotNullExpressionValue(messageFormat, "getString(...)");
                // String.format fills the resource's placeholder with the hint. Arrays.copyOf only
                // copies the one-element argument array.
                String message = String.format(messageFormat, Arrays.copyOf(formatArgs, 1));
                builder.setMessage(message);
                // Deletion happens only if the user confirms. The hint and fragment travel with
                // the click handler.
                builder.setPositiveButton(R.string.confirm, new DialogClickHandler(4, hintListFragment, hint));
                // A null listener means cancel just closes the dialog and leaves the hint
                // untouched.
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                return result;
            }
            // Every kind other than 0 takes this add path with no confirmation step.
            default:
                String hint = (String) value;
                Intrinsics.checkNotNullParameter(hint, "hint");
                HintType hintType = hintListFragment.hintType;
                // hintType must be set before this branch runs. If it is null, throwUninitializedPropertyAccessException is called
                // with "hintType" and then throw null raises a NullPointerException.
                if (hintType != null) {
                    AutofillHints.addHint(hintType, hint);
                    return result;
                }
                Intrinsics.throwUninitializedPropertyAccessException("hintType");
                throw null;
        }
    }
}
