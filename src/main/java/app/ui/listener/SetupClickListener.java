/*
 * Handles the two setup choices, selected by kind. Kind 0 inflates dialog_password_setup and
 * bundles its input field and layout into one PasswordDialogBinding. That binding is shared by a
 * text watcher, the dismiss listener and the confirm-button handler. Any other kind prepares
 * biometrics through AuthManager and starts an authentication prompt, reporting setup errors on
 * the activity.
 */
package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;

import app.core.SourceLambda;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dev.galletix.codebook.R;
import dev.galletix.codebook.ui.activity.SetupActivity;

import app.adapter.ActionClickListener;
import app.crypto.AuthManager;
import androidx.appcompat.app.AlertDialog;
import app.scanner.AppUtilsKt;

import dialog.DispatchLambda;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import watcher.DispatchTextWatcher;

import binding.PasswordDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SetupClickListener implements View.OnClickListener {
    // 0: set up a master password, otherwise: set up biometrics
    public final int kind;
    public final SetupActivity activity;

    public SetupClickListener(SetupActivity setupActivity, int i) {
        this.kind = i;
        this.activity = setupActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppUtilsKt.logDebug("点击密码认证按钮");
                AppUtilsKt.logDebug("显示密码设置对话框");
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // The view is inflated with a null parent because the dialog becomes its parent
                // through setView.
                View viewInflate = layoutInflater.inflate(R.layout.dialog_password_setup, null, false);
                Intrinsics.checkNotNull(viewInflate);
                View viewFindViewById = viewInflate.findViewById(R.id.etPassword);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
                TextInputEditText etPassword = (TextInputEditText) viewFindViewById;
                View viewFindViewById2 = viewInflate.findViewById(R.id.passwordLayout);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
                TextInputLayout passwordLayout = (TextInputLayout) viewFindViewById2;
                // The same binding object goes to the watcher, the dismiss listener and the
                // confirm handler, so all three work on the same field and layout.
                PasswordDialogBinding dialogBinding = new PasswordDialogBinding();
                dialogBinding.input = etPassword;
                dialogBinding.layout = passwordLayout;
                etPassword.addTextChangedListener(new DispatchTextWatcher(1, dialogBinding));
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity);
                builder.setTitle(R.string.setup_master_password);
                builder.setView(viewInflate);
                // A null listener still creates the button, and its real handler is attached after
                // show() below. Cancel keeps the default behaviour of dismissing the dialog, which
                // triggers the DismissListener.
                builder.setPositiveButton(R.string.confirm, null);
                builder.setNegativeButton(R.string.cancel, null);
                // Because this runs on every dismissal, the layout's error is cleared whether the
                // dialog closes by confirm, cancel or back.
                builder.setOnDismissListener(new DismissListener(1, dialogBinding));
                AlertDialog dialog = builder.create();
                dialog.show();
                // the click listener is set after show() so the dialog stays open on invalid input
                dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(dialogBinding, dialog, this.activity, 1));
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppUtilsKt.logDebug("点击生物识别按钮");
                try {
                    AppUtilsKt.logDebug("设置生物识别认证");
                    // setupBiometric runs before authenticate. If it throws, no prompt is shown
                    // and the catch below reports the failure instead.
                    AuthManager.setupBiometric();
                    AuthManager.authenticate(this.activity, new SourceLambda(5, this.activity), new DispatchLambda(4, this.activity));
                    return;
                } catch (Exception e) {
                    AppUtilsKt.logErrorWithThrowable("设置生物识别失败", e);
                    // The exception's message is appended to a fixed prefix, and a null message is
                    // shown as the text null.
                    this.activity.showError("设置生物认证失败: " + e.getMessage());
                    return;
                }
        }
    }
}
