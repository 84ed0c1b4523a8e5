package dev.galletix.codebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.crypto.AuthManager;
import app.scanner.AppUtilsKt;
import dev.galletix.codebook.ui.activity.SettingsActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static PreferenceFragmentCompat shown(SettingsActivity a) {
        return (PreferenceFragmentCompat) a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void click(SettingsActivity a, String key) {
        Preference p = shown(a).findPreference(key);
        System.out.println("click " + key + " -> " + p);
        p.performClick();
        idle();
    }

    @Test
    public void explore() throws Exception {
        Application app = TestDevice.fresh();
        AuthManager.setupPassword("correct horse 1");
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        for (String key : new String[]{"appearance_settings", "security_settings", "data_settings", "autofill_settings", "about_settings", "debug_settings"}) {
            try {
                click(a, key);
                System.out.println(key + " => " + shown(a).getClass().getName() + " " + shown(a).getPreferenceScreen().getPreferenceCount());
            } catch (Throwable t) {
                t.printStackTrace(System.out);
            }
            a.getSupportFragmentManager().popBackStackImmediate();
            idle();
        }
        try {
            click(a, "appearance_settings");
            click(a, "sort_method");
            Dialog d = ShadowDialog.getLatestDialog();
            System.out.println("sort dialog " + d);
            ListView lv = ((AlertDialog) d).getListView();
            lv.performItemClick(lv.getChildAt(1), 1, 1);
            idle();
            System.out.println("summary " + shown(a).findPreference("sort_method").getSummary());
            click(a, "show_totp");
            System.out.println("show_totp " + androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getAll());
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
        a.getSupportFragmentManager().popBackStackImmediate();
        try {
            click(a, "security_settings");
            click(a, "allow_screenshots");
            click(a, "enable_max_login_attempts");
            System.out.println("max enabled " + shown(a).findPreference("max_login_attempts").isEnabled());
            click(a, "switch_auth_method");
            System.out.println("dialog " + ShadowDialog.getLatestDialog());
            click(a, "change_master_password");
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
        a.getSupportFragmentManager().popBackStackImmediate();
        try {
            click(a, "about_settings");
            click(a, "feedback");
            System.out.println("next " + shadowOf(app).getNextStartedActivity());
            click(a, "about");
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById(R.id.github_link).performClick();
            System.out.println("next " + shadowOf(app).getNextStartedActivity());
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
        a.getSupportFragmentManager().popBackStackImmediate();
        try {
            click(a, "debug_settings");
            click(a, "view_logs");
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
            click(a, "enable_logging");
            System.out.println("logging " + AppUtilsKt.loggingEnabled + " " + app.getSharedPreferences("app_preferences", 0).getAll());
            AppUtilsKt.logInfo("hello log");
            idle();
            Thread.sleep(500);
            File dir = new File(app.getExternalFilesDir(null), "log");
            System.out.println("log dir " + Arrays.toString(dir.list()));
            click(a, "view_logs");
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView lv = d.getListView();
            System.out.println("items " + lv.getAdapter().getCount() + " " + lv.getAdapter().getItem(0));
            lv.performItemClick(null, 0, 0);
            idle();
            AlertDialog d2 = (AlertDialog) ShadowDialog.getLatestDialog();
            d2.getListView().performItemClick(null, 0, 0);
            idle();
            Intent share = shadowOf(app).getNextStartedActivity();
            System.out.println("share " + share + " " + share.getParcelableExtra(Intent.EXTRA_INTENT));
            click(a, "view_logs");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            idle();
            System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " dir " + Arrays.toString(dir.list()));
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
    }
}
