package binding;

import setup.PasswordForm;

/**
 * Views of dialog_password_setup: input (etPassword) and layout (passwordLayout). The dialog's
 * listeners share one instance, which the confirm button reads as a PasswordForm.
 */
public final class PasswordDialogBinding extends PasswordForm {
}
