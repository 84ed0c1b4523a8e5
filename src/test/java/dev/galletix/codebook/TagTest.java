/*
 * Drives the tag features end to end under Robolectric. Each test starts on an unlocked device
 * with an empty database, seeds tags with raw SQL, and opens the main screen on its passwords tab.
 * It then works the tag manager, the entry edit dialogs and the navigation drawer by clicking as a
 * user would. The helpers share the field main, which seed sets, so seed must run before any
 * helper that reads the drawer or the main screen. Clicks are followed by settle so that database
 * work done off the main thread reaches the views before the asserts read them.
 */
package dev.galletix.codebook;

import static dev.galletix.codebook.TestDevice.confirm;
import static dev.galletix.codebook.TestDevice.rows;
import static dev.galletix.codebook.TestDevice.settle;
import static dev.galletix.codebook.TestDevice.shown;
import static dev.galletix.codebook.TestDevice.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import app.backup.SortMethod;
import app.backup.SortMethodHolder;
import dev.galletix.codebook.ui.activity.TagManageActivity;
import dev.galletix.codebook.ui.view.TagSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Tags: the tag manager opened from the drawer, choosing a tag in an edit dialog, the drawer's tag filter. */
@RunWith(RobolectricTestRunner.class)
public class TagTest {
    /**
     * The main screen built by seed; it stays null until seed runs in a test.
     */
    private MainActivity main;

    @Before
    public void unlocked() {
        // The expected lists, such as Bank, Home, Work, are in name order and rely on this
        // setting; the holder is static, so a value left by another test would change the order.
        SortMethodHolder.sortMethod = SortMethod.NAME_ASC;
        // Resets the vault, the database and the shared view models, so no tags or entries carry
        // over between tests.
        TestDevice.unlocked();
    }

    /**
     * Rows are inserted before the main screen is built, so the drawer and the tag field see them
     * on first load; called with no tags, it only builds the screen.
     */
    private void seed(String... tags) {
        for (String tag : tags) {
            TestDevice.sql("INSERT INTO tags (tag_name, sort, created_at, updated_at) VALUES (?, 0, 0, 0)", tag);
        }
        main = TestDevice.mainOn(R.id.navigation_passwords);
    }

    private TagManageActivity openTagManager() {
        // Under Robolectric, tapping the drawer item only records the started intent; the activity
        // is then built from that intent by hand.
        drawer().performIdentifierAction(R.id.nav_manage_tags, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        TagManageActivity tags = Robolectric.buildActivity(TagManageActivity.class, started).setup().get();
        // Lets the tag list load before the caller reads its rows.
        settle();
        return tags;
    }

    private Menu drawer() {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    private List<String> drawerTags() {
        // Reads the titles of the drawer's tag submenu in its order; an empty submenu gives an
        // empty list, which the last test expects after deleting the only tag.
        Menu sub = drawer().findItem(R.id.nav_tag_list).getSubMenu();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < sub.size(); i++) names.add(sub.getItem(i).getTitle().toString());
        return names;
    }

    private void chooseInDrawer(String tag) {
        Menu sub = drawer().findItem(R.id.nav_tag_list).getSubMenu();
        for (int i = 0; i < sub.size(); i++) {
            MenuItem item = sub.getItem(i);
            // Every item with that title is tapped, not only the first; a name with no match just
            // settles.
            if (tag.contentEquals(item.getTitle())) sub.performIdentifierAction(item.getItemId(), 0);
        }
        settle();
    }

    private static AlertDialog dialog() {
        // The most recently shown dialog, cast to AppCompat's AlertDialog; the helpers assume the
        // tag dialogs and the delete confirmations are of that type.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types into the tag dialog on screen and saves. */
    private static void saveTag(String name, String description) {
        // The fields are looked up in the dialog's own decor view, because the dialog's content is
        // not in the activity's view tree.
        type(dialog().getWindow().getDecorView(), R.id.name_input, name);
        type(dialog().getWindow().getDecorView(), R.id.description_input, description);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static List<String> tagRows(TagManageActivity tags) {
        RecyclerView list = tags.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        // Only the rows the RecyclerView holds as child views are read, in their order on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tagName)).getText().toString());
        }
        return names;
    }

    private static View tagRow(TagManageActivity tags, String name) {
        RecyclerView list = tags.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tagName)).getText())) return row;
        }
        // The failure message carries the names of the rows that are there.
        throw new AssertionError("no tag row " + name + ": " + tagRows(tags));
    }

    /** The tag field of an edit dialog: its dropdown's items, and a tap on one of them. */
    private static AutoCompleteTextView tagField(View editDialog) {
        // Reaches into the TagSpinner's binding for the AutoCompleteTextView that holds the chosen
        // tag and its dropdown.
        return ((TagSpinner) editDialog.findViewById(R.id.tag_spinner)).binding.tagSpinner;
    }

    private static List<String> items(AutoCompleteTextView field) {
        ListAdapter adapter = field.getAdapter();
        List<String> items = new ArrayList<>();
        // String.valueOf turns each adapter item into the text compared against, for example the
        // no-tag label followed by the tag names.
        for (int i = 0; i < adapter.getCount(); i++) items.add(String.valueOf(adapter.getItem(i)));
        return items;
    }

    /** Opens the dropdown and taps the item (its popup list, as a finger would). */
    private static void choose(AutoCompleteTextView field, String item) {
        field.showDropDown();
        settle();
        // The popup is a private field of AutoCompleteTextView, read by reflection so that its
        // performItemClick runs the item-click path a tap runs; indexOf gives -1 for an item that
        // is not listed.
        ListPopupWindow popup = ReflectionHelpers.getField(field, "mPopup");
        popup.performItemClick(items(field).indexOf(item));
        settle();
    }

    /** Adds an app password from the add button, with a tag chosen in its dialog. */
    private void addEntry(String appName, String tag) {
        // The add button opens the entry dialog as a fragment tagged app_edit, which shown finds.
        main.findViewById(R.id.fab).performClick();
        settle();
        View d = shown(main, "app_edit");
        type(d, R.id.et_app_name, appName);
        type(d, R.id.et_account_name, "me");
        type(d, R.id.et_password, "secret");
        // The tag is chosen after the text fields are filled, and save then writes the entry with
        // it.
        choose(tagField(d), tag);
        d.findViewById(R.id.btn_save).performClick();
        settle();
    }

    // ---- the jobs ----

    @Test
    public void addThreeTagsRenameOneDeleteOneAndTheDrawerListsTheRest() {
        // No tags are seeded, so the manager starts empty and every tag comes from its add menu.
        seed();
        TagManageActivity tags = openTagManager();
        for (String name : new String[]{"Work", "Home", "Bank"}) {
            shadowOf(tags).clickMenuItem(R.id.action_add);
            settle();
            saveTag(name, "");
        }
        // The tags were added as Work, Home, Bank but are listed by name.
        assertEquals(Arrays.asList("Bank", "Home", "Work"), tagRows(tags));

        tagRow(tags, "Home").findViewById(R.id.editButton).performClick();
        settle();
        saveTag("Family", "");
        // The renamed tag, Family, takes its sorted place between Bank and Work.
        assertEquals(Arrays.asList("Bank", "Family", "Work"), tagRows(tags));

        tagRow(tags, "Work").findViewById(R.id.deleteButton).performClick();
        settle();
        // The delete button asks first; confirm taps the positive button.
        confirm();
        assertEquals(Arrays.asList("Bank", "Family"), tagRows(tags));

        // Leaving by the up button sets RESULT_OK, and the drawer on main lists the same two
        // remaining tags.
        tags.onSupportNavigateUp();
        assertEquals(Activity.RESULT_OK, shadowOf(tags).getResultCode());
        assertEquals(Arrays.asList("Bank", "Family"), drawerTags());
    }

    @Test
    public void anEntrySavedWithATagShowsUnderThatTagOnly() {
        seed("Home", "Work");
        addEntry("Mail", "Work");
        chooseInDrawer("Work");
        // Choosing Work narrows the list to the one entry; choosing Home then narrows it to none.
        assertEquals(1, rows(main).size());
        assertTrue(rows(main).get(0).contains("Mail"));
        chooseInDrawer("Home");
        assertEquals(0, rows(main).size());
    }

    // ---- the rules they rest on ----

    @Test
    public void tagFieldListsNoTagThenTheTagsAndShowsAnEntrysTag() {
        seed("Home", "Work");
        main.findViewById(R.id.fab).performClick();
        settle();
        // The dropdown starts with the no-tag label, followed by the seeded tags by name.
        assertEquals(Arrays.asList(main.getString(R.string.no_tag), "Home", "Work"),
                items(tagField(shown(main, "app_edit"))));
        // Cancelling closes this dialog, so a later lookup of app_edit finds only the dialog
        // opened next.
        shown(main, "app_edit").findViewById(R.id.btn_cancel).performClick();
        settle();

        addEntry("Mail", "Work");
        // A long press on the entry's row opens the same edit dialog, filled with the entry's
        // current tag.
        TestDevice.row(main, "Mail").performLongClick();
        settle();
        AutoCompleteTextView field = tagField(shown(main, "app_edit"));
        assertEquals("Work", field.getText().toString());
        // "no tag" takes the entry out of every tag
        choose(field, main.getString(R.string.no_tag));
        shown(main, "app_edit").findViewById(R.id.btn_save).performClick();
        settle();
        chooseInDrawer("Work");
        assertEquals(0, rows(main).size());
        // All items clears the tag filter and the entry is still listed, so removing its tag kept
        // the entry.
        drawer().performIdentifierAction(R.id.nav_all_items, 0);
        settle();
        assertEquals(1, rows(main).size());
    }

    @Test
    public void renamingKeepsTheTagsEntriesAndCancellingADeleteKeepsTheTag() {
        seed("Work");
        addEntry("Mail", "Work");
        TagManageActivity tags = openTagManager();
        // With one tag present, the empty view is hidden.
        assertEquals(View.GONE, tags.findViewById(R.id.empty_view).getVisibility());
        // The info menu item shows the export tips as the message of a dialog.
        shadowOf(tags).clickMenuItem(R.id.tag_manage_action_info);
        assertEquals(tags.getString(R.string.tag_manage_export_tips),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());

        tagRow(tags, "Work").findViewById(R.id.editButton).performClick();
        settle();
        // The edit dialog is titled edit_tag and comes filled with the current name.
        assertEquals(tags.getString(R.string.edit_tag), ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Work", ((TextView) dialog().findViewById(R.id.name_input)).getText().toString());
        saveTag("Job", "daily work");
        // After saving a new name with a description, the renamed row shows that description.
        assertEquals("daily work", ((TextView) tagRow(tags, "Job").findViewById(R.id.tagDescription)).getText().toString());
        // The entry filed under Work is found under Job, so renaming keeps the tag's entries.
        chooseInDrawer("Job");
        assertEquals(1, rows(main).size());

        tagRow(tags, "Job").findViewById(R.id.deleteButton).performClick();
        settle();
        // The negative button cancels the delete, and Job stays.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(Arrays.asList("Job"), tagRows(tags));
        tagRow(tags, "Job").findViewById(R.id.deleteButton).performClick();
        settle();
        confirm();
        // After the confirmed delete the empty view shows and the drawer has no tags left.
        assertEquals(View.VISIBLE, tags.findViewById(R.id.empty_view).getVisibility());
        assertEquals(Arrays.asList(), drawerTags());
    }
}
