/*
 * Drives the autofill service and the autofill settings screens under Robolectric. Each test
 * starts from an unlocked vault with the default keyword lists and three stored accounts: two for
 * com.example.mail and one for com.example.shop. form() builds an AssistStructure from a throwaway
 * activity, and contexts() wraps screens as FillContexts. fill() and save() then call the service
 * directly with callback stubs and poll until an answer arrives. values() flattens a response into
 * a sorted string, so dataset order never matters. Keyword tests walk SettingsActivity, then the
 * autofill settings, then HintManageActivity, and read rows through shown(); all waiting uses
 * BackupTest's idle and waitFor.
 */
package dev.galletix.codebook;

import static dev.galletix.codebook.BackupTest.idle;
import static dev.galletix.codebook.BackupTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.assist.AssistStructure;
import android.content.ComponentName;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.ICancellationSignal;
import android.service.autofill.Dataset;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.IFillCallback;
import android.service.autofill.ISaveCallback;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveRequest;
import android.text.InputType;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.autofill3.AutofillHints;
import app.crypto.AuthManager;
import app.crypto.CipherHelper;
import app.settings.HintListFragment;
import app.vault.PasswordEntry;
import dev.galletix.codebook.autofill.CodeBookAutofillService;
import dev.galletix.codebook.data.database.CodeBookDatabase;
import dev.galletix.codebook.ui.activity.AuthActivity;
import dev.galletix.codebook.ui.activity.HintManageActivity;
import dev.galletix.codebook.ui.activity.SettingsActivity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAutofillManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The autofill service's fill and save, the autofill settings and the keyword manager. */
@RunWith(RobolectricTestRunner.class)
public class AutofillTest {
    /**
     * Application returned by TestDevice.unlocked(); its package name is the one form requests for
     * the app itself use.
     */
    private Application app;
    private CodeBookDatabase db;
    /**
     * Created once per test after the accounts are stored, and called directly rather than bound
     * through the framework.
     */
    private CodeBookAutofillService service;

    /**
     * Runs before every test, so each one sees the same three accounts and the default username
     * and password keywords.
     */
    @Before
    public void unlock() throws Exception {
        app = TestDevice.unlocked();
        db = CodeBookDatabase.getInstance(app);
        // Writes the built-in lists as the active keywords; the keyword tests later compare the
        // shown lists against these same defaults.
        AutofillHints.saveUsernameHints(AutofillHints.usernameHints);
        AutofillHints.savePasswordHints(AutofillHints.passwordHints);
        // Each pair is package then account name; the password is "pw-" plus the name, which is
        // why expectations read like "ann/pw-ann".
        for (String[] e : new String[][] {{"com.example.mail", "ann"}, {"com.example.mail", "bob"}, {"com.example.shop", "carl"}}) {
            BackupTest.insert(db.accountDao(), new PasswordEntry(0, "App", e[1], CipherHelper.encrypt("pw-" + e[1]), e[0], 0, null, null, 1, 2));
        }
        // Built through Robolectric's service controller so onCreate runs before any request is
        // sent.
        service = Robolectric.buildService(CodeBookAutofillService.class).create().get();
    }

    @Test
    public void unlockedFillOffersEachAccountOfThePackage() {
        // Only the two com.example.mail accounts come back; carl belongs to com.example.shop and
        // is left out.
        FillResponse r = fill(form("com.example.mail", "Username", null, "Password", null));
        assertEquals("[ann/pw-ann, bob/pw-bob]", values(r));
        // Save info on the response lets the framework offer to store what the user types.
        assertTrue(r.getSaveInfo() != null);
        // a later request of the session reads the screen now shown, the last of its contexts
        r = fill(form("com.example.mail", "Search", null, null, null), form("com.example.mail", "Username", null, "Password", null));
        assertEquals("[ann/pw-ann, bob/pw-bob]", values(r));
    }

    @Test
    public void lockedFillOpensUnlockWhoseResultFills() throws Exception {
        // Clearing the key leaves the vault locked; the service then answers with authentication
        // instead of datasets.
        AuthManager.passwordKey = null;
        AssistStructure structure = form("com.example.mail", "Username", null, "Password", null);
        FillResponse r = fill(structure);
        assertTrue(r.getDatasets() == null || r.getDatasets().isEmpty());
        // the framework starts the response's authentication with the screen's structure
        r.getAuthentication().sendIntent(app, 0, new Intent().putExtra(AutofillManager.EXTRA_ASSIST_STRUCTURE, structure), null, null);
        // The intent sender starts AuthActivity, which is where the user would type the master
        // password.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), started.getComponent().getClassName());
        // Built from the started intent so the activity receives the structure extra sent above.
        AuthActivity a = Robolectric.buildActivity(AuthActivity.class, started).setup().get();
        ((TextView) a.findViewById(R.id.etPassword)).setText("test password 1");
        a.findViewById(R.id.btnLogin).performClick();
        // Login finishes off the main thread; waitFor pumps the looper until the activity finishes
        // itself.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The response carried in EXTRA_AUTHENTICATION_RESULT is what the framework would apply to
        // the form, so it must hold the same datasets an unlocked fill gives.
        FillResponse filled = shadowOf(a).getResultIntent().getParcelableExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT);
        assertEquals("[ann/pw-ann, bob/pw-bob]", values(filled));
    }

    @Test
    public void nothingForTheAppItselfOrAFormWithoutLoginFields() {
        // A request from the app's own package gets no response; fill() turns the service's null
        // answer into null here.
        assertNull(fill(form(app.getPackageName(), "Username", null, "Password", null)));
        // A form with only a "Search" field and no password field has nothing to log in to, so no
        // response is given.
        assertNull(fill(form("com.example.mail", "Search", null, null, null)));
    }

    @Test
    public void saveStoresAnEncryptedAppPasswordAndRefusesOneWithout() throws Exception {
        // "Email" matches a username keyword, so dora and her password are stored for the new
        // package.
        assertNull(save(form("com.example.new", "Email", "dora@example.com", "Password", "s3cret")));
        // "Comment" matches no username keyword; the password alone is still saved, under "No
        // username" as checked below.
        assertNull(save(form("com.example.new", "Comment", "x", "Password", "only-pw")));
        // With no password field the save fails with this message and stores nothing.
        assertEquals("failed: Missing required fields", save(form("com.example.new", "Email", "eve@example.com", null, null)));
        List<String> saved = new ArrayList<>();
        for (Object o : BackupTest.all(db.accountDao())) {
            PasswordEntry e = (PasswordEntry) o;
            if (!"com.example.new".equals(e.getPackageName())) continue;
            // The stored value must differ from its decryption, which shows it was encrypted
            // before it was written.
            assertNotEquals(CipherHelper.decrypt(e.getEncryptedPassword()), e.getEncryptedPassword());
            saved.add(e.getAccountName() + "/" + CipherHelper.decrypt(e.getEncryptedPassword()));
        }
        // Sorted because the DAO's order is not relied on.
        Collections.sort(saved);
        assertEquals("[No username/only-pw, dora@example.com/s3cret]", saved.toString());
    }

    @Test
    public void keywordAddedInTheManagerMakesItsFieldFill() {
        // Before "kennung" is a keyword, the "Kennung" field is not recognized, so each dataset
        // fills only the password.
        assertEquals("[pw-ann, pw-bob]", values(fill(form("com.example.mail", "Kennung", null, "Password", null))));
        HintListFragment page = openKeywords();
        ((View) page.binding.fab).performClick();
        idle();
        DialogFragment add = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("add_hint");
        ((TextView) add.getDialog().findViewById(R.id.et_hint)).setText(" kennung ");
        // android.R.id.button1 is the dialog's positive button.
        add.getDialog().findViewById(android.R.id.button1).performClick();
        idle();
        // The list reloads asynchronously, so the test polls until the new keyword appears.
        waitFor(() -> shown(page).contains("kennung"));
        assertEquals("[ann/pw-ann, bob/pw-bob]", values(fill(form("com.example.mail", "Kennung", null, "Password", null))));
    }

    @Test
    public void keywordsDeleteAndResetToDefaults() {
        HintListFragment page = openKeywords();
        // The default username keyword count; the page must show exactly this many before rows are
        // searched.
        int count = AutofillHints.usernameHints.size();
        waitFor(() -> shown(page).size() == count);
        RecyclerView list = (RecyclerView) page.binding.recyclerView;
        // Measured and laid out by hand in a tall area so the RecyclerView binds a row for every
        // keyword; without a layout pass getChildCount() is zero.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals is used because getText() returns a CharSequence rather than a String.
            if ("email".contentEquals(((TextView) row.findViewById(R.id.tv_hint)).getText())) row.findViewById(R.id.btn_delete).performClick();
        }
        idle();
        // Confirms the delete in the dialog it opened; the keyword is removed only after this
        // click.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        assertFalse(AutofillHints.getUsernameHints().contains("email"));
        waitFor(() -> shown(page).size() == count - 1);

        // The reset menu item asks for confirmation the same way before it restores the defaults.
        shadowOf(page.requireActivity()).clickMenuItem(R.id.action_reset);
        idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals(AutofillHints.usernameHints, AutofillHints.getUsernameHints());
        waitFor(() -> shown(page).size() == count);

        // the second tab lists the password keywords
        ((ViewPager2) page.getParentFragment().requireView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        idle();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so "f1"
        // is the second page.
        HintListFragment passwords = (HintListFragment) page.getParentFragment().getChildFragmentManager().findFragmentByTag("f1");
        // Compared as sets because the page's order need not match the built-in list.
        waitFor(() -> new TreeSet<Object>(AutofillHints.passwordHints).equals(new TreeSet<>(shown(passwords))));
    }

    @Test
    @Config(shadows = SystemAutofill.class)
    public void settingsShowTheServiceStatus() {
        // Starts with another service chosen, so the summary first invites the user to turn
        // autofill on.
        SystemAutofill.ours = false;
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat auto = autofillSettings(s);
        assertEquals("Tap to turn on autofill", auto.findPreference("autofill_service").getSummary());
        auto.findPreference("autofill_service").performClick();
        // Clicking the preference opens the system's service picker for a result, for this app's
        // package.
        ShadowActivity.IntentForResult picker = shadowOf(s).getNextStartedActivityForResult();
        assertEquals("android.settings.REQUEST_SET_AUTOFILL_SERVICE", picker.intent.getAction());
        assertEquals("package:" + app.getPackageName(), picker.intent.getDataString());
        // Switched on before the result is delivered, so the screen's re-check finds the service
        // enabled.
        SystemAutofill.ours = true;
        shadowOf(s).receiveResult(picker.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("Autofill is on", ShadowToast.getTextOfLatestToast());
        assertEquals("Autofill is on", auto.findPreference("autofill_service").getSummary());
    }

    /** The system's autofill setting: whether this app's service is the one chosen. */
    @Implements(AutofillManager.class)
    public static class SystemAutofill extends ShadowAutofillManager {
        /**
         * Static because Robolectric creates the shadow instance itself; the test sets this flag
         * from outside.
         */
        static boolean ours;

        @Implementation
        protected boolean hasEnabledAutofillServices() {
            // Stands in for the system check that the settings screen reads to build its summary.
            return ours;
        }
    }

    /**
     * Opens the autofill page from the settings list; that click replaces the container's
     * fragment, so the new fragment is fetched only after idle().
     */
    private static PreferenceFragmentCompat autofillSettings(SettingsActivity s) {
        ((PreferenceFragmentCompat) s.getSupportFragmentManager().findFragmentById(R.id.container))
                .findPreference("autofill_settings").performClick();
        idle();
        return (PreferenceFragmentCompat) s.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The keyword manager opened from the autofill settings, on its username page. */
    private static HintListFragment openKeywords() {
        // A fresh settings activity on each call, so every test opens the manager from a clean
        // screen.
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        autofillSettings(s).findPreference("autofill_keyword_manage").performClick();
        Intent started = shadowOf(s).getNextStartedActivity();
        assertEquals(HintManageActivity.class.getName(), started.getComponent().getClassName());
        FragmentActivity h = Robolectric.buildActivity(HintManageActivity.class, started).setup().get();
        idle();
        // The manager's pager tags its first page "f0"; that page holds the username keywords.
        return (HintListFragment) h.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().findFragmentByTag("f0");
    }

    private static List<String> shown(HintListFragment page) {
        List<String> hints = new ArrayList<>();
        // Reads the adapter's items rather than the laid-out rows, so keywords scrolled out of
        // view still count.
        for (int i = 0; i < page.getAdapter().getItemCount(); i++) hints.add((String) page.getAdapter().getItem(i));
        return hints;
    }

    /** A login form of package pkg: a label, then text fields with these hints (null: none) and texts. */
    private static AssistStructure form(String pkg, String userHint, String user, String passHint, String pass) {
        // A throwaway activity only hosts the views; the structure is captured from its window.
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        LinearLayout l = new LinearLayout(c.get());
        TextView label = new TextView(c.get());
        label.setText("Sign in");
        l.addView(label);
        field(l, userHint, user, InputType.TYPE_CLASS_TEXT);
        // The password variation marks the second field as a password field.
        field(l, passHint, pass, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        c.get().setContentView(l);
        // Lets the content view attach and lay out before its structure is captured.
        idle();
        AssistStructure s = new AssistStructure(c.get(), true, 0);
        // The component decides which package the service sees, so pkg picks the matching accounts
        // regardless of the test app's own package.
        s.setActivityComponent(new ComponentName(pkg, pkg + ".Login"));
        return s;
    }

    private static void field(LinearLayout l, String hint, String text, int type) {
        // A null hint leaves that field out, which gives forms without a username or password
        // field.
        if (hint == null) return;
        EditText e = new EditText(l.getContext());
        e.setHint(hint);
        e.setInputType(type);
        if (text != null) e.setText(text);
        l.addView(e);
    }

    private static List<FillContext> contexts(AssistStructure... screens) {
        List<FillContext> contexts = new ArrayList<>();
        // Each screen becomes a context with request id 1 and its root view's autofill id; order
        // is kept, so the last screen is the one now shown.
        for (AssistStructure s : screens) contexts.add(new FillContext(1, s, s.getWindowNodeAt(0).getRootViewNode().getAutofillId()));
        return contexts;
    }

    /** The service's answer to a fill request for these screens of a session (null: none). */
    private FillResponse fill(AssistStructure... s) {
        // Null means no answer yet, so a null response is stored as the marker "none" and a
        // failure as an AssertionError.
        AtomicReference<Object> answer = new AtomicReference<>();
        FillCallback cb = new FillCallback(new IFillCallback.Stub() {
            @Override public void onCancellable(ICancellationSignal signal) { }
            @Override public void onSuccess(FillResponse r) { answer.set(r == null ? "none" : r); }
            @Override public void onFailure(int id, CharSequence m) { answer.set(new AssertionError("failure " + m)); }
        }, 1);
        // Only the contexts list is filled in; the rest of the request is empty or zero.
        service.onFillRequest(new FillRequest(1, contexts(s), new ArrayList<>(), null, 0, null, null), new CancellationSignal(), cb);
        waitFor(() -> answer.get() != null);
        // Rethrown on the test thread so a failure callback fails the test.
        if (answer.get() instanceof AssertionError) throw (AssertionError) answer.get();
        return answer.get() instanceof FillResponse ? (FillResponse) answer.get() : null;
    }

    /** The service's answer to a save request for s: null when saved, else the failure. */
    private CharSequence save(AssistStructure s) throws Exception {
        AtomicReference<CharSequence> answer = new AtomicReference<>();
        // SaveCallback has no public constructor, so the wrapping one is reached by reflection.
        Constructor<SaveCallback> k = SaveCallback.class.getDeclaredConstructor(ISaveCallback.class);
        k.setAccessible(true);
        service.onSaveRequest(new SaveRequest(new ArrayList<>(contexts(s)), null, null), k.newInstance(new ISaveCallback.Stub() {
            @Override public void onSuccess(android.content.IntentSender i) { answer.set("saved"); }
            @Override public void onFailure(CharSequence m) { answer.set("failed: " + m); }
        }));
        waitFor(() -> answer.get() != null);
        // A successful save maps to null; any failure comes back as its "failed: " text.
        return "saved".equals(answer.get()) ? null : answer.get();
    }

    /** Each dataset's values, "/"-joined, sorted. */
    private static String values(FillResponse r) {
        // The TreeSet sorts the joined strings and drops duplicates, so "[ann/pw-ann, bob/pw-bob]"
        // holds regardless of dataset order.
        TreeSet<String> sets = new TreeSet<>();
        for (Dataset d : r.getDatasets()) {
            List<String> v = new ArrayList<>();
            // Values are joined in the dataset's field order, username before password in these
            // forms.
            for (AutofillValue value : d.getFieldValues()) v.add(value.getTextValue().toString());
            sets.add(String.join("/", v));
        }
        return sets.toString();
    }
}
