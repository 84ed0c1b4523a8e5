/*
 * Exercises the data settings screen: password-protected backup export and import, the Chrome and
 * Microsoft Authenticator CSV imports, and auto backup into a folder served by the Folder
 * provider. Each test starts unlocked with auto backup settings cleared, opens the screen through
 * openData(), then answers its document pickers with pick() and its password dialog with
 * enterPassword(). The static helpers are shared with AutofillTest. insert() and all() run the
 * DAOs' suspending calls with runBlocking, while idle() and waitFor() pump the main looper,
 * polling until background work reaches the UI.
 */
package dev.galletix.codebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import app.autofill3.AutofillHints;
import app.backup.AutoBackupManager;
import app.crypto.CipherHelper;
import app.crypto.CredentialUtils;
import app.settings.DataSettingsFragment;
import app.vault.BankCard;
import app.vault.Identity;
import app.vault.OtpAccount;
import app.vault.PasswordEntry;
import app.vault.SshKey;
import app.vault.Tag;
import codebook.dao.CodeBookDao;
import dev.galletix.codebook.data.database.CodeBookDatabase;
import dev.galletix.codebook.model.enu.CardTypeEnum;
import dev.galletix.codebook.model.enu.HintType;
import dev.galletix.codebook.model.enu.OTPAlgorithmEnum;
import dev.galletix.codebook.model.enu.OTPTypeEnum;
import dev.galletix.codebook.model.enu.SexEnum;
import dev.galletix.codebook.model.enu.SshKeyTypeEnum;
import dev.galletix.codebook.ui.activity.SettingsActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Data settings: backup export and import with a password, the two CSV imports, auto backup. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private CodeBookDatabase db;

    @Before
    public void unlock() throws Exception {
        TestDevice.unlocked();
        db = CodeBookDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Clears auto backup settings so only the test that turns auto backup on gets a folder and
        // password.
        AutoBackupManager.prefs.edit().clear().commit();
    }

    @Test
    public void backupRoundTripNeedsItsPassword() throws Exception {
        // The returned row ids let later entries point at these tags.
        long work = (Long) insert(db.tagDao(), new Tag(0, "Work", 1, "job", 0));
        long trip = (Long) insert(db.tagDao(), new Tag(0, "Trip", 2, null, 0));
        long old = (Long) insert(db.tagDao(), new Tag(0, "Old", 3, null, 0));
        insert(db.accountDao(), new PasswordEntry(0, "Mail", "ann", CipherHelper.encrypt("pw-mail"), "com.mail", work, "https://mail", "r", 1, 2));
        insert(db.otpDao(), new OtpAccount(0, "Git", "ann", CipherHelper.encrypt("JBFHX9CSUMMI2IFV"), OTPAlgorithmEnum.SHA1, 6, 30, "Git", null, null, 1, 2, work, OTPTypeEnum.TOTP, 0));
        insert(db.bankCardDao(), new BankCard(0, "Bank", CipherHelper.encrypt("4111111111111111"), "Ann", CardTypeEnum.CREDIT_CARD, "12/30", CipherHelper.encrypt("123"), null, old, null, 1, 2));
        // Deleting "Old" after the card references it leaves the card pointing at a tag that no
        // longer exists; after import its tag id is 0.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.tagDao().deleteRecord(new Tag(old, "Old", 3, null, 0), c));
        insert(db.identityDao(), new Identity(0, "Ann", CipherHelper.encrypt("ID-42"), SexEnum.FEMALE, 0, "Street 1", null, null, trip, null, 1, 2));
        insert(db.sshKeyDao(), new SshKey(0, "Server", CipherHelper.encrypt("PRIVATE"), "ssh-rsa AAA", SshKeyTypeEnum.RSA, CipherHelper.encrypt("phrase"), "host", "root", work, null, 1, 2));
        // An added username keyword, checked after import to show keywords travel inside the
        // backup.
        AutofillHints.addHint(HintType.USERNAME, "kennung");

        File file = tmp.newFile("backup.dat");
        DataSettingsFragment data = openData();
        data.findPreference("export_data").performClick();
        // The suggested file name carries a 14-digit timestamp, so only its shape is matched.
        assertTrue(pick(data, Uri.fromFile(file)).getStringExtra(Intent.EXTRA_TITLE).matches("codebook_backup_\\d{14}_246_1\\.dat"));
        // A 7-character password is refused with an error on the field, and nothing is written to
        // the file.
        enterPassword(data, "7 chars");
        assertEquals("The password must be at least 8 characters long",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_password)).getError().toString());
        assertEquals(0, file.length());
        enterPassword(data, "backup pass");
        waitForToast("Export succeeded");
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The file is readable only with the backup password and holds the entries as JSON.
        assertTrue(CredentialUtils.decryptWithPassword("backup pass", written).contains("\"appName\":\"Mail\""));

        // the app's data wiped, set up again; a "Work" tag already there is reused (under a new id,
        // the id "Trip" had in the backup; not "Homework"), "Trip" is added; the card's tag was deleted
        db.close();
        // Deleted after close so the next getInstance starts an empty database.
        RuntimeEnvironment.getApplication().deleteDatabase("codebook_database");
        TestDevice.unlocked();
        db = CodeBookDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Restores the default keywords so "kennung" is missing until the import brings it back.
        AutofillHints.saveUsernameHints(AutofillHints.usernameHints);
        insert(db.tagDao(), new Tag(0, "Homework", 1, null, 0));
        long workNow = (Long) insert(db.tagDao(), new Tag(0, "Work", 2, null, 0));
        data = openData();
        data.findPreference("import_data").performClick();
        pick(data, Uri.fromFile(file));
        // A wrong password ends in an error dialog and imports nothing, as the account count of 0
        // shows.
        enterPassword(data, "wrong password");
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("The backup could not be imported. Check the password and the file."));
        assertEquals(0, all(db.accountDao()).size());

        data.findPreference("import_data").performClick();
        pick(data, Uri.fromFile(file));
        enterPassword(data, "backup pass");
        waitForToast("Import succeeded");
        // Homework, Work and the re-created Trip: a backup tag whose name already exists is not
        // added again.
        assertEquals(3, all(db.tagDao()).size());
        PasswordEntry app = (PasswordEntry) all(db.accountDao()).get(0);
        assertEquals("pw-mail", CipherHelper.decrypt(app.getEncryptedPassword()));
        // The entry follows "Work" by name to its new id, not to the id it had in the backup.
        assertEquals(workNow, app.getTagId());
        OtpAccount otp = (OtpAccount) all(db.otpDao()).get(0);
        assertEquals("JBFHX9CSUMMI2IFV", CipherHelper.decrypt(otp.getSecretKey()));
        assertEquals(workNow, otp.getTagId());
        BankCard card = (BankCard) all(db.bankCardDao()).get(0);
        assertEquals("123", CipherHelper.decrypt(card.getCvv()));
        assertEquals(0, card.getTagId());
        Identity identity = (Identity) all(db.identityDao()).get(0);
        assertEquals("ID-42", CipherHelper.decrypt(identity.getIdNumber()));
        // Trip is third in the list the DAO returns, after the two tags created here.
        assertEquals("Trip", ((Tag) all(db.tagDao()).get(2)).getTagName());
        assertEquals(((Tag) all(db.tagDao()).get(2)).getId(), identity.getTagId());
        SshKey key = (SshKey) all(db.sshKeyDao()).get(0);
        assertEquals("phrase", CipherHelper.decrypt(key.getPassphrase()));
        assertEquals(workNow, key.getTagId());
        assertTrue(AutofillHints.getUsernameHints().contains("kennung"));
    }

    @Test
    public void csvImportsChromeAndMicrosoftAuthenticator() throws Exception {
        DataSettingsFragment data = openData();
        data.findPreference("import_chrome").performClick();
        // Quoted fields with a comma and a doubled quote, a blank line, and a row with no name;
        // the checks below show the blank line skipped and the host used as the name.
        pick(data, csv("name,url,username,password,note\n"
                + "\"Mail, Inc\",https://mail.example.com/login,ann,\"p,w\"\"1\",n\n\n"
                + ",https://shop.example.com/x,bob,pw2\n"));
        waitForToast("Import succeeded");
        data.findPreference("import_microsoft_authenticator").performClick();
        // Recognised by its own header, with the app name taken from the URL's host.
        pick(data, csv("url,username,password\nhttps://bank.example.com,\"carl, jr\",pw3\n"));
        waitForToast("Import succeeded");
        List<String> rows = new ArrayList<>();
        for (Object o : all(db.accountDao())) {
            PasswordEntry e = (PasswordEntry) o;
            rows.add(e.getAppName() + "|" + e.getAccountName() + "|" + CipherHelper.decrypt(e.getEncryptedPassword()) + "|" + e.getUrl() + "|" + e.getRemark());
        }
        // Sorted with natural order because the DAO's order is not relied on.
        rows.sort(null);
        assertEquals("[Mail, Inc|ann|p,w\"1|https://mail.example.com/login|Imported from Chrome, "
                + "bank.example.com|carl, jr|pw3|https://bank.example.com|Imported from Microsoft Authenticator, "
                + "shop.example.com|bob|pw2|https://shop.example.com/x|Imported from Chrome]", rows.toString());

        // a header of neither format is refused
        data.findPreference("import_chrome").performClick();
        // The header matches neither format, so the import fails and the account count stays at 3.
        pick(data, csv("title,secret\nx,y\n"));
        waitForToast("Import failed");
        assertEquals(3, all(db.accountDao()).size());
    }

    @Test
    public void autoBackupWritesToTheChosenFolderWhenAnEntryIsSaved() throws Exception {
        File dir = tmp.newFolder("backups");
        // Registers Folder under the "test.docs" authority and points it at the temporary folder.
        Robolectric.setupContentProvider(Folder.class, "test.docs").dir = dir;
        DataSettingsFragment data = openData();
        // Clicking the switch preference turns auto backup on.
        data.findPreference("auto_backup_enabled").performClick();
        data.findPreference("auto_backup_directory").performClick();
        // A tree URI under the provider's authority stands for the folder the user picked.
        pick(data, Uri.parse("content://test.docs/tree/backups"));
        data.findPreference("backup_password").performClick();
        enterPassword(data, "folder pass");
        // The chosen folder's URI is shown as the directory preference's summary.
        assertEquals("content://test.docs/tree/backups", data.findPreference("auto_backup_directory").getSummary().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The add button opens the entry edit dialog, found below by its "app_edit" tag.
        main.findViewById(R.id.fab).performClick();
        idle();
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        View edit = ((DialogFragment) list.getParentFragmentManager().findFragmentByTag("app_edit")).requireView();
        ((TextView) edit.findViewById(R.id.et_app_name)).setText("Mail");
        ((TextView) edit.findViewById(R.id.et_account_name)).setText("ann");
        ((TextView) edit.findViewById(R.id.et_password)).setText("pw-mail");
        edit.findViewById(R.id.btn_save).performClick();
        // The file appears once the service opens the created document for writing; its content
        // may come later, hence the second wait.
        waitFor(() -> dir.list().length == 1);
        File backup = dir.listFiles()[0];
        assertTrue(backup.getName(), backup.getName().matches("codebook_backup_\\d{14}_246_1\\.dat"));
        waitFor(() -> backup.length() > 0);
        String json = CredentialUtils.decryptWithPassword("folder pass", new String(Files.readAllBytes(backup.toPath()), StandardCharsets.UTF_8));
        assertTrue(json.contains("\"accountName\":\"ann\""));
    }

    /** The system's documents provider for one folder: creates documents and opens them. */
    public static class Folder extends ContentProvider {
        /**
         * Set by the test after the provider is registered; every document is a file directly in
         * this folder.
         */
        File dir;

        /**
         * Answers the create-document call with a document URI ending in the requested display
         * name; no file exists until openFile.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI,
                    Uri.parse("content://test.docs/document/" + extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME)));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * The remaining operations are unused in these tests and return nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Each call writes a new temporary file, so the imports never share a file.
     */
    private Uri csv(String text) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(f);
    }

    /** The data screen, opened from the settings list. */
    private static DataSettingsFragment openData() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((PreferenceFragmentCompat) a.getSupportFragmentManager().findFragmentById(R.id.container))
                .findPreference("data_settings").performClick();
        idle();
        return (DataSettingsFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Answers the document picker the screen opened with uri; gives the picker's intent. */
    static Intent pick(Fragment f, Uri uri) {
        ShadowActivity sa = shadowOf(f.requireActivity());
        ShadowActivity.IntentForResult r = sa.getNextStartedActivityForResult();
        sa.receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        return r.intent;
    }

    private static void enterPassword(Fragment f, String password) {
        idle();
        // The dialog is found in the fragment's parent manager under "password_dialog".
        View d = ((DialogFragment) f.getParentFragmentManager().findFragmentByTag("password_dialog")).requireView();
        ((TextView) d.findViewById(R.id.et_password)).setText(password);
        d.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    static Object insert(CodeBookDao dao, Object entity) throws InterruptedException {
        // runBlocking waits for the suspending insert; the caller casts the result, for tags to
        // the new row's Long id.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.insertRecord(entity, c));
    }

    static List<?> all(CodeBookDao dao) throws InterruptedException {
        // Returns the first list the DAO's query flow emits for these arguments.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(dao.queryByKey("", 0), c));
    }

    static void idle() {
        try {
            // The pause lets background threads move on before the main looper is drained.
            Thread.sleep(20);
        } catch (InterruptedException ignored) {
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of idle(), at least 20 ms each; the final assert fails the test if the
        // condition still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) idle();
        assertTrue(condition.getAsBoolean());
    }

    private static void waitForToast(String text) {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        // Reset so the next wait sees only a new toast, not this one.
        ShadowToast.reset();
    }
}
