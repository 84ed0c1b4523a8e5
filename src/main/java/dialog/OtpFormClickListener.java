/*
 * Handles clicks on the OTP edit dialog's buttons, choosing the action from an integer code: scan
 * a QR code, toggle the extra fields, save the form, or cancel. Scanning opens the scanner at once
 * if camera permission is granted; otherwise it shows a rationale dialog whose confirm button
 * hands off to DialogActionListener code 1 to request the permission. Saving reads every field
 * from the dialog's binding, validates the secret and the numbers, builds an OtpAccount and passes
 * it to the dialog's saveCallback before dismissing. The non-cancel branches read the binding
 * through checkNotNull, so they must run only while it is set.
 */
package dialog;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import dev.galletix.codebook.R;
import dev.galletix.codebook.model.enu.OTPAlgorithmEnum;
import dev.galletix.codebook.model.enu.OTPTypeEnum;

import java.util.Iterator;

import kotlin.text.StringsKt;

import app.binding.ExtendedFormBinding;
import app.parsing.OtpTypeParser;
import app.scanner.AppUtilsKt;
import app.vault.OtpAccount;
import androidx.core.content.ContextCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.fragment.app.DialogFragment;
import common.CodeHelpers;
import kotlin.enums.EnumEntries;
import otp.OtpListener;
import text.StringHelpers;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance per button, fixed to a code and the dialog it acts on; the View argument of onClick
 * is ignored.
 */
public final class OtpFormClickListener implements View.OnClickListener {
    /**
     * 0 scans, 1 toggles the extra fields, 2 saves, and any other value cancels.
     */
    public final int type;
    public final TotpEditDialog fragment;

    public OtpFormClickListener(TotpEditDialog totpEditDialog, int i) {
        this.type = i;
        this.fragment = totpEditDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TotpEditDialog totpEditDialog = this.fragment;
                Intrinsics.checkNotNullParameter(totpEditDialog, "this$0");
                AppUtilsKt.logDebug("点击扫描按钮");
                // Granted permission skips the rationale and opens the scanner directly.
                if (ContextCompat.checkSelfPermission(totpEditDialog.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    totpEditDialog.launchScanner();
                    return;
                }
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(totpEditDialog.requireContext());
                alertDialogBuilder.setTitle(R.string.tips);
                alertDialogBuilder.setMessage(R.string.use_camera_permission_tips);
                alertDialogBuilder.setPositiveButton(R.string.confirm, new DialogActionListener(1, totpEditDialog));
                // Cancel passes a null listener, so the rationale just closes and no permission is
                // asked.
                alertDialogBuilder.setNegativeButton(R.string.cancel, null);
                alertDialogBuilder.show();
                return;
            case 1:
                TotpEditDialog totpEditDialog2 = this.fragment;
                Intrinsics.checkNotNullParameter(totpEditDialog2, "this$0");
                ExtendedFormBinding extendedFormBinding = totpEditDialog2.binding;
                Intrinsics.checkNotNull(extendedFormBinding);
                // the extra options count as expanded while their layout is visible
                boolean expanded = extendedFormBinding.layoutAdditionalFields.getVisibility() == View.VISIBLE;
                ExtendedFormBinding extendedFormBinding1 = totpEditDialog2.binding;
                Intrinsics.checkNotNull(extendedFormBinding1);
                // Flips visibility: VISIBLE becomes GONE, and anything else, GONE or INVISIBLE,
                // becomes VISIBLE.
                extendedFormBinding1.layoutAdditionalFields.setVisibility(expanded ? View.GONE : View.VISIBLE);
                ExtendedFormBinding extendedFormBinding2 = totpEditDialog2.binding;
                Intrinsics.checkNotNull(extendedFormBinding2);
                // Label and icon describe the next action: after collapsing, the button offers to
                // show more options with the expand-more icon; after expanding, the opposite.
                extendedFormBinding2.btnExpand.setText(totpEditDialog2.getString(expanded ? R.string.show_more_options : R.string.hide_more_options));
                ExtendedFormBinding extendedFormBinding3 = totpEditDialog2.binding;
                Intrinsics.checkNotNull(extendedFormBinding3);
                Drawable drawable = totpEditDialog2.requireContext().getDrawable(expanded ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
                extendedFormBinding3.btnExpand.setIcon(drawable);
                AppUtilsKt.logDebug("点击展开按钮: expanded=" + expanded);
                return;
            case 2:
                TotpEditDialog totpEditDialog5 = this.fragment;
                Intrinsics.checkNotNullParameter(totpEditDialog5, "this$0");
                AppUtilsKt.logDebug("点击保存按钮");
                ExtendedFormBinding extendedFormBinding4 = totpEditDialog5.binding;
                Intrinsics.checkNotNull(extendedFormBinding4);
                // The secret is checked first, so an invalid key stops the save before any other
                // field is read.
                if (!TotpEditDialog.isValidSecretKey(String.valueOf(extendedFormBinding4.etSecret.getText()))) {
                    AppUtilsKt.logWarn("无效的密钥");
                    Toast.makeText(totpEditDialog5.requireContext(), R.string.invalid_secret_key, Toast.LENGTH_SHORT).show();
                    return;
                }
                OtpAccount otpAccount = totpEditDialog5.entry;
                // An existing entry keeps its id; a new one gets 0.
                long id = otpAccount != null ? otpAccount.getId() : 0L;
                ExtendedFormBinding extendedFormBinding5 = totpEditDialog5.binding;
                Intrinsics.checkNotNull(extendedFormBinding5);
                // App and account names are saved as typed, even when empty.
                String appName = String.valueOf(extendedFormBinding5.etAppName.getText());
                ExtendedFormBinding extendedFormBinding6 = totpEditDialog5.binding;
                Intrinsics.checkNotNull(extendedFormBinding6);
                String accountName = String.valueOf(extendedFormBinding6.etAccountName.getText());
                ExtendedFormBinding extendedFormBinding7 = totpEditDialog5.binding;
                Intrinsics.checkNotNull(extendedFormBinding7);
                String secretKey = String.valueOf(extendedFormBinding7.etSecret.getText());
                Object algorithmParser = OTPAlgorithmEnum.Companion;
                ExtendedFormBinding extendedFormBinding8 = totpEditDialog5.binding;
                Intrinsics.checkNotNull(extendedFormBinding8);
                String otpAlgorithm = extendedFormBinding8.etAlgorithm.getText().toString();
                algorithmParser.getClass();
                Intrinsics.checkNotNullParameter(otpAlgorithm, "name");
                // Linear search over the algorithm entries, comparing each entry's desc to the
                // field text with StringHelpers.isEqual; the loop exits with found set to the
                // first match, or to null once the iterator runs out.
                Iterator iterator = ((EnumEntries) OTPAlgorithmEnum.getEntries()).iterator();
                Object found;
                do {
                    Iterator entriesIterator = (Iterator) iterator;
                    if (!entriesIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = entriesIterator.next();
                } while (!StringHelpers.isEqual(((OTPAlgorithmEnum) found).getDesc(), otpAlgorithm));
                OTPAlgorithmEnum algorithm = (OTPAlgorithmEnum) found;
                // Text that matches no entry's desc saves as SHA1.
                if (algorithm == null) {
                    algorithm = OTPAlgorithmEnum.SHA1;
                }
                ExtendedFormBinding extendedFormBinding9 = totpEditDialog5.binding;
                Intrinsics.checkNotNull(extendedFormBinding9);
                // Empty or non-numeric text in etDigits, etPeriod or etHotpCounter shows a toast
                // and returns, leaving the dialog open and nothing saved.
                if (StringsKt.toIntOrNull(String.valueOf(extendedFormBinding9.etDigits.getText())) == null
                        || StringsKt.toIntOrNull(String.valueOf(extendedFormBinding9.etPeriod.getText())) == null
                        || StringsKt.toIntOrNull(String.valueOf(extendedFormBinding9.etHotpCounter.getText())) == null) {
                    Toast.makeText(totpEditDialog5.requireContext(), R.string.invalid_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A value too large for int, such as 99999999999, gives null from toIntOrNull and
                // is rejected by the check above rather than failing here.
                int digits = Integer.parseInt(String.valueOf(extendedFormBinding9.etDigits.getText()));
                ExtendedFormBinding extendedFormBinding10 = totpEditDialog5.binding;
                Intrinsics.checkNotNull(extendedFormBinding10);
                int period = Integer.parseInt(String.valueOf(extendedFormBinding10.etPeriod.getText()));
                ExtendedFormBinding extendedFormBinding11 = totpEditDialog5.binding;
                Intrinsics.checkNotNull(extendedFormBinding11);
                String issuer = String.valueOf(extendedFormBinding11.etIssuer.getText());
                // Optional text fields follow one rule: a blank issuer, URL or remark becomes
                // null.
                if (StringsKt.isBlank(issuer)) {
                    issuer = null;
                }
                ExtendedFormBinding extendedFormBinding12 = totpEditDialog5.binding;
                Intrinsics.checkNotNull(extendedFormBinding12);
                String url = String.valueOf(extendedFormBinding12.etUrl.getText());
                if (StringsKt.isBlank(url)) {
                    url = null;
                }
                ExtendedFormBinding extendedFormBinding13 = totpEditDialog5.binding;
                Intrinsics.checkNotNull(extendedFormBinding13);
                String remark = String.valueOf(extendedFormBinding13.etRemark.getText());
                if (StringsKt.isBlank(remark)) {
                    remark = null;
                }
                OtpAccount otpAccount2 = totpEditDialog5.entry;
                // Creation time survives edits while the second timestamp is set to now, so a new
                // entry gets two nearly equal current times.
                long createdAt = otpAccount2 != null ? otpAccount2.getCreatedAt() : System.currentTimeMillis();
                long currentTimeMillis = System.currentTimeMillis();
                ExtendedFormBinding extendedFormBinding14 = totpEditDialog5.binding;
                Intrinsics.checkNotNull(extendedFormBinding14);
                // The tag comes from the spinner's current selection.
                long tagId = extendedFormBinding14.tagSpinner.getSelectedTagId();
                OtpTypeParser typeParser = OTPTypeEnum.Companion;
                ExtendedFormBinding extendedFormBinding15 = totpEditDialog5.binding;
                Intrinsics.checkNotNull(extendedFormBinding15);
                String typeName = extendedFormBinding15.etOtpType.getText().toString();
                typeParser.getClass();
                // The type is parsed from the field's text by OtpTypeParser.fromName, and the
                // counter below is read from etHotpCounter whatever type is chosen.
                OTPTypeEnum otpType = OtpTypeParser.fromName(typeName);
                ExtendedFormBinding extendedFormBinding16 = totpEditDialog5.binding;
                Intrinsics.checkNotNull(extendedFormBinding16);
                int counter = Integer.parseInt(String.valueOf(extendedFormBinding16.etHotpCounter.getText()));
                OtpAccount newEntry = new OtpAccount(id, appName, accountName, secretKey, algorithm, digits, period, issuer, url, remark, createdAt, currentTimeMillis, tagId, otpType, counter);
                CodeHelpers.logInfo("保存OTP: appName=", newEntry.getAppName());
                kotlin.jvm.internal.Lambda saveCallback = totpEditDialog5.saveCallback;
                // Without a saveCallback the entry is built but delivered nowhere. The dialog is
                // dismissed either way.
                if (saveCallback != null) {
                    ((kotlin.jvm.functions.Function1) saveCallback).invoke(newEntry);
                }
                totpEditDialog5.dismiss();
                return;
            default:
                // Cancel only dismisses, so nothing typed is kept.
                DialogFragment modalDialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(modalDialogFragment, "this$0");
                AppUtilsKt.logDebug("点击取消按钮");
                modalDialogFragment.dismiss();
                return;
        }
    }
}
