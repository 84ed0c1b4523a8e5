package dev.galletix.codebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import app.crypto.AuthManager;
import app.crypto.AuthType;
import app.crypto.CipherHelper;

import dev.galletix.codebook.ui.activity.AuthActivity;
import dev.galletix.codebook.ui.activity.ExceptionActivity;
import dev.galletix.codebook.ui.activity.PrivacyIntroActivity;
import dev.galletix.codebook.ui.activity.PrivacyPolicyActivity;
import dev.galletix.codebook.ui.activity.SetupActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.BiometricSensor;

/** Start: privacy intro, setup, unlock, logging, crash screen, vault encryption. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void freshDevice() {
        app = TestDevice.fresh();
        app.getSharedPreferences("app_settings", 0).edit().clear().commit();
        CipherHelper.activity = null;
    }

    @Test
    public void freshInstallShowsPrivacyIntro() {
        start(SetupActivity.class, null);
        Intent intro = opened(PrivacyIntroActivity.class);

        PrivacyIntroActivity viewing = start(PrivacyIntroActivity.class, intro);
        viewing.findViewById(R.id.btnViewPrivacy).performClick();
        PrivacyPolicyActivity policy = start(PrivacyPolicyActivity.class, opened(PrivacyPolicyActivity.class));
        WebView web = policy.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<html"));
        navigationButton(policy.findViewById(R.id.activity_privacy_toolbar)).performClick();
        assertTrue(policy.isFinishing());

        PrivacyIntroActivity declining = start(PrivacyIntroActivity.class, intro);
        declining.findViewById(R.id.btnDisagree).performClick();
        assertTrue(declining.isFinishing());
        assertFalse(app.getSharedPreferences("app_settings", 0).getBoolean("privacy_agreed", false));

        PrivacyIntroActivity agreeing = start(PrivacyIntroActivity.class, intro);
        agreeing.findViewById(R.id.btnAgree).performClick();
        assertTrue(agreeing.isFinishing());
        assertTrue(app.getSharedPreferences("app_settings", 0).getBoolean("privacy_agreed", false));
        SetupActivity setup = start(SetupActivity.class, opened(SetupActivity.class));
        assertFalse(setup.isFinishing());
        assertEquals(View.VISIBLE, setup.findViewById(R.id.btnPassword).getVisibility());
        assertEquals(View.VISIBLE, setup.findViewById(R.id.btnBiometric).getVisibility());
    }

    @Test
    public void secondStartAfterAgreeingShowsSetup() {
        agreed();
        BiometricSensor.enrolled(app);
        SetupActivity setup = start(SetupActivity.class, null);
        assertFalse(setup.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(View.GONE, setup.findViewById(R.id.biometricErrorCard).getVisibility());
        assertTrue(setup.findViewById(R.id.btnBiometric).isEnabled());
        assertTrue(setup.findViewById(R.id.btnPassword).isEnabled());
    }

    @Test
    public void loggingSwitchDecidesWhetherTheLogFileIsWritten() throws Exception {
        File logDir = new File(app.getExternalFilesDir(null), "log");
        // off (the default): the redirect to the privacy intro logs nothing
        start(SetupActivity.class, null);
        agreed();
        // on: a new start reads the switch
        app.getSharedPreferences("app_preferences", 0).edit().putBoolean("enable_logging", true).commit();
        app.onCreate();
        start(SetupActivity.class, null);
        String log = "";
        for (int i = 0; i < 200 && !log.contains("检查隐私政策同意状态: true"); i++) {
            Thread.sleep(50);
            log = readAll(logDir);
        }
        assertTrue(log, log.contains("检查隐私政策同意状态: true"));
        assertTrue(log, log.matches("(?s)\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} [DIWE]/\\w+: .*"));
        assertFalse(log, log.contains("检查隐私政策同意状态: false"));
    }

    @Test
    public void uncaughtExceptionOpensCrashScreenThatExportsTheReport() throws Exception {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();
        ExceptionActivity crash = start(ExceptionActivity.class, opened(ExceptionActivity.class));
        assertTrue(((TextView) crash.findViewById(R.id.tvError)).getText().toString().contains("boom"));

        ((Toolbar) crash.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(crash).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.intent.getAction());
        assertEquals(1, pick.requestCode);
        Uri document = Uri.parse("content://documents/error_log.txt");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(crash.getContentResolver()).registerOutputStream(document, written);
        shadowOf(crash).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(document));
        assertTrue(written.toString("UTF-8").contains("IllegalStateException: boom"));
    }

    @Test
    public void masterPasswordSetupOpensMainAndNewStartShowsUnlock() {
        agreed();
        SetupActivity setup = start(SetupActivity.class, null);
        setup.findViewById(R.id.btnPassword).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(app.getString(R.string.password_empty),
                ((TextInputLayout) dialog.findViewById(R.id.passwordLayout)).getError());
        assertTrue(dialog.isShowing());
        assertFalse(AuthManager.isSetupCompleted());

        ((EditText) dialog.findViewById(R.id.etPassword)).setText("correct horse");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(AuthType.PASSWORD, AuthManager.getAuthType());
        opened(MainActivity.class);

        // a new start: the process, and the key with it, is gone
        AuthManager.passwordKey = null;
        start(SetupActivity.class, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened(MainActivity.class)).create().get();
        assertTrue(main.isFinishing());
        opened(AuthActivity.class);
    }

    @Test
    public void unlockWithRightPasswordOpensMain() {
        AuthActivity auth = lockedWithPassword("s3cret");
        unlockWith(auth, "s3cret");
        assertNotNull(AuthManager.passwordKey);
        assertTrue(auth.isFinishing());
        opened(MainActivity.class);
    }

    @Test
    public void unlockRefusesEmptyAndWrongPasswords() {
        AuthActivity auth = lockedWithPassword("s3cret");
        unlockWith(auth, "");
        assertEquals(app.getString(R.string.password_error), errorShown());

        unlockWith(auth, "S3cret");
        assertEquals(app.getString(R.string.password_error), errorShown());
        assertEquals("", ((EditText) auth.findViewById(R.id.etPassword)).getText().toString());
        assertNull(AuthManager.passwordKey);
        assertFalse(auth.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void biometricSetupAndUnlock() {
        agreed();
        BiometricSensor.enrolled(app);
        SetupActivity setup = start(SetupActivity.class, null);
        setup.findViewById(R.id.btnBiometric).performClick();
        assertTrue(BiometricSensor.promptShowing());
        BiometricSensor.succeed();
        assertEquals(AuthType.BIOMETRIC, AuthManager.getAuthType());
        opened(MainActivity.class);

        AuthActivity auth = start(AuthActivity.class, null);
        assertEquals(View.GONE, auth.findViewById(R.id.passwordLayout).getVisibility());
        auth.findViewById(R.id.btnBiometric).performClick();
        BiometricSensor.succeed();
        assertTrue(auth.isFinishing());
        opened(MainActivity.class);
    }

    @Test
    public void failedFirstBiometricCheckUndoesTheSetup() {
        agreed();
        BiometricSensor.enrolled(app);
        SetupActivity setup = start(SetupActivity.class, null);
        setup.findViewById(R.id.btnBiometric).performClick();
        BiometricSensor.fail(BiometricSensor.ERROR_CANCELED, "Cancelled");
        assertFalse(AuthManager.isSetupCompleted());
        assertEquals(AuthType.NONE, AuthManager.getAuthType());
        assertTrue(errorShown().contains("Cancelled"));
        assertFalse(setup.isFinishing());
    }

    @Test
    public void setupShowsWhyBiometricsAreUnavailable() {
        agreed();
        BiometricSensor.noHardware(app);
        SetupActivity setup = start(SetupActivity.class, null);
        assertEquals(View.VISIBLE, setup.findViewById(R.id.biometricErrorCard).getVisibility());
        assertFalse(setup.findViewById(R.id.btnBiometric).isEnabled());
        assertEquals(app.getString(R.string.biometric_error_no_hardware),
                ((TextView) setup.findViewById(R.id.tvBiometricError)).getText().toString());

        BiometricSensor.reportError(app, BiometricSensor.ERROR_NONE_ENROLLED);
        setup = start(SetupActivity.class, null);
        assertEquals(app.getString(R.string.biometric_error_no_enrolled),
                ((TextView) setup.findViewById(R.id.tvBiometricError)).getText().toString());
    }

    @Test
    public void vaultValuesDecryptAfterUnlockAndTheKeyIsRefusedWhileLocked() {
        assertThrows(IllegalStateException.class, () -> CipherHelper.encrypt("4111 1111 1111 1111"));
        AuthManager.setupPassword("s3cret");
        String sealed = CipherHelper.encrypt("4111 1111 1111 1111");
        assertFalse(sealed.contains("4111"));
        assertEquals("4111 1111 1111 1111", CipherHelper.decrypt(sealed));

        AuthManager.passwordKey = null;
        assertThrows(IllegalStateException.class, () -> CipherHelper.decrypt(sealed));
        unlockWith(start(AuthActivity.class, null), "s3cret");
        assertEquals("4111 1111 1111 1111", CipherHelper.decrypt(sealed));
    }

    private void agreed() {
        app.getSharedPreferences("app_settings", 0).edit().putBoolean("privacy_agreed", true).commit();
    }

    private AuthActivity lockedWithPassword(String password) {
        AuthManager.setupPassword(password);
        AuthManager.passwordKey = null;
        return start(AuthActivity.class, null);
    }

    private static void unlockWith(AuthActivity auth, String password) {
        ((EditText) auth.findViewById(R.id.etPassword)).setText(password);
        auth.findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String errorShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return message;
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next activity started, which must be cls. */
    private Intent opened(Class<? extends Activity> cls) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no navigation button");
    }

    private static String readAll(File dir) throws Exception {
        StringBuilder text = new StringBuilder();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) text.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        return text.toString();
    }
}
