/*
 * Shows the unlock screen and routes a successful unlock. onCreate inflates the layout, finds its
 * five required views and fails at once if one is missing. setupViews then either blocks with a
 * dialog when setup was never finished, or shows the password field and login button or the
 * biometric button, depending on the chosen method. onAuthSuccess and the showError forms are
 * public so the unlock outcome can be reported from outside this class.
 */
package dev.galletix.codebook.ui.activity;

import static app.scanner.AppUtilsKt.logDebug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import app.binding.AuthOrGeneratorBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dev.galletix.codebook.MainActivity;
import dev.galletix.codebook.R;

import app.crypto.AuthManager;
import app.crypto.AuthType;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.listener.AuthClickListener;
import app.ui.listener.DismissListener;

import dialog.DialogActionListener;

import function.Action;

import helper.ScreenHelper;

/**
 * Unlock screen: the master password (AuthClickListener 0) or the biometric prompt
 * (AuthClickListener 1), whichever was set up. A successful unlock opens the main screen, or, when
 * the autofill service opened this screen (extra from_autofill), returns to the app being filled.
 */
public final class AuthActivity extends AppCompatActivity {
    /**
     * Both fields are set only after inflation succeeds; authManager is assigned in setupViews.
     */
    public AuthOrGeneratorBinding binding;
    public AuthManager authManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        logDebug("onCreate");
        super.onCreate(savedInstanceState);

        // The layout is inflated without a parent, so the view is attached only by setContentView
        // below.
        View view = getLayoutInflater().inflate(R.layout.activity_auth, null, false);
        // id of the view being looked up, named in the error when it is missing
        int missingId = R.id.btnBiometric;
        // Each lookup runs only if the one before it succeeded, and missingId is updated first, so
        // on failure it names the first absent view. For example, with btnBiometric found and
        // btnLogin missing, the exception names btnLogin.
        MaterialButton btnBiometric = ViewBindings.findChildViewById(view, R.id.btnBiometric);
        if (btnBiometric != null) {
            missingId = R.id.btnLogin;
            MaterialButton btnLogin = ViewBindings.findChildViewById(view, R.id.btnLogin);
            if (btnLogin != null) {
                missingId = R.id.etPassword;
                TextInputEditText etPassword = ViewBindings.findChildViewById(view, R.id.etPassword);
                if (etPassword != null) {
                    missingId = R.id.ivLogo;
                    ImageView ivLogo = ViewBindings.findChildViewById(view, R.id.ivLogo);
                    if (ivLogo != null) {
                        missingId = R.id.passwordLayout;
                        TextInputLayout passwordLayout = ViewBindings.findChildViewById(view, R.id.passwordLayout);
                        if (passwordLayout != null) {
                            // The logo and window insets are set up before setContentView, and
                            // setupViews comes last because it reads binding.
                            binding = new AuthOrGeneratorBinding(view, passwordLayout, btnLogin, btnBiometric, etPassword, ivLogo);
                            ScreenHelper.loadLogo(this, ivLogo);
                            ScreenHelper.applyWindowInsets(this, ivLogo);
                            setContentView(view);
                            setupViews();
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName yields the full resource name of the missing id for the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void setupViews() {
        authManager = AuthManager.INSTANCE;
        // Without a finished setup there is nothing to unlock; the only way on is to close.
        if (!AuthManager.isSetupCompleted()) {
            logDebug("尚未完成设置");
            // setCancelable(false) blocks back and outside taps, so the confirm button with
            // DialogActionListener 3 is the only way out.
            new MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.error)
                    .setMessage(R.string.auth_not_setup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm, new DialogActionListener(3, this))
                    .show();
            return;
        }
        // Only BIOMETRIC shows the biometric button; any other type shows the password field and
        // the login button. Both buttons get listeners anyway, and the hidden one never fires.
        boolean biometric = AuthManager.getAuthType() == AuthType.BIOMETRIC;
        logDebug("认证方式: " + AuthManager.getAuthType());
        ((TextInputLayout) binding.passwordLayoutOrBtnCancel).setVisibility(biometric ? View.GONE : View.VISIBLE);
        ((MaterialButton) binding.btnLoginOrBtnGenerate).setVisibility(biometric ? View.GONE : View.VISIBLE);
        ((MaterialButton) binding.btnBiometricOrSliderLength).setVisibility(biometric ? View.VISIBLE : View.GONE);
        ((MaterialButton) binding.btnLoginOrBtnGenerate).setOnClickListener(new AuthClickListener(this, 0));
        ((MaterialButton) binding.btnBiometricOrSliderLength).setOnClickListener(new AuthClickListener(this, 1));
    }

    /** Shows message in a dialog. */
    public static void showError(AuthActivity activity, String message) {
        // Static form for callers that hold the activity; it passes no dismiss action.
        activity.showError(message, null);
    }

    /** Shows message in a dialog; onDismiss, when given, runs once the dialog is closed. */
    public final void showError(String message, Action onDismiss) {
        // DismissListener 0 receives onDismiss, which is null when the static form is used.
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.error)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(new DismissListener(0, onDismiss))
                .show();
    }

    public final void onAuthSuccess() {
        logDebug("认证成功");
        // from_autofill defaults to false, so an ordinary launch always goes on to MainActivity.
        if (getIntent().getBooleanExtra("from_autofill", false)) {
            // Back to the app being filled, with the fill for the screen it asked about.
            app.autofill2.AuthenticationResultKt.finishWithFillResponse(this);
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the unlock screen, so back from the main screen does not return to it.
        finish();
    }
}
