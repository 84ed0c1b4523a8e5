/*
 * Robolectric tests that drive the password list on the main screen through its real views.
 * TestDevice helpers unlock the app, find shown dialogs and rows, type text and read the
 * clipboard. Each test starts unlocked on the passwords tab, with name-ascending sort and one fake
 * installed app, and builds entries through the add dialog. Results are checked through the
 * visible list, the detail sheet, the clipboard, toasts and started intents rather than through
 * storage.
 */
package dev.galletix.codebook;

import static dev.galletix.codebook.TestDevice.clipboard;
import static dev.galletix.codebook.TestDevice.menu;
import static dev.galletix.codebook.TestDevice.row;
import static dev.galletix.codebook.TestDevice.rows;
import static dev.galletix.codebook.TestDevice.settle;
import static dev.galletix.codebook.TestDevice.shown;
import static dev.galletix.codebook.TestDevice.text;
import static dev.galletix.codebook.TestDevice.type;
import static dev.galletix.codebook.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.backup.SortMethod;
import app.backup.SortMethodHolder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** App passwords from the main screen: add (linked app, generated password), list, copy, detail, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AppPasswordTest {
    private Application app;
    private MainActivity main;

    @Before
    public void unlockedOnPasswords() {
        // Set before the screen opens so rows sort by name: for example, Bank comes before Mail
        // even when Mail was added first.
        SortMethodHolder.sortMethod = SortMethod.NAME_ASC;
        app = TestDevice.unlocked();
        // A single fake installed app gives the app picker one known entry to search for and link.
        PackageInfo mail = new PackageInfo();
        mail.packageName = "com.example.mail";
        mail.applicationInfo = new ApplicationInfo();
        mail.applicationInfo.packageName = mail.packageName;
        mail.applicationInfo.nonLocalizedLabel = "Example Mail";
        shadowOf(app.getPackageManager()).installPackage(mail);
        main = TestDevice.mainOn(R.id.navigation_passwords);
    }

    /** Fills the add dialog (fab), which opens with Save off, and returns its view, not yet saved. */
    private View addDialog(String appName, String account, String password) {
        main.findViewById(R.id.fab).performClick();
        settle();
        View d = shown(main, "app_edit");
        assertFalse(d.findViewById(R.id.btn_save).isEnabled());
        type(d, R.id.et_app_name, appName);
        type(d, R.id.et_account_name, account);
        type(d, R.id.et_password, password);
        return d;
    }

    /**
     * Adds a complete entry; btn_expand is clicked before the URL is typed, and an empty URL is
     * typed as it stands.
     */
    private void add(String appName, String account, String password, String url) {
        View d = addDialog(appName, account, password);
        d.findViewById(R.id.btn_expand).performClick();
        type(d, R.id.et_url, url);
        d.findViewById(R.id.btn_save).performClick();
        settle();
    }

    private View openDetail(String appName) {
        row(main, appName).performClick();
        settle();
        return shown(main, "AppDetail");
    }

    @Test
    public void addWithLinkedAppFromInstalledApps() {
        View d = addDialog("Mail", "me@example.com", "pw-mail-1");
        d.findViewById(R.id.btn_select_apps).performClick();
        settle();
        View picker = shown(main, "app_select");
        SearchView search = picker.findViewById(R.id.searchView);
        // A query that matches nothing shows the empty view; one that matches the fake app hides
        // it.
        search.setQuery("no such app", false);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.emptyView).getVisibility());
        search.setQuery("mail", false);
        assertEquals(View.GONE, picker.findViewById(R.id.emptyView).getVisibility());
        RecyclerView apps = picker.findViewById(R.id.recyclerView);
        waitFor(() -> apps.getAdapter().getItemCount() == 1); // the list is diffed off the main thread
        // Measuring and laying out the RecyclerView makes it create child views, so getChildCount
        // and getChildAt can see the filtered row.
        apps.measure(0, 0);
        apps.layout(0, 0, 1080, 1920);
        assertEquals(1, apps.getChildCount());
        apps.getChildAt(0).performClick();
        // Confirming hands the chosen app back to the edit dialog, whose select button then reads
        // app_selected.
        menu(picker, R.id.action_confirm);
        assertEquals(main.getString(R.string.app_selected), text(d, R.id.btn_select_apps));
        d.findViewById(R.id.btn_save).performClick();
        settle();

        assertEquals(Collections.singletonList("Mail | me@example.com"), rows(main));
        RecyclerView linked = openDetail("Mail").findViewById(R.id.rv_linked_apps);
        // Laid out for the same reason as the picker list, before its first row is read.
        linked.measure(0, 0);
        linked.layout(0, 0, 1080, 1920);
        assertEquals("com.example.mail", text(linked.getChildAt(0), R.id.tv_package_name));
    }

    @Test
    public void addWithGeneratedPassword() {
        // An empty password keeps save off until the generator fills the field. The generated
        // password must then be exactly what the row's copy button puts on the clipboard.
        View d = addDialog("Bank", "bob", "");
        assertFalse(d.findViewById(R.id.btn_save).isEnabled());
        menu(d, R.id.action_generate_password);
        shown(main, "password_generator").findViewById(R.id.btn_generate).performClick();
        settle();
        String generated = text(d, R.id.et_password);
        // 16 is the generator's default length, which is also asserted in
        // generatorUsesChosenClassesAndLengthAndRemembersThem.
        assertEquals(16, generated.length());
        d.findViewById(R.id.btn_save).performClick();
        settle();

        assertEquals(Collections.singletonList("Bank | bob"), rows(main));
        row(main, "Bank").findViewById(R.id.btn_copy).performClick();
        assertEquals(generated, clipboard());
    }

    @Test
    public void listShowsEntriesAndRowCopiesPassword() {
        add("Mail", "me@example.com", "pw-mail-1", "https://mail.example.com");
        add("Bank", "bob", "pw-bank-2", "");
        // Rows are sorted by name, not by insertion order, and each one reads name | account.
        assertEquals(Arrays.asList("Bank | bob", "Mail | me@example.com"), rows(main));
        row(main, "Mail").findViewById(R.id.btn_copy).performClick();
        assertEquals("pw-mail-1", clipboard());
        assertEquals(main.getString(R.string.password_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailRevealsCopiesAndOpensUrl() {
        add("Mail", "me@example.com", "pw-mail-1", "https://mail.example.com");
        View sheet = openDetail("Mail");
        assertEquals("me@example.com", text(sheet, R.id.tv_account_name));
        // The password starts empty until revealed, while hiding it again shows a fixed mask of
        // eight bullets, so the two hidden states differ.
        assertEquals("", text(sheet, R.id.tv_password));
        MaterialButton toggle = sheet.findViewById(R.id.btn_toggle_password);
        toggle.performClick();
        assertEquals("pw-mail-1", text(sheet, R.id.tv_password));
        // The toggle's icon tracks the state: visibility_off while the password shows, visibility
        // while it is hidden.
        assertEquals(R.drawable.ic_visibility_off, shadowOf(toggle.getIcon()).getCreatedFromResId());
        toggle.performClick();
        assertEquals("••••••••", text(sheet, R.id.tv_password));
        assertEquals(R.drawable.ic_visibility, shadowOf(toggle.getIcon()).getCreatedFromResId());
        sheet.findViewById(R.id.btn_copy_account).performClick();
        assertEquals("me@example.com", clipboard());
        sheet.findViewById(R.id.btn_copy_password).performClick();
        assertEquals("pw-mail-1", clipboard());
        sheet.findViewById(R.id.btn_copy_url).performClick();
        assertEquals("https://mail.example.com", clipboard());
        // No remark was entered, so its section stays hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.layout_remark).getVisibility());
        sheet.findViewById(R.id.btn_open_url).performClick();
        // The URL opens through an ACTION_VIEW intent, which the shadow application records
        // instead of launching a real browser.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://mail.example.com", opened.getDataString());
    }

    @Test
    public void editFromRowLongPressAndFromDetail() {
        add("Mail", "me@example.com", "pw-mail-1", "https://mail.example.com");
        // Long-pressing a row opens the edit dialog prefilled with the entry, including its
        // password.
        row(main, "Mail").performLongClick();
        settle();
        View d = shown(main, "app_edit");
        assertEquals("Mail", text(d, R.id.et_app_name));
        assertEquals("pw-mail-1", text(d, R.id.et_password));
        type(d, R.id.et_account_name, "you@example.com");
        d.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals(Collections.singletonList("Mail | you@example.com"), rows(main));

        View sheet = openDetail("Mail");
        // The second edit comes from the detail sheet's menu and changes only the password. It is
        // checked through the row's copy button, since the row shows no password.
        menu(sheet, R.id.action_edit);
        settle();
        d = shown(main, "app_edit");
        type(d, R.id.et_password, "pw-mail-2");
        d.findViewById(R.id.btn_save).performClick();
        settle();
        row(main, "Mail").findViewById(R.id.btn_copy).performClick();
        assertEquals("pw-mail-2", clipboard());
    }

    @Test
    public void deleteFromDetailAfterConfirming() {
        add("Mail", "me@example.com", "pw-mail-1", "");
        add("Bank", "bob", "pw-bank-2", "");
        // Delete asks for confirmation first. After confirming, the entry leaves the list and the
        // detail sheet is closed, so shown finds no AppDetail.
        menu(openDetail("Bank"), R.id.action_delete);
        TestDevice.confirm();
        assertEquals(Collections.singletonList("Mail | me@example.com"), rows(main));
        assertNull(shown(main, "AppDetail"));
    }

    @Test
    public void saveNeedsAppNameAccountAndPassword() {
        View d = addDialog("Mail", "me@example.com", "pw");
        View save = d.findViewById(R.id.btn_save);
        assertTrue(save.isEnabled());
        // Each required field in turn is set to spaces, which must count as empty and disable
        // save, then restored to enable it again; the other two fields stay valid throughout.
        for (int field : new int[] {R.id.et_app_name, R.id.et_account_name, R.id.et_password}) {
            String kept = text(d, field);
            type(d, field, "   ");
            assertFalse(save.isEnabled());
            type(d, field, kept);
            assertTrue(save.isEnabled());
        }
    }

    @Test
    public void generatorUsesChosenClassesAndLengthAndRemembersThem() {
        View d = addDialog("Bank", "bob", "");
        menu(d, R.id.action_generate_password);
        View gen = shown(main, "password_generator");
        // Slider values are floats, compared here with zero tolerance.
        assertEquals(16f, ((Slider) gen.findViewById(R.id.slider_length)).getValue(), 0f);
        ((Slider) gen.findViewById(R.id.slider_length)).setValue(8);
        // With uppercase, lowercase and special turned off, only numbers remain, so a password of
        // length 8 must be exactly eight digits. The assertion message prints the actual value.
        for (int off : new int[] {R.id.switch_uppercase, R.id.switch_lowercase, R.id.switch_special}) {
            ((CompoundButton) gen.findViewById(off)).setChecked(false);
        }
        gen.findViewById(R.id.btn_generate).performClick();
        settle();
        assertTrue(text(d, R.id.et_password), text(d, R.id.et_password).matches("[0-9]{8}"));

        // Reopening the generator must show the length and switches chosen before, not the
        // defaults.
        menu(d, R.id.action_generate_password);
        gen = shown(main, "password_generator");
        assertEquals(8f, ((Slider) gen.findViewById(R.id.slider_length)).getValue(), 0f);
        assertFalse(((CompoundButton) gen.findViewById(R.id.switch_uppercase)).isChecked());
        assertTrue(((CompoundButton) gen.findViewById(R.id.switch_numbers)).isChecked());
    }
}
