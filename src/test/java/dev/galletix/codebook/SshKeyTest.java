package dev.galletix.codebook;

import static dev.galletix.codebook.TestDevice.clipboard;
import static dev.galletix.codebook.TestDevice.confirm;
import static dev.galletix.codebook.TestDevice.menu;
import static dev.galletix.codebook.TestDevice.pick;
import static dev.galletix.codebook.TestDevice.row;
import static dev.galletix.codebook.TestDevice.rows;
import static dev.galletix.codebook.TestDevice.settle;
import static dev.galletix.codebook.TestDevice.shown;
import static dev.galletix.codebook.TestDevice.tagAll;
import static dev.galletix.codebook.TestDevice.text;
import static dev.galletix.codebook.TestDevice.type;
import static dev.galletix.codebook.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.crypto.CipherHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** SSH keys from the main screen: list, add and edit (key file import), detail (copy, export), delete. */
@RunWith(RobolectricTestRunner.class)
public class SshKeyTest {
    private static final String PRIVATE = "-----BEGIN OPENSSH PRIVATE KEY-----\nb3BlbnNzaC1rZXktdjEAAAAA\n-----END OPENSSH PRIVATE KEY-----\n";
    private static final String PUBLIC = "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAAI me@host\n";

    @Test
    public void addTwoKeysOneImportedFromFiles() throws IOException {
        TestDevice.unlocked();
        MainActivity a = TestDevice.mainOn(R.id.navigation_ssh_keys);
        View d = addDialog(a, "server", 7);
        d.findViewById(R.id.btn_import_private_key).performClick();
        Intent picker = answer(a, Activity.RESULT_OK, file(PRIVATE));
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        d.findViewById(R.id.btn_import_public_key).performClick();
        answer(a, Activity.RESULT_OK, file(PUBLIC));
        assertEquals(PRIVATE, text(d, R.id.et_private_key));
        assertEquals(PUBLIC, text(d, R.id.et_public_key));
        type(d, R.id.et_passphrase, "pass phrase");
        save(d);
        d = addDialog(a, "laptop", 0);
        type(d, R.id.et_private_key, "PRIVATE 2");
        type(d, R.id.et_public_key, "ssh-rsa AAAAB3 laptop");
        save(d);
        waitFor(() -> rows(a).size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("laptop | RSA", "server | ED25519")), new HashSet<>(rows(a)));
        View s = detail(a, "server");
        assertEquals(PRIVATE, text(s, R.id.tv_private_key));
        assertEquals(PUBLIC, text(s, R.id.tv_public_key));
    }

    @Test
    public void copyPublicKeyFromRow() {
        TestDevice.unlocked();
        key("server", null);
        MainActivity a = TestDevice.mainOn(R.id.navigation_ssh_keys);
        waitFor(() -> rows(a).size() == 1);
        row(a, "server").findViewById(R.id.btn_copy).performClick();
        assertEquals(PUBLIC, clipboard());
    }

    @Test
    public void detailRevealsPassphraseAndExportsPrivateKey() throws IOException {
        TestDevice.unlocked();
        key("server", "pass phrase");
        tagAll("ssh_keys");
        MainActivity a = TestDevice.mainOn(R.id.navigation_ssh_keys);
        View s = detail(a, "server");
        waitFor(() -> text(s, R.id.tv_tag_name).equals("Work"));
        assertEquals("Work", text(s, R.id.tv_tag_name));
        assertEquals("********", text(s, R.id.tv_passphrase));
        s.findViewById(R.id.btn_toggle_passphrase).performClick();
        assertEquals("pass phrase", text(s, R.id.tv_passphrase));
        s.findViewById(R.id.btn_copy_private_key).performClick();
        assertEquals(PRIVATE, clipboard());
        s.findViewById(R.id.btn_export_private_key).performClick();
        File document = file("");
        Intent create = answer(a, Activity.RESULT_OK, document);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertTrue(create.getStringExtra(Intent.EXTRA_TITLE).startsWith("private_key_"));
        assertEquals(PRIVATE, new String(Files.readAllBytes(document.toPath()), StandardCharsets.UTF_8));
        assertEquals(a.getString(R.string.export_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editKeepsUsernameAndPassphrase() {
        TestDevice.unlocked();
        key("server", "pass phrase");
        key("laptop", null);
        MainActivity a = TestDevice.mainOn(R.id.navigation_ssh_keys);
        waitFor(() -> rows(a).size() == 2);
        // from the list: a long press
        row(a, "server").performLongClick();
        settle();
        View d = shown(a, "ssh_key_edit");
        assertEquals("root", text(d, R.id.et_username));
        assertEquals("pass phrase", text(d, R.id.et_passphrase));
        assertEquals("example.org", text(d, R.id.et_host));
        type(d, R.id.et_name, "server2");
        save(d);
        View s = detail(a, "server2");
        assertEquals("root", text(s, R.id.tv_username));
        s.findViewById(R.id.btn_toggle_passphrase).performClick();
        assertEquals("pass phrase", text(s, R.id.tv_passphrase));
        // from the detail sheet's menu
        menu(s, R.id.action_edit);
        settle();
        d = shown(a, "ssh_key_edit");
        assertEquals(PRIVATE, text(d, R.id.et_private_key));
        assertEquals("pass phrase", text(d, R.id.et_passphrase));
        type(d, R.id.et_username, "admin"); // an optional field alone
        save(d);
        assertEquals("admin", text(detail(a, "server2"), R.id.tv_username));
        assertEquals(new HashSet<>(Arrays.asList("laptop | ED25519", "server2 | ED25519")), new HashSet<>(rows(a)));
    }

    @Test
    public void deleteFromDetail() {
        TestDevice.unlocked();
        key("server", null);
        key("laptop", null);
        MainActivity a = TestDevice.mainOn(R.id.navigation_ssh_keys);
        menu(detail(a, "server"), R.id.action_delete);
        confirm();
        waitFor(() -> rows(a).size() == 1);
        assertEquals(Arrays.asList("laptop | ED25519"), rows(a));
        assertNull(shown(a, "SshKeyDetail"));
    }

    /** Name, key type and both keys are required; blank counts as empty. */
    @Test
    public void saveNeedsNameTypeAndBothKeys() {
        TestDevice.unlocked();
        MainActivity a = TestDevice.mainOn(R.id.navigation_ssh_keys);
        View d = addDialog(a, "server", 7);
        View save = d.findViewById(R.id.btn_save);
        type(d, R.id.et_private_key, PRIVATE);
        assertFalse(save.isEnabled());
        type(d, R.id.et_public_key, PUBLIC);
        assertTrue(save.isEnabled());
        type(d, R.id.et_name, " ");
        assertFalse(save.isEnabled());
    }

    /** A cancelled file choice changes nothing; a document that cannot be written is reported. */
    @Test
    public void cancelledOrFailedFileTransfers() throws IOException {
        TestDevice.unlocked();
        key("server", null);
        MainActivity a = TestDevice.mainOn(R.id.navigation_ssh_keys);
        View s = detail(a, "server");
        s.findViewById(R.id.btn_export_public_key).performClick();
        File document = file("untouched");
        answer(a, Activity.RESULT_CANCELED, document);
        assertEquals("untouched", new String(Files.readAllBytes(document.toPath()), StandardCharsets.UTF_8));
        s.findViewById(R.id.btn_export_public_key).performClick();
        answer(a, Activity.RESULT_OK, new File(document, "not-a-directory/key.txt"));
        assertEquals(a.getString(R.string.export_failed), ShadowToast.getTextOfLatestToast());
        menu(s, R.id.action_edit);
        settle();
        View d = shown(a, "ssh_key_edit");
        d.findViewById(R.id.btn_import_private_key).performClick();
        answer(a, Activity.RESULT_CANCELED, file("other key"));
        assertEquals(PRIVATE, text(d, R.id.et_private_key));
    }

    private static View addDialog(MainActivity a, String name, int keyType) {
        a.findViewById(R.id.fab).performClick();
        settle();
        View d = shown(a, "ssh_key_edit");
        type(d, R.id.et_name, name);
        pick(d, R.id.et_key_type, keyType);
        d.findViewById(R.id.btn_expand).performClick();
        return d;
    }

    private static void save(View dialog) {
        assertTrue(dialog.findViewById(R.id.btn_save).isEnabled());
        dialog.findViewById(R.id.btn_save).performClick();
        settle();
    }

    /** Answers the file chooser the screen started with this file (as a content Uri would be read); gives its request. */
    private static Intent answer(MainActivity a, int result, File file) {
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(request, result, new Intent().setData(Uri.fromFile(file)));
        settle();
        return request;
    }

    private static File file(String content) throws IOException {
        File f = File.createTempFile("key", ".txt");
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static View detail(MainActivity a, String name) {
        waitFor(() -> rows(a).stream().anyMatch(r -> r.startsWith(name + " |")));
        row(a, name).performClick();
        settle();
        return shown(a, "SshKeyDetail");
    }

    /** A stored ED25519 key for root@example.org: private key and passphrase encrypted as the vault keeps them. */
    private static void key(String name, String passphrase) {
        long now = System.currentTimeMillis();
        TestDevice.sql("INSERT INTO ssh_keys (name, private_key, public_key, key_type, passphrase, host, username,"
                + " tag_id, created_at, updated_at) VALUES (?, ?, ?, 7, ?, 'example.org', 'root', 0, ?, ?)",
                name, CipherHelper.encrypt(PRIVATE), PUBLIC, passphrase == null ? null : CipherHelper.encrypt(passphrase),
                now, now);
    }
}
