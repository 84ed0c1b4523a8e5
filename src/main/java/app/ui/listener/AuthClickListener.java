/*
 * Handles the two login buttons of the auth screen, choosing the behaviour from the kind given at
 * construction. The password path reads the typed text and loads the Base64 salt and hash from
 * AuthManager's encrypted preferences. It recomputes the hash with pbkdf2, and on a byte-for-byte
 * match it derives the AES key into AuthManager.passwordKey before calling onAuthSuccess. Any
 * other kind hands off to AuthManager.authenticate with callbacks bound to the activity. Both
 * paths need the activity's binding and authManager fields to be set first, or an
 * uninitialised-property exception is thrown.
 */
package app.ui.listener;

import android.text.Editable;
import android.util.Base64;
import android.view.View;

import app.binding.AuthOrGeneratorBinding;

import app.core.SourceLambda;

import com.google.android.material.textfield.TextInputEditText;

import dev.galletix.codebook.R;
import dev.galletix.codebook.ui.activity.AuthActivity;

import dialog.DispatchLambda;

import java.util.Arrays;

import app.crypto.AuthManager;
import android.content.SharedPreferences;
import app.scanner.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AuthClickListener implements View.OnClickListener {
    // 0: password login button, otherwise: biometric login button
    public final int kind;
    /**
     * The activity supplies the binding, the string resources and the callbacks for both kinds.
     */
    public final AuthActivity activity;

    public AuthClickListener(AuthActivity authActivity, int i) {
        this.kind = i;
        this.activity = authActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AuthActivity authActivity = this.activity;
                AuthOrGeneratorBinding binding = authActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The text is read as a String once, and the Editable itself is only touched again
                // to clear it after a failed match.
                String password = String.valueOf(((TextInputEditText) binding.etPasswordOrSwitchLowercase).getText());
                // An empty field skips verification entirely and shows the same password_error
                // message as a wrong password, leaving the field as it is.
                if (password.length() != 0) {
                    if (authActivity.authManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("authManager");
                        throw null;
                    }
                    // This stays false whenever any step below throws. A missing salt or hash, a
                    // Base64 decode error or a hashing failure therefore all end in the
                    // wrong-password branch.
                    boolean verified = false;
                    try {
                        // compare the hash of the entered password with the stored one
                        SharedPreferences encryptedPrefs = AuthManager.encryptedPrefs;
                        String storedSalt = encryptedPrefs.getString("password_salt", null);
                        // The IllegalStateExceptions thrown for missing data are caught a few
                        // lines below, so incomplete setup data is logged and treated as a failed
                        // login rather than crashing.
                        if (storedSalt != null) {
                            String storedHash = encryptedPrefs.getString("password_hash", null);
                            if (storedHash != null) {
                                // The same salt bytes feed both pbkdf2 and the key derivation, so
                                // they must be the salt that was used when the stored hash was
                                // written.
                                byte[] saltBytes = Base64.decode(storedSalt, Base64.DEFAULT);
                                byte[] hashBytes = Base64.decode(storedHash, Base64.DEFAULT);
                                Intrinsics.checkNotNull(saltBytes);
                                byte[] computedHash = AuthManager.pbkdf2(password, saltBytes);
                                boolean matches = Arrays.equals(computedHash, hashBytes);
                                if (matches) {
                                    // The key is derived only after a match, so a wrong password
                                    // never replaces the key already held in AuthManager.
                                    AuthManager.passwordKey = AuthManager.deriveAesKey(password, saltBytes);
                                }
                                verified = matches;
                            } else {
                                throw new IllegalStateException("Password hash not found");
                            }
                        } else {
                            throw new IllegalStateException("Salt not found");
                        }
                    } catch (Exception e) {
                        AppUtilsKt.logErrorWithThrowable("密码验证失败", e);
                    }
                    if (verified) {
                        AppUtilsKt.logInfo("密码验证成功");
                        authActivity.onAuthSuccess();
                        return;
                    }
                    AppUtilsKt.logWarn("密码验证失败");
                    String errorMessage = authActivity.getString(R.string.password_error);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                    AuthActivity.showError(authActivity, errorMessage);
                    AuthOrGeneratorBinding binding2 = authActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // After a failed match the field is emptied so the next attempt starts blank.
                    // A null Editable simply returns without clearing.
                    Editable text = ((TextInputEditText) binding2.etPasswordOrSwitchLowercase).getText();
                    if (text != null) {
                        text.clear();
                        return;
                    }
                    return;
                }
                AppUtilsKt.logWarn("密码为空");
                String errorMessage = authActivity.getString(R.string.password_error);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                AuthActivity.showError(authActivity, errorMessage);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppUtilsKt.logDebug("点击生物识别按钮");
                AuthActivity authActivity2 = this.activity;
                if (authActivity2.authManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authManager");
                    throw null;
                }
                // The activity is passed as the host and to both callback objects, so the outcome
                // is delivered through them rather than returned here.
                AuthManager.authenticate(authActivity2, new SourceLambda(3, authActivity2), new DispatchLambda(3, authActivity2));
                return;
        }
    }
}
