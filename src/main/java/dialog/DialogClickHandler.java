/*
 * Acts as the click listener for several dialogs, picking its behaviour by kind, with target and
 * extra holding the objects that behaviour needs; both are cast on each click. Kind 0 sends a
 * trimmed hint to the add-hint dialog's callback, and 1 reports a picked sort method. Kind 2 opens
 * a share/delete menu for a picked log file and passes the file to a new kind-3 handler, which
 * shares or deletes it. Kind 4 removes a hint from the stored username or password set, and any
 * other kind starts tag removal. For list dialogs, which is the tapped row's index.
 */
package dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;

import alert.DialogAddHintBinding;
import app.autofill3.AutofillHints;
import autofill.HintTypeMappings;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import dev.galletix.codebook.R;
import dev.galletix.codebook.model.enu.HintType;
import app.vault.Tag;
import kotlin.NoWhenBranchMatchedException;
import selection.DialogResultListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.backup.SortMethod;
import kotlin.jvm.internal.Intrinsics;
import app.settings.DebugSettingsFragment;
import app.settings.HintAction;
import app.settings.HintListFragment;
import app.settings.TagManageFragment;
import app.settings.TagRemoveCoroutine;
import kotlin.text.StringsKt;
import common.CodeHelpers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Any unlisted value falls to the tag-removal branch, where a
     * target that is not a TagManageFragment throws ClassCastException.
     */
    public final int kind;
    /**
     * What the action works on, by kind: the hint binding, the sort options array, a debug
     * settings fragment, a hint list fragment or a tag fragment.
     */
    public final Object target;
    /**
     * Second input, by kind: the dialog, the file list, a single file, the hint string or the tag.
     */
    public final Object extra;

    /**
     * Stores its arguments without checks. A wrong type or null shows up only when onClick casts
     * or checks them.
     */
    public DialogClickHandler(int kind, Object inspector, Object token) {
        this.kind = kind;
        this.target = inspector;
        this.extra = token;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Read once, then cast inside the chosen branch. A cast to the wrong type throws
        // ClassCastException, and the checkNotNullParameter calls throw NullPointerException on
        // null.
        Object extraValue = this.extra;
        Object targetValue = this.target;
        switch (this.kind) {
            case 0:
                DialogAddHintBinding hintAddBinding = (DialogAddHintBinding) targetValue;
                HintAddDialog hintDialog = (HintAddDialog) extraValue;
                Intrinsics.checkNotNullParameter(hintDialog, "this$0");
                // The field's text is trimmed at both ends, so "  email " becomes "email" and a
                // blank entry becomes empty.
                String hint = StringsKt.trim(String.valueOf(((TextInputEditText) hintAddBinding.etHint).getText())).toString();
                // Input that is empty or only whitespace after trimming is dropped without any
                // message. A null hintCallback also does nothing.
                if (hint.length() > 0) {
                    HintAction hintAction = hintDialog.hintCallback;
                    if (hintAction != null) {
                        hintAction.invoke(hint);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SortMethod[] options = (SortMethod[]) targetValue;
                SortDialogFragment sortDialog = (SortDialogFragment) extraValue;
                Intrinsics.checkNotNullParameter(sortDialog, "this$0");
                // which is the tapped row, so options must list the methods in the same order as
                // the rows shown. A button index would be negative and out of range.
                SortMethod sortOption = options[which];
                DialogResultListener resultListener = sortDialog.listener;
                if (resultListener != null) {
                    resultListener.onSelected(sortOption);
                }
                // Closes the dialog whether or not a listener is set.
                dialog.dismiss();
                return;
            case 2:
                DebugSettingsFragment debugFragment = (DebugSettingsFragment) targetValue;
                // Must list the files in the same order as the rows of the dialog this handler is
                // attached to.
                List<File> files = (List<File>) extraValue;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                Object item = files.get(which);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                File selectedFile = (File) item;
                String[] actions = {debugFragment.getString(R.string.share_log), debugFragment.getString(R.string.delete_log)};
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(debugFragment.requireContext());
                // The new handler carries the chosen file into the action menu. There, which 0
                // shares and which 1 deletes, matching the order of actions.
                DialogClickHandler click = new DialogClickHandler(3, debugFragment, selectedFile);
                builder.setItems(actions, click);
                builder.show();
                return;
            case 3:
                DebugSettingsFragment settingsFragment = (DebugSettingsFragment) targetValue;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                File logFile = (File) extraValue;
                // Index 1 deletes, index 0 shares below, and any other index does nothing.
                if (which != 0) {
                    if (which == 1) {
                        // File.delete returns false rather than throwing when deletion fails, and
                        // that result picks the toast.
                        boolean deleted = logFile.delete();
                        if (deleted) {
                            Toast.makeText(settingsFragment.requireContext(), R.string.delete_success, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            Toast.makeText(settingsFragment.requireContext(), R.string.delete_failed, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    return;
                }
                // The authority has to match the FileProvider declared for package name +
                // ".provider"; a file outside its configured roots throws.
                Uri contentUri = FileProvider.getUriForFile(settingsFragment.requireContext(), settingsFragment.requireContext().getPackageName() + ".provider", logFile);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.STREAM", contentUri);
                // Grants the receiving app read access to this content URI for the share.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser asks the user which app receives the log each time.
                settingsFragment.startActivity(Intent.createChooser(intent, settingsFragment.getString(R.string.share_log)));
                return;
            case 4:
                HintListFragment hintListFragment = (HintListFragment) targetValue;
                Intrinsics.checkNotNullParameter(hintListFragment, "this$0");
                String hintToRemove = (String) extraValue;
                Intrinsics.checkNotNullParameter(hintToRemove, "$hint");
                // This starting value is always replaced by the switch below, or the switch
                // throws.
                Set<String> hints = AutofillHints.usernameHints;
                HintType hintType2 = hintListFragment.hintType;
                if (hintType2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hintType");
                    throw null;
                }
                // The table maps the enum's ordinal to 1 for the username set and 2 for the
                // password set; any other value reaches NoWhenBranchMatchedException.
                int[] switchMap = HintTypeMappings.CASE_BY_ORDINAL;
                switch (switchMap[hintType2.ordinal()]) {
                    case 1:
                        hints = AutofillHints.getUsernameHints();
                        break;
                    case 2:
                        hints = AutofillHints.getPasswordHints();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Removes the hint from a copy, then saves the whole set back through the same
                // branch. Removing a hint that is not present leaves the set unchanged, but it is
                // still saved.
                Set<String> mutableHints = CollectionsKt.toMutableSet(hints);
                mutableHints.remove(hintToRemove);
                switch (switchMap[hintType2.ordinal()]) {
                    case 1:
                        AutofillHints.saveUsernameHints(mutableHints);
                        return;
                    case 2:
                        AutofillHints.savePasswordHints(mutableHints);
                        return;
                    default:
                        return;
                }
            default:
                TagManageFragment tagFragment = (TagManageFragment) targetValue;
                Intrinsics.checkNotNullParameter(tagFragment, "this$0");
                Tag tag = (Tag) extraValue;
                Intrinsics.checkNotNullParameter(tag, "$tag");
                // Removal runs in a coroutine tied to the view lifecycle, so it is cancelled if
                // the view is destroyed first. getViewLifecycleOwner throws IllegalStateException
                // when the fragment has no view.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tagFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TagRemoveCoroutine(tagFragment, tag, null));
                return;
        }
    }
}
