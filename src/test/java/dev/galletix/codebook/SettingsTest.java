package dev.galletix.codebook;

import static dev.galletix.codebook.TestDevice.rows;
import static dev.galletix.codebook.TestDevice.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import app.backup.SortMethod;
import app.backup.SortMethodHolder;
import app.crypto.CipherHelper;
import app.scanner.AppUtilsKt;
import app.settings.AboutPreferenceFragment;
import app.settings.AppearanceSettingsFragment;
import app.settings.AutofillSettingsFragment;
import app.settings.DataSettingsFragment;
import app.settings.DebugSettingsFragment;
import app.settings.SecuritySettingsFragment;
import app.settings.SettingsFragment;
import dev.galletix.codebook.ui.activity.SettingsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings opened from the main screen's drawer: appearance, security, about, debug logs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;
    private ActivityController<MainActivity> main;
    private SettingsActivity settings;

    @Before
    public void unlocked() {
        SortMethodHolder.sortMethod = SortMethod.NAME_ASC;
        app = TestDevice.unlocked();
    }

    @After
    public void restoreProcessState() {
        SortMethodHolder.sortMethod = SortMethod.NAME_ASC;
        AppUtilsKt.loggingEnabled = false;
    }

    private void openSettings() {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
            settle();
        }
        ((NavigationView) main.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        settle();
    }

    /** Leaves the settings for the main screen, which resumes. */
    private void backToMain() {
        settings.finish();
        main.resume();
        settle();
    }

    private PreferenceFragmentCompat screen() {
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private Preference tap(String key) {
        Preference p = screen().findPreference(key);
        p.performClick();
        settle();
        return p;
    }

    private void up() {
        settings.onSupportNavigateUp();
        settle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void tapItem(int position) {
        ListView list = dialog().getListView();
        list.performItemClick(list.getChildAt(position), position, position);
        settle();
    }

    private static void seedApps(String... names) {
        for (String name : names) {
            TestDevice.sql("INSERT INTO apps (app_name, account_name, encrypted_password, tag_id, created_at, updated_at)"
                    + " VALUES (?, 'me', ?, 0, 0, 0)", name, CipherHelper.encrypt("pw"));
        }
    }

    private static List<String> firstColumn(List<String> rows) {
        List<String> names = new ArrayList<>();
        for (String row : rows) names.add(row.contains("Alpha") ? "Alpha" : "Beta");
        return names;
    }

    private File logDir() {
        return new File(app.getExternalFilesDir(null), "log");
    }

    // ---- the jobs ----

    @Test
    public void eachSettingsScreenOpensAndBackReturnsToTheList() {
        openSettings();
        assertTrue(screen() instanceof SettingsFragment);
        String[] keys = {"appearance_settings", "security_settings", "data_settings", "autofill_settings",
                "about_settings", "debug_settings"};
        Class<?>[] screens = {AppearanceSettingsFragment.class, SecuritySettingsFragment.class, DataSettingsFragment.class,
                AutofillSettingsFragment.class, AboutPreferenceFragment.class, DebugSettingsFragment.class};
        String[] firstKeys = {"sort_method", "allow_screenshots", "manage_tags", null, "feedback", "enable_logging"};
        for (int i = 0; i < keys.length; i++) {
            tap(keys[i]);
            assertEquals(screens[i], screen().getClass());
            if (firstKeys[i] != null) assertNotNull(firstKeys[i], screen().findPreference(firstKeys[i]));
            up();
            assertTrue(screen() instanceof SettingsFragment);
        }
        up();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void changingTheSortMethodReordersTheList() {
        seedApps("Beta", "Alpha");
        openSettings();
        assertEquals(Arrays.asList("Alpha", "Beta"), firstColumn(rows(main.get())));
        tap("appearance_settings");
        assertFalse(screen().findPreference("list_style").isEnabled());
        tap("sort_method");
        tapItem(SortMethod.NAME_DESC.ordinal());
        assertTrue(screen().findPreference("sort_method").getSummary().toString()
                .startsWith(settings.getString(R.string.sort_name_desc)));
        backToMain();
        assertEquals(Arrays.asList("Beta", "Alpha"), firstColumn(rows(main.get())));
    }

    @Test
    public void hidingTheOtpTabRemovesItFromTheMainScreen() {
        openSettings();
        Menu tabs = ((BottomNavigationView) main.get().findViewById(R.id.bottom_navigation)).getMenu();
        assertTrue(tabs.findItem(R.id.navigation_totp).isVisible());
        tap("appearance_settings");
        tap("show_totp");
        backToMain();
        assertFalse(tabs.findItem(R.id.navigation_totp).isVisible());
        assertTrue(tabs.findItem(R.id.navigation_cards).isVisible());
    }

    @Test
    public void turningScreenshotsOffMakesTheMainWindowSecure() {
        openSettings();
        tap("security_settings");
        tap("allow_screenshots");
        backToMain();
        assertEquals(0, main.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        openSettings();
        tap("security_settings");
        tap("allow_screenshots");
        backToMain();
        assertTrue((main.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void logsAreWrittenWhenOnAndCanBeViewedSharedAndDeleted() {
        openSettings();
        tap("debug_settings");
        tap("enable_logging");
        assertTrue(app.getSharedPreferences("app_preferences", 0).getBoolean("enable_logging", false));
        up();
        tap("appearance_settings"); // using the app writes to the log
        TestDevice.waitFor(() -> logDir().list() != null && logDir().list().length > 0);
        up();
        tap("debug_settings");
        tap("view_logs");
        assertEquals(logDir().list()[0], dialog().getListView().getAdapter().getItem(0));

        tapItem(0);
        tapItem(0); // share
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());

        tap("view_logs");
        tapItem(0);
        AppUtilsKt.loggingEnabled = false; // nothing writes the file again before it is checked
        tapItem(1); // delete
        assertEquals(settings.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, logDir().listFiles(File::isFile).length);
    }

    // ---- the rules they rest on ----

    @Test
    public void logListIsNewestFirstFilesOnlyAndSaysWhenThereAreNone() throws Exception {
        openSettings();
        tap("debug_settings");
        tap("view_logs");
        assertEquals(settings.getString(R.string.no_logs), ShadowToast.getTextOfLatestToast());
        File dir = logDir();
        assertTrue(new File(dir, "folder").mkdirs());
        File older = new File(dir, "2024-01-01");
        File newer = new File(dir, "2024-01-02");
        assertTrue(older.createNewFile() && newer.createNewFile());
        assertTrue(older.setLastModified(1_000_000L) && newer.setLastModified(2_000_000L));
        tap("view_logs");
        assertEquals(2, dialog().getListView().getAdapter().getCount());
        assertEquals("2024-01-02", dialog().getListView().getAdapter().getItem(0));
    }

    @Test
    public void securityLimitSwitchEnablesTheAttemptCountAndTheUnlockItemsExplain() {
        openSettings();
        tap("security_settings");
        Preference attempts = screen().findPreference("max_login_attempts");
        assertFalse(attempts.isEnabled());
        tap("enable_max_login_attempts");
        assertTrue(attempts.isEnabled());
        tap("enable_max_login_attempts");
        assertFalse(attempts.isEnabled());

        tap("switch_auth_method");
        assertEquals(settings.getString(R.string.switch_auth_message),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap("change_master_password");
        assertEquals(settings.getString(R.string.change_password_message),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aboutSendsFeedbackByMailAndItsDialogLinkOpens() {
        openSettings();
        tap("about_settings");
        tap("feedback");
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(settings.getString(R.string.feedback_title), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        tap("about");
        assertTrue(((TextView) dialog().findViewById(R.id.build_info)).getText().toString().contains("246"));
        dialog().findViewById(R.id.github_link).performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse(settings.getString(R.string.github_link)), link.getData());
    }
}
