/*
 * Routes one tag callback to one of two actions, chosen by kind. Kind 0 opens the tag edit dialog
 * through TagManageFragment. Any other kind first asks for confirmation before deleting.
 * TagManageFragment builds one instance of each kind and hands both to its list adapter.
 */
package app.settings;

import app.vault.Tag;
import dev.galletix.codebook.R;
import dialog.DialogClickHandler;
import functions.OtpListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TagActionLambda extends Lambda implements OtpListener {
    /**
     * Fixed at construction and read only in invoke: 0 edits, every other value deletes.
     */
    public final int kind;
    public final TagManageFragment owner;

    public TagActionLambda(TagManageFragment tagManageFragment, int i) {
        super(1);
        this.kind = i;
        this.owner = tagManageFragment;
    }

    @Override // functions.OtpListener
    public final Object invoke(Object obj) {
        // Both branches cast the argument to Tag and reject null before using it, so the caller
        // must pass a non-null Tag.
        switch (this.kind) {
            case 0:
                Tag tag = (Tag) obj;
                Intrinsics.checkNotNullParameter(tag, "tag");
                TagManageFragment.showTagEditDialog(this.owner, tag);
                return Unit.INSTANCE;
            default:
                Tag tag2 = (Tag) obj;
                Intrinsics.checkNotNullParameter(tag2, "tag");
                TagManageFragment fragment = this.owner;
                // Ask for confirmation before deleting the tag
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                builder.setTitle(R.string.delete_tag);
                // The message is the localized prompt, a full-width colon, then the tag's name,
                // e.g. prompt + "：" + "Work".
                String message = fragment.getString(R.string.delete_tag_confirm) + "：" + tag2.getTagName();
                builder.setMessage(message);
                // Only the positive button carries a handler, built with the fragment and the tag.
                // Cancel gets null, so it just closes the dialog.
                builder.setPositiveButton(R.string.delete, new DialogClickHandler(5, fragment, tag2));
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                return Unit.INSTANCE;
        }
    }
}
