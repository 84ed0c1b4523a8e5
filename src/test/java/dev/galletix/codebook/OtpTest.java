/*
 * Exercises one-time codes end to end, from the add dialog, QR scan and permission flow through
 * the list rows and the detail sheet, against a clock frozen at 59 s. @Config instruments the code
 * packages so their clock is the test's clock. Codes are therefore fixed and can be compared to
 * the known vectors checked at the bottom through OtpUtils.generateOtp. Helpers open the add
 * dialog, type fields, save only when the button is enabled, and feed a fake scan result back to
 * the activity that asked for it.
 */
package dev.galletix.codebook;

import static dev.galletix.codebook.TestDevice.clipboard;
import static dev.galletix.codebook.TestDevice.menu;
import static dev.galletix.codebook.TestDevice.pick;
import static dev.galletix.codebook.TestDevice.row;
import static dev.galletix.codebook.TestDevice.rows;
import static dev.galletix.codebook.TestDevice.settle;
import static dev.galletix.codebook.TestDevice.shown;
import static dev.galletix.codebook.TestDevice.text;
import static dev.galletix.codebook.TestDevice.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TotpViewHolder;
import app.backup.SortMethod;
import app.backup.SortMethodHolder;
import app.backup.OtpUtils;
import dev.galletix.codebook.model.enu.OTPAlgorithmEnum;
import dev.galletix.codebook.model.enu.OTPTypeEnum;
import dev.galletix.codebook.ui.activity.CustomScanActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import kotlinx.coroutines.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** One-time codes from the main screen: TOTP, HOTP and Steam entries, live codes, QR scan, edit, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.backup", "app.adapter", "app.settings", "otp"}) // their clock is the test's
public class OtpTest {
    /** RFC 4226 / RFC 6238 seeds ("12345678901234567890", 32 and 64 bytes) in Base32. */
    private static final String SHA1_SEED = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
    // The longer seeds repeat the SHA-1 seed's Base32 and add a padded tail, so all three keys
    // share a prefix.
    private static final String SHA256_SEED = SHA1_SEED + "GEZDGNBVGY3TQOJQGEZA====";
    private static final String SHA512_SEED = SHA1_SEED + SHA1_SEED + SHA1_SEED + "GEZDGNA=";

    private Application app;
    private MainActivity main;

    @Before
    public void unlockedOnCodes() {
        SortMethodHolder.sortMethod = SortMethod.NAME_ASC;
        app = TestDevice.unlocked();
        // With a 30 s period, 59 s is time step 1 (59 / 30 = 1). A fresh six-digit TOTP therefore
        // shows the same code as HOTP at counter 1, 287 082.
        SystemClock.setCurrentTimeMillis(59_000);
        ValueAnimator.setDurationScale(0); // animations off: the expiry bar would run frames for ever on a still clock
        // Opens the main screen already on the codes tab.
        main = TestDevice.mainOn(R.id.navigation_totp);
    }

    /** Opens the add dialog (fab) with app name, account and secret typed. */
    private View addDialog(String appName, String account, String secret) {
        main.findViewById(R.id.fab).performClick();
        settle();
        View d = shown(main, "totp_edit");
        type(d, R.id.et_app_name, appName);
        type(d, R.id.et_account_name, account);
        type(d, R.id.et_secret, secret);
        return d;
    }

    private static void save(View dialog) {
        // Checks that the form validated before clicking, so a refused form fails here rather than
        // later.
        assertTrue(dialog.findViewById(R.id.btn_save).isEnabled());
        dialog.findViewById(R.id.btn_save).performClick();
        settle();
    }

    private String code(String appName) {
        return text(row(main, appName), R.id.tv_totp_code);
    }

    @Test
    public void addTotpByHandShowsRfc6238Code() {
        View d = addDialog("Example", "alice", SHA1_SEED);
        d.findViewById(R.id.btn_expand).performClick();
        type(d, R.id.et_digits, "8");
        save(d);
        // Eight digits are grouped in threes for display: 94287082 reads as 942 870 82, the vector
        // expected at 59 s.
        assertEquals(Collections.singletonList("Example | alice | 942 870 82"), rows(main));
    }

    @Test
    public void addTotpFromScannedQrAfterCameraPermission() {
        View d = addDialog("", "", "");
        d.findViewById(R.id.btn_scan).performClick();
        TestDevice.confirm(); // the explanation comes first, then the permission request
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // After the grant, the permission result is delivered to the activity by hand.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        settle();
        scan("otpauth://totp/Example:alice@example.com?secret=" + SHA1_SEED + "&digits=8&issuer=Example");
        assertEquals("Example", text(d, R.id.et_app_name));
        assertEquals("alice@example.com", text(d, R.id.et_account_name));
        save(d);
        // The digits=8 parameter from the scanned URI carries into the saved entry.
        assertEquals("942 870 82", code("Example"));
    }

    @Test
    public void scannedLabelWithoutIssuerTakesTheIssuerParameter() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        View d = addDialog("", "", "");
        d.findViewById(R.id.btn_scan).performClick();
        // Here the permission is granted before the click and no confirm step is run before the
        // scan.
        scan("otpauth://totp/alice@example.com?secret=" + SHA1_SEED + "&issuer=Example");
        assertEquals("Example", text(d, R.id.et_app_name));
        assertEquals("alice@example.com", text(d, R.id.et_account_name));
    }

    /** The camera screen (started by the scan button) answers with this QR content. */
    private void scan(String contents) {
        // The scan button must have started CustomScanActivity for a result. Its reply is faked
        // with the SCAN_RESULT and SCAN_RESULT_FORMAT extras.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CustomScanActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(main).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", contents).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        settle();
    }

    @Test
    public void addHotpAndSteamEntries() {
        View d = addDialog("Counter", "bob", SHA1_SEED);
        // Position 1 is the choice that reveals the HOTP counter field.
        pick(d, R.id.et_otp_type, 1);
        assertEquals(View.VISIBLE, d.findViewById(R.id.til_hotp_counter).getVisibility());
        save(d);
        d = addDialog("Steam", "gaben", SHA1_SEED);
        pick(d, R.id.et_otp_type, 2);
        // Position 2 sets the digits to 5 by itself.
        assertEquals("5", text(d, R.id.et_digits));
        save(d);
        // A new HOTP entry starts at counter 0, giving 755 224. The Steam code is five characters,
        // shown split as PV9 M4.
        assertEquals(Arrays.asList("Counter | bob | 755 224", "Steam | gaben | PV9 M4"), rows(main));
    }

    @Test
    public void codeChangesAtThePeriodBoundary() {
        save(addDialog("Example", "alice", SHA1_SEED));
        assertEquals("287 082", code("Example"));
        // The clock moves to 59.5 s, which is still step 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("287 082", code("Example"));
        // The clock is now at 60.1 s, step 2, so the code turns to the counter-2 value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("359 152", code("Example"));
    }

    @Test
    public void copyingAnHotpCodeIncrementsItsCounter() {
        View d = addDialog("Counter", "bob", SHA1_SEED);
        pick(d, R.id.et_otp_type, 1);
        save(d);
        // Copying takes the current code for counter 0 and then advances the counter.
        row(main, "Counter").findViewById(R.id.btn_copy).performClick();
        settle();
        assertEquals("755224", clipboard());
        // The row now shows counter 1.
        assertEquals("287 082", code("Counter"));
        row(main, "Counter").performClick();
        settle();
        View sheet = shown(main, "TotpDetail");
        assertEquals("287 082", text(sheet, R.id.tv_totp_code));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tr_used_times).getVisibility());
        // The usage row shows for HOTP, and after one copy its text contains 1.
        assertTrue(text(sheet, R.id.tv_used_times).contains("1"));
        sheet.findViewById(R.id.btn_copy_code).performClick();
        settle();
        assertEquals("287082", clipboard());
        // Copying from the sheet closes it and advances the counter again, so the row shows
        // counter 2.
        assertNull(shown(main, "TotpDetail"));
        assertEquals("359 152", code("Counter"));
    }

    @Test
    public void rowReboundToAnHotpEntryStopsTheTotpRefresh() {
        save(addDialog("Example", "alice", SHA1_SEED));
        View d = addDialog("Counter", "bob", SHA1_SEED);
        pick(d, R.id.et_otp_type, 1);
        save(d);
        RecyclerView list = (RecyclerView) row(main, "Example").getParent();
        // One holder is created outside the list and bound twice, as recycling would do. NAME_ASC
        // puts Counter at 0 and Example at 1.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 1); // Example (TOTP) refreshes its code
        Job refresh = ((TotpViewHolder) holder).refreshJob;
        list.getAdapter().bindViewHolder(holder, 0); // the same row now shows Counter (HOTP)
        // The job from the TOTP binding must be cancelled once the holder shows an HOTP entry.
        assertTrue(refresh.isCancelled());
    }

    @Test
    public void invalidSecretAndNonOtpauthQrAreRefused() {
        main.findViewById(R.id.fab).performClick();
        settle();
        View d = shown(main, "totp_edit");
        d.findViewById(R.id.btn_save).performClick();
        // An empty form is refused with the invalid secret key toast.
        assertEquals(main.getString(R.string.invalid_secret_key), ShadowToast.getTextOfLatestToast());
        type(d, R.id.et_app_name, "Example");
        type(d, R.id.et_account_name, "alice");
        type(d, R.id.et_secret, "ABCDEFGH12345678");
        // This secret contains 1 and 8, which are outside the Base32 alphabet, so save stays
        // disabled.
        assertFalse(d.findViewById(R.id.btn_save).isEnabled());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        d.findViewById(R.id.btn_scan).performClick();
        scan("https://example.com/?secret=" + SHA1_SEED);
        assertEquals(main.getString(R.string.invalid_totp_qr_code), ShadowToast.getTextOfLatestToast());
        // The URI is not otpauth, so the typed secret is left as it was and nothing is saved.
        assertEquals("ABCDEFGH12345678", text(d, R.id.et_secret));
        assertEquals(Collections.emptyList(), rows(main));
    }

    @Test
    public void editKeepsEightDigits() {
        View d = addDialog("Example", "alice", SHA1_SEED);
        type(d, R.id.et_digits, "8");
        save(d);
        row(main, "Example").performLongClick();
        settle();
        d = shown(main, "totp_edit");
        // Editing loads the stored secret and digit count back into the form.
        assertEquals(SHA1_SEED, text(d, R.id.et_secret));
        assertEquals("8", text(d, R.id.et_digits));
        type(d, R.id.et_account_name, "alice2");
        save(d);
        // The edited entry keeps eight digits, so its code is still 942 870 82.
        assertEquals(Collections.singletonList("Example | alice2 | 942 870 82"), rows(main));
    }

    @Test
    public void detailCopiesAndDeletes() {
        View d = addDialog("Example", "alice", SHA1_SEED);
        type(d, R.id.et_url, "https://example.com");
        type(d, R.id.et_remark, "backup phone");
        save(d);
        save(addDialog("Other", "carol", SHA1_SEED));
        row(main, "Example").performClick();
        settle();
        View sheet = shown(main, "TotpDetail");
        assertEquals("287 082", text(sheet, R.id.tv_totp_code));
        assertEquals(View.GONE, sheet.findViewById(R.id.tr_used_times).getVisibility()); // HOTP only
        sheet.findViewById(R.id.btn_copy_code).performClick();
        assertEquals("287082", clipboard());
        sheet.findViewById(R.id.btn_copy_url).performClick();
        assertEquals("https://example.com", clipboard());
        sheet.findViewById(R.id.btn_copy_remark).performClick();
        assertEquals("backup phone", clipboard());
        sheet.findViewById(R.id.btn_open_url).performClick();
        // Opening the URL starts an activity whose data is the stored link.
        assertEquals("https://example.com", shadowOf(app).getNextStartedActivity().getDataString());
        menu(sheet, R.id.action_delete);
        TestDevice.confirm();
        // After the delete is confirmed only Other remains, still at step 1's code.
        assertEquals(Collections.singletonList("Other | carol | 287 082"), rows(main));
    }

    // ---- the rules the jobs rest on ----

    private static String otp(String secret, OTPAlgorithmEnum alg, int digits, OTPTypeEnum type, int counter) {
        // Fixes the period at 30 s, as the dialogs use. counter matters only for HOTP.
        return OtpUtils.generateOtp(secret, alg, digits, 30, type, counter);
    }

    @Test
    public void codesMatchRfc4226AndRfc6238Vectors() {
        String[] hotp = {"755224", "287082", "359152", "969429", "338314", "254676", "287922", "162583", "399871", "520489"};
        for (int c = 0; c < hotp.length; c++) {
            assertEquals(hotp[c], otp(SHA1_SEED, OTPAlgorithmEnum.SHA1, 6, OTPTypeEnum.HOTP, c));
        }
        // Times are in seconds. Each row of totp holds the 8-digit codes for SHA1, SHA256 and
        // SHA512 at that time.
        long[] times = {59L, 1111111109L, 1234567890L, 2000000000L};
        String[][] totp = {{"94287082", "46119246", "90693936"}, {"07081804", "68084774", "25091201"},
                {"89005924", "91819424", "93441116"}, {"69279037", "90698825", "38618901"}};
        for (int i = 0; i < times.length; i++) {
            // The clock takes milliseconds, hence times x 1000.
            SystemClock.setCurrentTimeMillis(times[i] * 1000);
            assertEquals(totp[i][0], otp(SHA1_SEED, OTPAlgorithmEnum.SHA1, 8, OTPTypeEnum.TOTP, 0));
            assertEquals(totp[i][1], otp(SHA256_SEED, OTPAlgorithmEnum.SHA256, 8, OTPTypeEnum.TOTP, 0));
            assertEquals(totp[i][2], otp(SHA512_SEED, OTPAlgorithmEnum.SHA512, 8, OTPTypeEnum.TOTP, 0));
        }
        // lower case with spaces is the same secret
        assertEquals("69279037", otp("gezd gnbv gy3t qojq gezd gnbv gy3t qojq", OTPAlgorithmEnum.SHA1, 8, OTPTypeEnum.TOTP, 0));
        // Steam: five characters of its alphabet, whatever algorithm and digits are given
        SystemClock.setCurrentTimeMillis(2_000_000_000_000L + 30_000L * 3000);
        // This instant is 3000 periods of 30 s past 2,000,000,000 s, a step none of the vectors
        // above covers.
        String steam = otp(SHA1_SEED, OTPAlgorithmEnum.SHA512, 8, OTPTypeEnum.STEAM, 0);
        assertTrue(steam, steam.matches("[23456789BCDFGHJKMNPQRTVWXY]{5}"));
    }

    @Test
    public void steamCodeAndInvalidSecrets() {
        // With the @Before clock at 59 s (step 1), this is the same code the Steam row shows as
        // PV9 M4.
        assertEquals("PV9M4", otp(SHA1_SEED, OTPAlgorithmEnum.SHA1, 5, OTPTypeEnum.STEAM, 0));
        for (String bad : new String[] {"", "ABC1!!", "not base32 at all 0189"}) {
            // Empty, non-alphabet and free-text secrets all yield 000000 rather than throwing. The
            // bad string is used as the assertion message.
            assertEquals(bad, "000000", otp(bad, OTPAlgorithmEnum.SHA1, 6, OTPTypeEnum.TOTP, 0));
        }
    }

    @Test
    public void saveNeedsAValidForm() {
        // A lower-case secret with spaces is accepted by the form.
        View d = addDialog("Example", "alice", "jbsw y3dp ehpk 3pxp");
        View save = d.findViewById(R.id.btn_save);
        assertTrue(save.isEnabled());
        // Each pair is a field id written as a string and a value that must disable save: 15- and
        // 16-character bad secrets, a blank app name, an empty account, 5 or 9 digits, and a
        // period of 4 or 61.
        String[][] refused = {{"" + R.id.et_secret, "JBSWY3DPEHPK3PX"}, {"" + R.id.et_secret, "JBQTW2PLTVFD7EG4"},
                {"" + R.id.et_app_name, " "}, {"" + R.id.et_account_name, ""}, {"" + R.id.et_digits, "5"},
                {"" + R.id.et_digits, "9"}, {"" + R.id.et_period, "4"}, {"" + R.id.et_period, "61"}};
        for (String[] field : refused) {
            int id = Integer.parseInt(field[0]);
            // The current text is kept and restored so each value is tested alone against an
            // otherwise valid form.
            String kept = text(d, id);
            type(d, id, field[1]);
            assertFalse(field[1], save.isEnabled());
            type(d, id, kept);
            assertTrue(save.isEnabled());
        }
        // For HOTP, the period field no longer affects whether save is enabled.
        pick(d, R.id.et_otp_type, 1); // HOTP: the period does not count
        type(d, R.id.et_period, "");
        assertTrue(save.isEnabled());
        save.performClick(); // but a blank number is not saved: a message, and the dialog stays
        assertEquals(main.getString(R.string.invalid_number), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), rows(main));
        pick(d, R.id.et_otp_type, 2); // Steam: exactly 5 digits and 30 s
        type(d, R.id.et_period, "30");
        assertTrue(save.isEnabled());
        type(d, R.id.et_digits, "6");
        // Six digits, valid for TOTP, disable save once Steam is chosen.
        assertFalse(save.isEnabled());
    }
}
