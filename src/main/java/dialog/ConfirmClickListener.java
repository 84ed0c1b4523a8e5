/*
 * Handles the two buttons of a PasswordDialog, chosen by mode. Mode 0 reads the password field and
 * accepts the entry only if it has at least 8 characters. An accepted password goes to the owner's
 * passwordCallback, if one is set, and the dialog closes; a short one gets an inline error and the
 * dialog stays open. Every other mode just closes the dialog.
 */
package dialog;

import android.view.View;

import app.scanner.AppUtilsKt;
import codebook.dao.OtpDao;
import com.google.android.material.textfield.TextInputEditText;

import dev.galletix.codebook.R;
import selection.DialogResultListener;
import androidx.fragment.app.DialogFragment;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int mode;
    public final PasswordDialog owner;

    public ConfirmClickListener(PasswordDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PasswordDialog owner = this.owner;
                OtpDao binding = owner.binding;
                String password = String.valueOf(((TextInputEditText) binding.deleteAdapter).getText());
                // Only the length is checked. A 7-character entry sets the error, and an
                // 8-character entry passes whatever characters it holds.
                if (password.length() >= 8) {
                    AppUtilsKt.logDebug("密码验证通过");
                    DialogResultListener callback = owner.passwordCallback;
                    if (callback != null) {
                        callback.onSelected(password);
                    }
                    // The dialog closes even when no callback is set, so the password is then
                    // dropped.
                    owner.dismiss();
                } else {
                    AppUtilsKt.logWarn("密码长度不足");
                    OtpDao binding2 = owner.binding;
                    String lengthError = owner.getString(R.string.password_length_error);
                    ((TextInputEditText) binding2.deleteAdapter).setError(lengthError);
                }
                break;
            // Any mode other than 0 ends up here.
            default:
                DialogFragment owner2 = this.owner;
                AppUtilsKt.logDebug("点击取消按钮");
                owner2.dismiss();
                break;
        }
    }
}
