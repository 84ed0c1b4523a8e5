/*
 * Handles clicks on the TOTP detail screen. kind picks one of four actions on the owning
 * TotpDetailFragment: 0 dismisses the dialog, 1 copies the account URL, 2 opens the URL in another
 * app, and any other value copies the remark. Every branch except dismiss reads the fragment's
 * totp field. If that field is unset, the uninitialized-property exception is thrown. Both copy
 * actions confirm through the fragment's showMessage.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dev.galletix.codebook.R;
import app.vault.OtpAccount;
import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TotpClickListener implements View.OnClickListener {
    public final int kind;
    public final TotpDetailFragment owner;

    public TotpClickListener(TotpDetailFragment totpDetailFragment, int i) {
        this.kind = i;
        this.owner = totpDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Here the fragment is used only as a DialogFragment, to dismiss it.
                DialogFragment baseDialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
                baseDialogFragment.dismiss();
                break;
            case 1:
                TotpDetailFragment totpDetailFragment = this.owner;
                Intrinsics.checkNotNullParameter(totpDetailFragment, "this$0");
                OtpAccount otpAccount = totpDetailFragment.totp;
                if (otpAccount != null) {
                    String url = otpAccount.getUrl();
                    // Copying requires a non-null URL. A null URL throws here, before anything
                    // reaches the clipboard.
                    Intrinsics.checkNotNull(url);
                    totpDetailFragment.copyToClipboard(url);
                    String copiedMessage = totpDetailFragment.getString(R.string.url_copied);
                    Intrinsics.checkNotNullExpressionValue(copiedMessage, "getString(...)");
                    totpDetailFragment.showMessage(copiedMessage);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("totp");
                    throw null;
                }
            case 2:
                TotpDetailFragment totpDetailFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(totpDetailFragment2, "this$0");
                try {
                    OtpAccount otpAccount2 = totpDetailFragment2.totp;
                    if (otpAccount2 != null) {
                        String url2 = otpAccount2.getUrl();
                        // A null URL yields an ACTION_VIEW intent with no data. A failure from
                        // startActivity, for example when no app can handle the URI, goes to the
                        // catch below.
                        totpDetailFragment2.startActivity(new Intent("android.intent.action.VIEW", url2 != null ? Uri.parse(url2) : null));
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("totp");
                        throw null;
                    }
                } catch (Exception unused) {
                    String errorMessage = totpDetailFragment2.getString(R.string.unable_to_open_url);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                    totpDetailFragment2.showMessage(errorMessage);
                    break;
                }
            default:
                TotpDetailFragment totpDetailFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(totpDetailFragment3, "this$0");
                OtpAccount otpAccount3 = totpDetailFragment3.totp;
                if (otpAccount3 != null) {
                    String remark = otpAccount3.getRemark();
                    // As with the URL, a null remark throws before anything is copied.
                    Intrinsics.checkNotNull(remark);
                    totpDetailFragment3.copyToClipboard(remark);
                    String copiedMessage2 = totpDetailFragment3.getString(R.string.remark_copied);
                    Intrinsics.checkNotNullExpressionValue(copiedMessage2, "getString(...)");
                    totpDetailFragment3.showMessage(copiedMessage2);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("totp");
                    throw null;
                }
        }
    }
}
