/*
 * Shared helpers for the Robolectric tests. They reset process-wide state (the keystore provider,
 * encrypted prefs, the database and the shared view models) so that each test starts from an
 * unlocked, empty vault. They then build screens and read or drive them through the view tree and
 * the fragment managers. The static singletons are reset here before first use, so unlocked must
 * run before mainOn, sql or any helper that touches the database. Work the app posts back to the
 * main thread appears only after settle or waitFor runs the paused main looper.
 */
package dev.galletix.codebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.KeyguardManager;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.account.TagViewModel;
import app.autofill3.TagFilter;
import app.crypto.AuthManager;
import dev.galletix.codebook.data.database.CodeBookDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AndroidKeyStoreProvider;

/** The device the tests run on: keystore stand-in, a screen lock, a fresh vault; screenshots. */
final class TestDevice {
    private TestDevice() {
    }

    /** A device with a screen lock and its keystore, and no vault set up yet. */
    static Application fresh() {
        Application app = RuntimeEnvironment.getApplication();
        // Installs the keystore provider before any key is made.
        AndroidKeyStoreProvider.install();
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        // commit clears the stored prefs synchronously; dropping the in-memory key as well ensures
        // that no vault from an earlier test remains.
        AuthManager.encryptedPrefs.edit().clear().commit();
        AuthManager.passwordKey = null;
        AndroidKeyStoreProvider.forgetKeys();
        return app;
    }

    /** Draws a view into a PNG (real pixels with GraphicsMode NATIVE). */
    static File screenshot(View view, File out) throws IOException {
        // A view that was never laid out has width 0, and Bitmap.createBitmap rejects a zero size,
        // so the view is first measured and laid out at the display's full size.
        if (view.getWidth() == 0) {
            int w = view.getResources().getDisplayMetrics().widthPixels;
            int h = view.getResources().getDisplayMetrics().heightPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates the output folder if it is missing; the quality of 100 has no effect on PNG,
        // which is lossless.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    // ---- Using the screens (the entry tests: cards, identities, SSH keys) ----

    /** A fresh device whose vault is set up with a password and unlocked, with an empty database. */
    static Application unlocked() {
        Application app = fresh();
        // Dropping the database singleton makes the next getInstance open a new database for this
        // test.
        CodeBookDatabase.instance = null;
        // the process-wide tag view model (on the old database) and tag filter start anew
        TagViewModel.instance = null;
        TagFilter.instance = null;
        // a process has one Application, each test here its own: the view models must get this one
        try {
            // Clears AndroidViewModelFactory's cached static instance by reflection; if the field
            // is missing, the test fails at once.
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The password is set up last, after all the resets, so the vault is made over the cleared
        // prefs and keys.
        AuthManager.setupPassword("test password 1");
        return app;
    }

    /** Writes rows straight into the vault's database, as stored (secrets encrypted by the caller). */
    static void sql(String sql, Object... args) {
        // Goes straight to the writable database and bypasses the app's data layer; args bind to
        // the ? marks in order.
        CodeBookDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }

    /** Files every entry of a table under a new tag "Work". */
    static void tagAll(String table) {
        long now = System.currentTimeMillis();
        // One timestamp serves both created_at and updated_at.
        sql("INSERT INTO tags (tag_name, sort, created_at, updated_at) VALUES ('Work', 0, ?, ?)", now, now);
        // Points every row of the table at the tag with the highest id, which is the one just
        // inserted when ids grow; the table name goes into the SQL text as given.
        sql("UPDATE " + table + " SET tag_id = (SELECT max(id) FROM tags)");
    }

    /** The main screen (as after unlocking) showing one bottom-navigation tab. */
    static MainActivity mainOn(int tabId) {
        // setup takes the activity through create, start and resume; settle then lets the first
        // data load before the tab is tapped.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        a.findViewById(tabId).performClick();
        settle();
        return a;
    }

    /** Runs the main looper for half a second, so database work on other threads comes back. */
    static void settle() {
        // Twenty rounds of idling the main looper and then sleeping 25 ms, about half a second in
        // all: the sleep gives background threads time to post, and the next idle runs what they
        // posted.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Settles until the condition holds (at most ten seconds). */
    static void waitFor(BooleanSupplier done) {
        // The condition is checked before each settle, for at most twenty rounds of half a second;
        // when time runs out it returns quietly and leaves the failure to the caller's assert.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) settle();
    }

    /** The view of the fragment (a dialog or detail sheet) shown under this tag, at any depth. */
    static View shown(MainActivity a, String tag) {
        // Searches depth first through each fragment's child fragments; it gives null when no
        // fragment has the tag or when that fragment has no view.
        Fragment f = find(a.getSupportFragmentManager(), tag);
        return f == null ? null : f.getView();
    }

    private static Fragment find(FragmentManager fm, String tag) {
        for (Fragment f : fm.getFragments()) {
            // A fragment that matches is returned before its own children are searched.
            Fragment found = tag.equals(f.getTag()) ? f : find(f.getChildFragmentManager(), tag);
            if (found != null) return found;
        }
        return null;
    }

    /** The rows of the list on screen, each as its texts joined by " | ". */
    static List<String> rows(MainActivity a) {
        List<String> rows = new ArrayList<>();
        for (View row : rowViews(a)) {
            StringBuilder text = new StringBuilder();
            for (View v : views(row)) {
                // Empty TextViews are skipped, so texts "Mail", "" and "me" give "Mail | me".
                if (v instanceof TextView && ((TextView) v).length() > 0) {
                    text.append(text.length() > 0 ? " | " : "").append(((TextView) v).getText());
                }
            }
            rows.add(text.toString());
        }
        return rows;
    }

    /** The row of the list on screen that shows this text. */
    static View row(MainActivity a, String text) {
        for (View row : rowViews(a)) {
            for (View v : views(row)) {
                if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return row;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rows(a));
    }

    private static List<View> rowViews(MainActivity a) {
        List<View> rows = new ArrayList<>();
        for (View v : views(a.getWindow().getDecorView())) {
            // Only RecyclerViews that are shown count, so lists whose view or ancestors are hidden
            // are left out.
            if (v instanceof RecyclerView && v.isShown()) {
                RecyclerView list = (RecyclerView) v;
                // Measuring and laying out the list at a fixed 1080 by 1920 makes it bind the rows
                // that fit that size; those children are the rows returned.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The view and every view inside it. */
    static List<View> views(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            // Lists the view before its children, depth first and in child order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events; text watchers still run.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Picks an item of a dropdown field: open its list, select, complete (as a tap on the item). */
    static void pick(View root, int id, int position) {
        AutoCompleteTextView field = root.findViewById(id);
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle(); // the list fills once the adapter's filter is done
        // setListSelection followed by performCompletion puts the item at that position into the
        // field, as a tap on it would.
        field.setListSelection(position);
        field.performCompletion();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the date picker dialog on screen with a date (month from 0). */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month counts from 0, so March is 2.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of a detail sheet's toolbar menu. */
    static void menu(View sheet, int itemId) {
        ((Toolbar) sheet.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the positive button of the alert dialog on screen. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settles fully, since the confirmed action may finish its work on another thread.
        settle();
    }

    /** The text on the clipboard. */
    static String clipboard() {
        ClipboardManager cm = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // Reads the first item of the primary clip; with nothing copied, getPrimaryClip gives null
        // and this throws.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
