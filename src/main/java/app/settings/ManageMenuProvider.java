/*
 * One MenuProvider serves three management screens: kind, fixed at construction, selects both the
 * menu resource inflated in onCreateMenu and the handling in onMenuItemSelected, and host is the
 * screen those handlers act on. Each handled item opens a dialog or the tag editor and returns
 * true; any other item id returns false.
 */
package app.settings;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import dev.galletix.codebook.R;
import dev.galletix.codebook.model.enu.HintType;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.fragment.app.Fragment;
import dialog.DialogActionListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * kind picks the menu and the host type: 0 is HintListFragment, 1 is HintManageFragment, any other
 * value is TagManageFragment. host is cast to that type, so a mismatched pair throws
 * ClassCastException once an item is selected.
 */
public final class ManageMenuProvider implements MenuProvider {
    /**
     * Fixed per instance; every value other than 0 and 1 behaves as the tag management screen.
     */
    public final int kind;
    public final Fragment host;

    public ManageMenuProvider(int n, Fragment host) {
        this.kind = n;
        this.host = host;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Every kind checks its arguments for null before inflating its own menu resource.
        switch (this.kind) {
            // Each case returns right after inflating, so one call adds exactly one menu resource.
            case 0: {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(R.menu.menu_hint_list, menu);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(R.menu.menu_hint_manage, menu);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(R.menu.menu_tag_manage, menu);
            }
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // Each branch asserts menuItem is non-null, then matches on the item id; for kinds 0 and 1
        // the host is cast only after the id matches.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                // Only action_reset is handled for this kind; it asks for confirmation in a dialog
                // rather than acting at once.
                if (menuItem.getItemId() == R.id.action_reset) {
                    HintListFragment hintListFragment = (HintListFragment) this.host;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                            hintListFragment.getContext());
                    builder.setTitle(R.string.restore_default);
                    String message = hintListFragment.getString(R.string.autofill_restore_default_message);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    HintType hintType = hintListFragment.hintType;
                    // An unset hintType throws before any dialog is built.
                    if (hintType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("hintType");
                        throw null;
                    }
                    Object[] args = new Object[1];
                    String displayName = hintType.getDisplayName();
                    args[0] = displayName;
                    // The message is a format string with one argument, the display name of the
                    // page's hint type.
                    String formatted = String.format(message, Arrays.copyOf(args, args.length));
                    // Example: for a message of the form "Restore %s?" and a display name "Email",
                    // the dialog shows "Restore Email?".
                    builder.setMessage(formatted);
                    // Confirm hands the click to a DialogActionListener built with code 7 and the
                    // fragment; cancel has no listener and only closes the dialog.
                    builder.setPositiveButton(R.string.confirm, new DialogActionListener(7, hintListFragment));
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                    return true;
                }
                // Returning false leaves unhandled items to other menu handlers.
                return false;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                // Kind 1 handles only action_info, which shows an instructions dialog with an info
                // icon and no buttons set here.
                if (menuItem.getItemId() == R.id.action_info) {
                    HintManageFragment fragment = (HintManageFragment) this.host;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.getContext());
                    builder.setIcon(R.drawable.ic_info);
                    builder.setTitle(fragment.getString(R.string.instructions));
                    builder.setMessage(fragment.getString(R.string.autofill_manage_instructions_message));
                    builder.show();
                    return true;
                }
                return false;
            }
            default: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                int itemId = menuItem.getItemId();
                // The cast happens before the id check, so a wrong host type throws even for items
                // this kind does not handle.
                TagManageFragment fragment = (TagManageFragment) this.host;
                if (itemId == R.id.action_add) {
                    TagManageFragment.showTagEditDialog(fragment, null);
                    return true;
                } else if (itemId == R.id.tag_manage_action_info) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.getContext());
                    builder.setIcon(R.drawable.ic_info);
                    builder.setTitle(R.string.prompt_title);
                    builder.setMessage(R.string.tag_manage_export_tips);
                    // With a null listener the button only closes the dialog.
                    builder.setPositiveButton(R.string.cancel, null);
                    builder.show();
                    return true;
                }
                return false;
            }
        }
    }
}
