/*
 * Exercises every kind of vault entry below the screens, calling the view models the list screens
 * use and watching their state rather than any views. Each write is a coroutine class from the
 * vault or account package, launched on the view model's own scope by run(). run() then drives
 * Robolectric's main looper and sleeps until the job completes. expect() and await() poll vm.state
 * by reflection until its data list matches, failing at once on an error state. assertSecret()
 * reads the raw column through Room's open helper to check that plain text never reaches the
 * database. SortMethodHolder.sortMethod is global state that every view model reads when ordering,
 * so each test sets it before reading lists.
 */
package dev.galletix.codebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import app.account.*;
import app.backup.AutoBackupManager;
import app.backup.SortMethod;
import app.backup.SortMethodHolder;
import app.vault.*;
import dev.galletix.codebook.data.database.CodeBookDatabase;
import dev.galletix.codebook.model.enu.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The data layer through the view models the list screens use, on the real Room database: for each
 * kind add two, read back sorted, edit, search, filter by tag, delete; secrets stored encrypted.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Application app;

    @Before
    public void unlock() {
        app = TestDevice.unlocked();
        // The sort order is global and outlives a test, so it is reset here. Tests that need
        // another order set it again.
        SortMethodHolder.sortMethod = SortMethod.NAME_ASC;
    }

    @Test
    public void appPasswords() {
        AccountViewModel vm = new AccountViewModel(app);
        run(vm, new AddAccountCoroutine(vm, "Mail", "ann", "pw-mail", "com.mail", null, "work", 7L, null));
        run(vm, new AddAccountCoroutine(vm, "Bank", "bob", "pw-bank", null, "https://bank", null, 0L, null));
        // With names ascending the list is Bank then Mail, so index 1 is the Mail entry.
        PasswordEntry mail = (PasswordEntry) expect(vm, "Bank", "Mail").get(1);
        assertSecret("SELECT encrypted_password FROM apps WHERE id = ?", mail.getId(), "pw-mail");
        assertEquals("pw-mail", vm.decryptPassword(mail));

        PasswordEntry edited = PasswordEntry.copy(mail, "Zmail", "ann2", null, "com.mail", 7L, null, "work", 0L, 777);
        // The edited copy is passed together with a new plain password, which the coroutine must
        // encrypt. Decrypting the reloaded row proves it did.
        run(vm, new UpdateAccountCoroutine(vm, edited, "pw-new", null));
        List<?> rows = expect(vm, "Bank", "Zmail");
        assertEquals("pw-new", vm.decryptPassword((PasswordEntry) rows.get(1)));

        // Searching for "bob" matches Bank's username, not its name, so search reaches the
        // username field.
        vm.search("bob", 0);
        expect(vm, "Bank");
        // An empty query with a tag id keeps only entries with that tag: Mail's edited copy kept
        // tag 7.
        vm.search("", 7L);
        expect(vm, "Zmail");
        // rows was taken before the searches, so index 0 is still Bank. After deleting it only
        // Zmail remains, whatever filter is active.
        run(vm, new DeleteAccountCoroutine(vm, (PasswordEntry) rows.get(0), null));
        expect(vm, "Zmail");
    }

    @Test
    public void otpAccounts() {
        // With names descending GitHub precedes Azure, so index 0 is the TOTP entry and index 1
        // the HOTP one.
        SortMethodHolder.sortMethod = SortMethod.NAME_DESC;
        TotpViewModel vm = new TotpViewModel(app);
        run(vm, new AddTotpSuspend(vm, otp(0, "GitHub", "JBFHX9CSUMMI2IFV", 7L, OTPTypeEnum.TOTP), null));
        run(vm, new AddTotpSuspend(vm, otp(0, "Azure", "GEZDGNBVGY3TQOJQ", 0L, OTPTypeEnum.HOTP), null));
        List<?> rows = expect(vm, "GitHub", "Azure");
        OtpAccount github = (OtpAccount) rows.get(0);
        assertSecret("SELECT secret_key FROM otps WHERE id = ?", github.getId(), "JBFHX9CSUMMI2IFV");
        assertEquals("JBFHX9CSUMMI2IFV", vm.decryptSecret(github));
        assertEquals(OTPTypeEnum.HOTP, ((OtpAccount) rows.get(1)).getType());

        // An update is matched by id: the same id with a new name and secret must replace GitHub,
        // not add a third entry.
        run(vm, new UpdateTotpSuspend(vm, otp(github.getId(), "Gitea", "MFRGGZDFMZTWQ2LK", 7L, OTPTypeEnum.TOTP), null));
        rows = expect(vm, "Gitea", "Azure");
        assertEquals("MFRGGZDFMZTWQ2LK", vm.decryptSecret((OtpAccount) rows.get(0)));

        vm.search("Azu", 0);
        expect(vm, "Azure");
        vm.search("", 7L);
        expect(vm, "Gitea");
        run(vm, new DeleteTotpSuspend(vm, (OtpAccount) rows.get(1), null));
        expect(vm, "Gitea");
    }

    @Test
    public void hotpCounterCountsEachUse() {
        TotpViewModel vm = new TotpViewModel(app);
        run(vm, new AddTotpSuspend(vm, otp(0, "Azure", "GEZDGNBVGY3TQOJQ", 0L, OTPTypeEnum.HOTP), null));
        // A new HOTP account starts with a counter of 0.
        OtpAccount hotp = (OtpAccount) expect(vm, "Azure").get(0);
        assertEquals(0, hotp.getCounter());
        // The same object, still holding counter 0, is passed to both increments. The count must
        // still reach 2, so the increment cannot rest on the counter of the object passed in.
        run(vm, new IncrementHotpCountSuspend(vm, hotp, null));
        await(vm, r -> ((OtpAccount) r.get(0)).getCounter() == 1);
        run(vm, new IncrementHotpCountSuspend(vm, hotp, null));
        await(vm, r -> ((OtpAccount) r.get(0)).getCounter() == 2);
    }

    @Test
    public void bankCards() {
        // Newest first. Waiting for Alpha alone before adding Beta lets at least one idle pass
        // between the two adds, and the later add, Beta, is expected first.
        SortMethodHolder.sortMethod = SortMethod.CREATE_TIME_DESC;
        BankCardViewModel vm = new BankCardViewModel(app);
        run(vm, new AddBankCardCoroutine(vm, "借记卡", "Alpha", "6222000011112222", "Ann", "12/29", "123", "555-1", 7L, null, null));
        expect(vm, "Alpha");
        // The card-type string given here must come back as CREDIT_CARD, and a card without expiry
        // and CVV must save.
        run(vm, new AddBankCardCoroutine(vm, "信用卡", "Beta", "4111111111111111", "Bob", null, null, null, 0L, "visa", null));
        List<?> rows = expect(vm, "Beta", "Alpha");
        BankCard alpha = (BankCard) rows.get(1);
        assertEquals(CardTypeEnum.CREDIT_CARD, ((BankCard) rows.get(0)).getCardType());
        assertSecret("SELECT card_number FROM bank_cards WHERE id = ?", alpha.getId(), "6222000011112222");
        // The CVV is stored encrypted like the number, and the two decrypt helpers must return the
        // plain values.
        assertSecret("SELECT cvv FROM bank_cards WHERE id = ?", alpha.getId(), "123");
        assertEquals("6222000011112222", vm.decryptCardNumber(alpha));
        assertEquals("123", vm.decryptCvv(alpha));

        BankCard edited = BankCard.copy(alpha, "Alpha2", "6222000099998888", "Ann", CardTypeEnum.DEBIT_CARD,
                "12/29", "321", "555-1", 7L, null, 0L, 3073);
        run(vm, new UpdateBankCardCoroutine(vm, edited, null));
        rows = expect(vm, "Beta", "Alpha2");
        assertEquals("6222000099998888", vm.decryptCardNumber((BankCard) rows.get(1)));
        assertEquals("321", vm.decryptCvv((BankCard) rows.get(1)));

        // "visa" is only in Beta's remark, so search covers the remark field.
        vm.search("visa", 0);
        expect(vm, "Beta");
        vm.search("", 7L);
        expect(vm, "Alpha2");
        // The search is cleared before deleting Beta, the entry the tag filter hid.
        vm.resetSearch();
        run(vm, new DeleteBankCardCoroutine(vm, (BankCard) rows.get(0), null));
        expect(vm, "Alpha2");
    }

    @Test
    public void identities() {
        IdentityViewModel vm = new IdentityViewModel(app);
        // The gender string given to the add coroutine must come back as SexEnum.FEMALE, as
        // asserted below.
        run(vm, new AddIdentityCoroutine(vm, "女", "Wang", "110101199001011234", 631152000000L, "Beijing", "PSB", "2030", 7L, null, null));
        run(vm, new AddIdentityCoroutine(vm, "男", "Li", "310101198502023456", 476064000000L, "Shanghai", null, null, 0L, "old", null));
        Identity wang = (Identity) expect(vm, "Li", "Wang").get(1);
        assertEquals(SexEnum.FEMALE, wang.getGender());
        assertSecret("SELECT id_number FROM identities WHERE id = ?", wang.getId(), "110101199001011234");
        assertEquals("110101199001011234", vm.decryptIdNumber(wang));

        Identity edited = Identity.copy(wang, "Zhang", "110101199001019999", SexEnum.FEMALE, wang.getBirthDate(),
                "Tianjin", "PSB", "2030", 7L, null, 0L, 3073);
        run(vm, new UpdateIdentityCoroutine(vm, edited, null));
        List<?> rows = expect(vm, "Li", "Zhang");
        assertEquals("110101199001019999", vm.decryptIdNumber((Identity) rows.get(1)));

        // "Shang" matches only Li's address, so identity search covers the address field.
        vm.search("Shang", 0);
        expect(vm, "Li");
        vm.search("", 7L);
        expect(vm, "Zhang");
        run(vm, new DeleteIdentityCoroutine(vm, (Identity) rows.get(0), null));
        expect(vm, "Zhang");
    }

    @Test
    public void sshKeys() {
        SshKeyViewModel vm = new SshKeyViewModel(app);
        run(vm, new AddSshKeyCoroutine(vm, "ED25519", "web", "PRIVATE-1", "ssh-ed25519 AAAA1", "secret", "web.example", "root", 7L, null, null));
        run(vm, new AddSshKeyCoroutine(vm, "RSA", "build", "PRIVATE-2", "ssh-rsa AAAA2", null, null, null, 0L, "ci", null));
        SshKey web = (SshKey) expect(vm, "build", "web").get(1);
        // The key-type string given to the add coroutine must come back as the matching
        // SshKeyTypeEnum value.
        assertEquals(SshKeyTypeEnum.ED25519, web.getKeyType());
        assertEquals("web.example", web.getHost());
        assertSecret("SELECT private_key FROM ssh_keys WHERE id = ?", web.getId(), "PRIVATE-1");
        assertSecret("SELECT passphrase FROM ssh_keys WHERE id = ?", web.getId(), "secret");
        assertEquals("PRIVATE-1", vm.decryptPrivateKey(web));
        assertEquals("secret", vm.decryptPassphrase(web));

        // The edit clears the passphrase (null) and replaces the private key. Only the new key is
        // checked after reload.
        SshKey edited = SshKey.copy(web, "www", "PRIVATE-3", "ssh-ed25519 AAAA1", SshKeyTypeEnum.ED25519,
                null, "web.example", "root", 7L, null, 0L, 3073);
        run(vm, new UpdateSshKeyCoroutine(vm, edited, null));
        List<?> rows = expect(vm, "build", "www");
        assertEquals("PRIVATE-3", vm.decryptPrivateKey((SshKey) rows.get(1)));

        // "ci" is only in the build key's remark.
        vm.search("ci", 0);
        expect(vm, "build");
        vm.search("", 7L);
        expect(vm, "www");
        run(vm, new DeleteSshKeyCoroutine(vm, (SshKey) rows.get(0), null));
        expect(vm, "www");
    }

    @Test
    public void tags() {
        SortMethodHolder.sortMethod = SortMethod.NAME_DESC;
        TagViewModel vm = new TagViewModel((CodeBookApplication) app);
        run(vm, new AddTagSuspend(vm, new Tag(0, "Work", 0, "office", 5), null));
        run(vm, new AddTagSuspend(vm, new Tag(0, "Home", 0, null, 5), null));
        // With names descending Work precedes Home.
        Tag work = (Tag) expect(vm, "Work", "Home").get(0);
        // An update keeps the id, so Work must become Office in place.
        run(vm, new UpdateTagSuspend(vm, new Tag(work.getId(), "Office", 0, "office", 0), null));
        List<?> rows = expect(vm, "Office", "Home");

        vm.search("offi", 0);
        expect(vm, "Office");
        vm.search("", work.getId()); // a tag id keeps that tag alone
        expect(vm, "Office");
        // Index 1 of the list read after the update is Home.
        run(vm, new DeleteTagSuspend(vm, (Tag) rows.get(1), null));
        expect(vm, "Office");
    }

    /** With auto backup on and a folder chosen, a saved entry starts a backup into that folder. */
    @Test
    public void writeStartsAutoBackup() throws Exception {
        File dir = Files.createTempDirectory("backups").toFile();
        // The content provider stands in for the folder the user picked. The backup directory URI
        // below names its authority, so backup files land in dir.
        Robolectric.setupContentProvider(BackupTest.Folder.class, "test.docs").dir = dir;
        // commit() rather than apply(), so the settings are written before the view model starts
        // the write.
        AutoBackupManager.prefs.edit().putBoolean("auto_backup_enabled", true)
                .putString("backup_directory_uri", "content://test.docs/tree/backups")
                .putString("backup_password", "backup pw").commit();
        try {
            TagViewModel vm = new TagViewModel((CodeBookApplication) app);
            // Waiting for the initial empty list first ensures that loading alone writes no
            // backup, only the add below.
            expect(vm);
            assertEquals(0, dir.list().length);
            run(vm, new AddTagSuspend(vm, new Tag(0, "Work", 0, null, 5), null));
            // The backup runs in the background, so the test polls for up to 500 idle rounds until
            // a file appears.
            for (int i = 0; i < 500 && dir.list().length == 0; i++) idle();
            assertEquals(1, dir.list().length);
        } finally {
            // Clearing the settings keeps later tests in this process from starting backups.
            AutoBackupManager.prefs.edit().clear().commit();
        }
    }

    /** The six sort orders of each list: name, created, updated, each ascending then descending. */
    @Test
    public void sortOrders() {
        // a(created 2, updated 3), b(3, 1), c(1, 2): each key gives another order
        long[][] t = {{2, 3}, {3, 1}, {1, 2}};
        String[] n = {"a", "b", "c"};
        List<Object> apps = new ArrayList<>(), otps = new ArrayList<>(), cards = new ArrayList<>(),
                ids = new ArrayList<>(), keys = new ArrayList<>(), tags = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            apps.add(new PasswordEntry(i, n[i], "u", "x", null, 0, null, null, t[i][0], t[i][1]));
            otps.add(new OtpAccount(i, n[i], "u", "x", OTPAlgorithmEnum.SHA1, 6, 30, null, null, null, t[i][0], t[i][1], 0, OTPTypeEnum.TOTP, 0));
            cards.add(new BankCard(i, n[i], "x", "h", CardTypeEnum.DEBIT_CARD, null, null, null, 0, null, t[i][0], t[i][1]));
            ids.add(new Identity(i, n[i], "x", SexEnum.MALE, 0, "a", null, null, 0, null, t[i][0], t[i][1]));
            keys.add(new SshKey(i, n[i], "x", "p", SshKeyTypeEnum.RSA, null, null, null, 0, null, t[i][0], t[i][1]));
            tags.add(new Tag(i, n[i], 0, null, t[i][0], t[i][1]));
        }
        Object[][] kinds = {{new AccountViewModel(app), apps}, {new TotpViewModel(app), otps},
                {new BankCardViewModel(app), cards}, {new IdentityViewModel(app), ids},
                {new SshKeyViewModel(app), keys}, {new TagViewModel((CodeBookApplication) app), tags}};
        // expected is indexed by SortMethod's ordinal, so the enum must list name, created and
        // updated, each ascending then descending. Created times give c, a, b ascending ("cab")
        // and b, a, c descending ("bac"). Updated times give "bca" and "acb".
        String[] expected = {"abc", "cba", "cab", "bac", "bca", "acb"};
        for (Object[] kind : kinds) {
            for (SortMethod option : SortMethod.values()) {
                SortMethodHolder.sortMethod = option;
                StringBuilder order = new StringBuilder();
                // mapItems sorts the given list in memory by the current sort method, with no
                // database involved.
                for (Object row : ((SearchViewModel) kind[0]).mapItems((List<?>) kind[1])) order.append(label(row));
                // The message names the view model and sort option, so a failure shows which pair
                // went wrong.
                assertEquals(kind[0].getClass().getSimpleName() + " " + option, expected[option.ordinal()], order.toString());
            }
        }
    }

    /**
     * Builds a six-digit, 30-second SHA1 account with a zero counter, stamped with the current
     * time for both created and updated.
     */
    private static OtpAccount otp(long id, String name, String secret, long tagId, OTPTypeEnum type) {
        return new OtpAccount(id, name, "me", secret, OTPAlgorithmEnum.SHA1, 6, 30, null, null, null,
                System.currentTimeMillis(), System.currentTimeMillis(), tagId, type, 0);
    }

    /** Launches a screen's coroutine block on the view model's scope, as the screens do; waits for its end. */
    private static void run(SearchViewModel vm, Function2 block) {
        // The view model's own scope is used so the block runs where the screens run it.
        // CoroutineStart.DEFAULT schedules it instead of running it inline, hence the loop below.
        Job job = BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        // At most 500 rounds of about 10 ms each before the completion check fails the test.
        for (int i = 0; i < 500 && !job.isCompleted(); i++) idle();
        assertTrue(job.isCompleted());
    }

    private static void idle() {
        try {
            // The sleep gives work on other threads time to finish before the looper is drained.
            Thread.sleep(10);
        } catch (InterruptedException ignored) {
        }
        // Robolectric's main looper runs queued tasks only when asked, so posted state updates are
        // delivered here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the view model's list state to show exactly these entries, in this order. */
    private static List<?> expect(SearchViewModel vm, String... labels) {
        // An empty labels list waits for an empty list state.
        List<String> want = java.util.Arrays.asList(labels);
        return await(vm, rows -> {
            List<String> got = new ArrayList<>();
            for (Object row : rows) got.add(label(row));
            return got.equals(want);
        });
    }

    private static List<?> await(SearchViewModel vm, Predicate<List<?>> condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            Object state = vm.state.getValue();
            // A state whose class name ends in Error fails the test at once with its description,
            // instead of waiting out the loop.
            if (state.getClass().getSimpleName().endsWith("Error")) fail(state.toString());
            try {
                // Only states that carry data have getData. The others, such as a state before the
                // first load, raise NoSuchMethodException and are skipped.
                List<?> rows = (List<?>) state.getClass().getMethod("getData").invoke(state);
                if (condition.test(rows)) return rows;
            } catch (NoSuchMethodException idleState) {
                // no list yet
            } catch (ReflectiveOperationException ex) {
                throw new AssertionError(ex);
            }
        }
        // After 500 rounds the last state is put into the message for diagnosis.
        throw new AssertionError("state never matched: " + vm.state.getValue());
    }

    /** The name a list shows for an entry. */
    private static String label(Object row) {
        // The getters are tried in this order and the first one the row's class has wins. Tags
        // have no getName, so they fall through to getTagName.
        for (String getter : new String[] {"getAppName", "getBankName", "getName", "getTagName"}) {
            try {
                return (String) row.getClass().getMethod(getter).invoke(row);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        // A row with none of these getters fails the test, naming the row.
        throw new AssertionError(row);
    }

    /** The column as stored: present, and not the plain text. */
    private static void assertSecret(String sql, long id, String plain) {
        // The raw column is read through the open helper, bypassing the DAOs and their decryption.
        try (Cursor c = CodeBookDatabase.instance.getOpenHelper().getReadableDatabase().query(sql, new Object[] {id})) {
            assertTrue(c.moveToFirst());
            String stored = c.getString(0);
            // A null column also fails, so an entry without the secret cannot pass as encrypted.
            assertFalse(stored + " holds " + plain, stored == null || stored.contains(plain));
        }
    }
}
