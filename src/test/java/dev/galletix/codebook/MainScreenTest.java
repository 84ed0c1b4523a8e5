/*
 * Drives MainActivity on an unlocked vault. It seeds rows straight into the database tables, with
 * the secret columns encrypted by CipherHelper, then checks what the tabs, drawer, search, sort
 * preference, add button, window flags and decrypt errors do. open() keeps the controller in a
 * field so a test can replay pause and resume on the same activity after changing preferences.
 * Lists load asynchronously, so every expectation about rows or empty views goes through await,
 * which waits and then asserts, instead of reading the screen once.
 */
package dev.galletix.codebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static dev.galletix.codebook.TestDevice.rows;
import static dev.galletix.codebook.TestDevice.settle;
import static dev.galletix.codebook.TestDevice.sql;
import static dev.galletix.codebook.TestDevice.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.backup.SortMethod;
import app.backup.SortMethodHolder;
import app.crypto.CipherHelper;
import dev.galletix.codebook.data.database.CodeBookDatabase;
import dev.galletix.codebook.ui.activity.AuthActivity;
import dev.galletix.codebook.ui.activity.SettingsActivity;
import dev.galletix.codebook.ui.activity.TagManageActivity;
import dialog.AccountEditFragment;
import dialog.BankCardEditFragment;
import dialog.IdentityEditDialog;
import dialog.SshKeyEditDialog;
import dialog.TotpEditDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The main screen after unlocking: tabs over the five lists, drawer, search, sort, add, screenshots. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {
    /**
     * Bottom-navigation item ids in tab order. The empty, names, dialogs and tags arrays below are
     * indexed in step with this one, so reordering it means reordering them too.
     */
    private static final int[] TABS = {R.id.navigation_passwords, R.id.navigation_totp, R.id.navigation_cards,
            R.id.navigation_identities, R.id.navigation_ssh_keys};

    private Application app;
    private ActivityController<MainActivity> controller;

    @Before
    public void unlockedVault() {
        app = TestDevice.unlocked();
        // The sort order is static state that outlives a single test, so it is reset to name
        // ascending. Tests that compare row order, such as Bank before Mail, rely on this.
        SortMethodHolder.sortMethod = SortMethod.NAME_ASC;
    }

    @Test
    public void eachTabShowsItsListOrItsEmptyText() {
        MainActivity a = open();
        int[] empty = {R.string.empty_app_list, R.string.empty_totp_list, R.string.empty_card_list,
                R.string.empty_identity_list, R.string.empty_ssh_key_list};
        for (int i = 0; i < TABS.length; i++) {
            tab(a, TABS[i]);
            String text = app.getString(empty[i]);
            // Waits until the empty view is shown; emptyText returns null until then, so a tab
            // that has not loaded yet is not compared too early.
            await(() -> emptyText(a) != null);
            assertEquals(text, emptyText(a));
        }
        // Seeds one row per list, each carrying the name its tab should show. Mail has tag 0,
        // meaning no tag.
        app("Mail", 0);
        insert("otps", "app_name, account_name, secret_key, algorithm, digits, period, created_at, updated_at, tag_id, type, counter",
                "Game", "player", CipherHelper.encrypt("JBSWY3DPEHPK3PXPJBSWY3DP"), 0, 6, 30, 1, 1, 0, 0, 0);
        insert("bank_cards", "bank_name, card_number, cardholder_name, card_type, tag_id, created_at, updated_at",
                "City Bank", CipherHelper.encrypt("4111111111111111"), "Ann Lee", 0, 0, 1, 1);
        insert("identities", "name, id_number, gender, birth_date, address, tag_id, created_at, updated_at",
                "Ann Lee", CipherHelper.encrypt("110101199001011234"), 1, 0, "Main St", 0, 1, 1);
        insert("ssh_keys", "name, private_key, public_key, key_type, tag_id, created_at, updated_at",
                "build server", CipherHelper.encrypt("-----BEGIN KEY-----"), "ssh-ed25519 AAAA", 7, 0, 1, 1);
        // The rows went in through raw SQL, so Room is asked to re-check table versions. Otherwise
        // observers of these tables may not reload.
        CodeBookDatabase.instance.getInvalidationTracker().refreshVersionsAsync();
        String[] names = {"Mail", "Game", "City Bank", "Ann Lee", "build server"};
        for (int i = 0; i < TABS.length; i++) {
            tab(a, TABS[i]);
            String name = names[i];
            // Each tab must show exactly its one seeded row. For example, index 0 shows Mail under
            // passwords and index 4 shows build server under SSH keys.
            await(() -> rows(a).size() == 1 && rows(a).get(0).contains(name));
            assertEquals(null, emptyText(a));
        }
    }

    @Test
    public void drawerTagFiltersTheListAndAllItemsClearsIt() throws Exception {
        insert("tags", "tag_name, sort, created_at, updated_at", "Work", 0, 1, 1);
        // Mail gets tag id 1, meant to be the Work tag just inserted, and Bank gets 0. Filtering
        // by Work should therefore leave only Mail.
        twoApps(1, 0);
        MainActivity a = open();
        await(() -> rows(a).size() == 2);
        shot(a, "main.png");
        // the toolbar's drawer button
        for (View v : TestDevice.views((View) a.binding.toolbar)) if (v instanceof ImageButton) v.performClick();
        // The drawer is checked as open only after slide has run its animation frames.
        slide(a);
        assertTrue(a.binding.root.isDrawerOpen(GravityCompat.START));
        shot(a, "main-drawer.png");
        // Clicking the tag's row filters the list and closes the drawer. The slide that follows
        // lets the close finish.
        drawerItem(a, "Work").performClick();
        slide(a);
        assertFalse(a.binding.root.isDrawerOpen(GravityCompat.START));
        await(() -> rows(a).size() == 1);
        assertTrue(rows(a).get(0).contains("Mail"));
        // the filter also holds for a tab opened after choosing the tag
        tab(a, R.id.navigation_ssh_keys);
        tab(a, R.id.navigation_passwords);
        await(() -> rows(a).size() == 1);
        // Choosing All items drops the tag filter, so both rows come back.
        drawerItem(a, app.getString(R.string.nav_all_items)).performClick();
        await(() -> rows(a).size() == 2);
    }

    @Test
    public void searchNarrowsTheListByKeyword() {
        twoApps(0, 0);
        MainActivity a = open();
        await(() -> rows(a).size() == 2);
        MenuItem search = ((androidx.appcompat.widget.Toolbar) a.binding.toolbar).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("mai", false);
        await(() -> rows(a).size() == 1);
        assertTrue(rows(a).get(0).contains("Mail"));
        ((SearchView) search.getActionView()).setQuery("", false);
        await(() -> rows(a).size() == 2);
    }

    @Test
    public void sortDialogReordersTheListAndTheChoiceIsKept() throws Exception {
        twoApps(0, 0);
        MainActivity a = open();
        await(() -> rows(a).size() == 2);
        // Under the NAME_ASC order set in @Before, Bank sorts before Mail.
        assertTrue(rows(a).get(0).contains("Bank"));
        // drawer -> settings -> appearance -> sort method -> "Name (Z to A)"
        drawerItem(a, app.getString(R.string.nav_settings)).performClick();
        // The settings screen is built by hand from the recorded intent so that its preference
        // screens can be driven.
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        preferences(s).findPreference("appearance_settings").performClick();
        settle();
        preferences(s).findPreference("sort_method").performClick();
        settle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks position 1 of the choice list. The assertion below shows that it stores name_desc.
        choices.performItemClick(null, 1, 1);
        settle();
        assertEquals("name_desc", PreferenceManager.getDefaultSharedPreferences(app).getString("sort_method", null));
        s.finish();
        // The main activity is paused and resumed as if returning from settings. Mail must then
        // come first, which shows the stored choice reached the list.
        controller.pause().resume();
        await(() -> rows(a).size() == 2 && rows(a).get(0).contains("Mail"));
    }

    @Test
    public void drawerOpensSettingsTagManagerAndDonate() {
        MainActivity a = open();
        drawerItem(a, app.getString(R.string.nav_settings)).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        FragmentActivity s = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        assertNotNull(preferences(s).findPreference("appearance_settings"));

        drawerItem(a, app.getString(R.string.nav_manage_tags)).performClick();
        // Tag management is started for a result, so it appears in the activity's own
        // started-for-result record rather than the application's queue.
        Intent tags = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(TagManageActivity.class.getName(), tags.getComponent().getClassName());
        FragmentActivity t = Robolectric.buildActivity(TagManageActivity.class, tags).setup().get();
        settle();
        assertNotNull(t.getSupportFragmentManager().findFragmentById(R.id.container));

        drawerItem(a, app.getString(R.string.nav_donate)).performClick();
        // Donate opens a dialog in place rather than a new activity, so the latest dialog and its
        // title are checked.
        Dialog donate = ShadowDialog.getLatestDialog();
        assertTrue(donate.isShowing());
        assertEquals(app.getString(R.string.donate_title), ((TextView) donate.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void addButtonOpensTheAddDialogOfTheListOnScreen() {
        MainActivity a = open();
        Class<?>[] dialogs = {AccountEditFragment.class, TotpEditDialog.class, BankCardEditFragment.class,
                IdentityEditDialog.class, SshKeyEditDialog.class};
        String[] tags = {"app_edit", "totp_edit", "bank_card_edit", "identity_edit", "ssh_key_edit"};
        for (int i = 0; i < TABS.length; i++) {
            tab(a, TABS[i]);
            ((View) a.binding.fab).performClick();
            settle();
            // Each dialog is looked up by tag in the fragment manager of the current tab's
            // fragment. The tags array must match the tag each tab uses.
            Fragment shown = a.state.fragmentProvider.getCurrentFragment().getParentFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(tags[i] + ": " + shown, dialogs[i].isInstance(shown));
            assertTrue(((DialogFragment) shown).getDialog().isShowing());
            ((DialogFragment) shown).dismiss();
            settle();
        }
    }

    @Test
    public void screenshotsDisallowedMakeTheWindowSecure() {
        MainActivity a = open();
        // FLAG_SECURE is set by default. Writing allow_screenshots=true and resuming must clear
        // it, so the flag is applied again on resume.
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("allow_screenshots", true).commit();
        controller.pause().resume();
        assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void decryptErrorSendsTheUserBackToUnlock() {
        MainActivity a = open();
        // A failed authenticated decryption is simulated directly. The activity must start
        // AuthActivity and finish itself.
        a.handleDecryptError(new javax.crypto.AEADBadTagException("tag mismatch"));
        settle();
        assertEquals(AuthActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    // ---- helpers ----

    private MainActivity open() {
        // Kept in the field so tests can pause and resume this same activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    private static void twoApps(long mailTag, long bankTag) {
        app("Mail", mailTag);
        app("Bank", bankTag);
    }

    private static void app(String name, long tag) {
        insert("apps", "app_name, account_name, encrypted_password, tag_id, created_at, updated_at",
                name, "me", CipherHelper.encrypt("pw"), tag, 1, 1);
    }

    private static void insert(String table, String columns, Object... values) {
        // Makes one placeholder per value, so three values give "?, ?, ?". Values are bound as
        // parameters, but table and column names are pasted into the SQL text.
        String marks = String.join(", ", Collections.nCopies(values.length, "?"));
        sql("INSERT INTO " + table + " (" + columns + ") VALUES (" + marks + ")", values);
    }

    private static void tab(MainActivity a, int id) {
        ((View) a.binding.bottomNavigation).findViewById(id).performClick();
        settle();
    }

    private static View drawerItem(MainActivity a, String title) {
        for (View v : TestDevice.views((View) a.binding.navView)) {
            // Matches on the visible title text. The parent is returned because clicks go to the
            // menu row, not its label.
            if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) return (View) v.getParent();
        }
        // A missing entry fails the test at once rather than clicking nothing.
        throw new AssertionError("no drawer entry " + title);
    }

    /** The screen laid out at its own size (rows() lays lists out wider), as target/screenshots/name. */
    private static void shot(MainActivity a, String name) throws IOException {
        View screen = a.getWindow().getDecorView();
        // forceLayout on every view makes the measure below really remeasure instead of reusing
        // sizes from the wider list layout.
        for (View v : TestDevice.views(screen)) v.forceLayout();
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        TestDevice.screenshot(screen, new File("target/screenshots/" + name));
    }

    /** Runs the drawer's slide: DrawerLayout moves it only while it is drawn. */
    private static void slide(MainActivity a) {
        View screen = a.getWindow().getDecorView();
        // Runs three rounds of 300 ms, drawing a frame after each, so about 900 ms of animation
        // pass in all.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    private static PreferenceFragmentCompat preferences(FragmentActivity s) {
        settle();
        // The settings and tag screens both host their fragment in R.id.container. The cast
        // assumes a preference fragment sits there, so it must be committed before this settle
        // returns.
        return (PreferenceFragmentCompat) s.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The list's empty text when its empty view shows, else null. */
    private static String emptyText(MainActivity a) {
        View view = a.state.fragmentProvider.getCurrentFragment().requireView();
        // isShown is false when the view or any ancestor is hidden, so a hidden empty view reads
        // as null.
        if (!view.findViewById(R.id.empty_view).isShown()) return null;
        return ((TextView) view.findViewById(R.id.empty_text)).getText().toString();
    }

    /** Settles until the screen shows the state (Room and the view models work off the main thread). */
    private static void await(BooleanSupplier shown) {
        waitFor(shown);
        // The condition is checked once more after waiting, so a timeout fails with this message
        // instead of passing silently.
        assertTrue("the screen did not reach the expected state", shown.getAsBoolean());
    }
}
