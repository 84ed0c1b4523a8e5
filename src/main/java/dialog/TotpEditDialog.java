/*
 * Shows a form for adding or editing a one-time-password account, for the TOTP, HOTP and Steam
 * types. onCreateView inflates the binding, and onViewCreated fills it from entry, or with
 * defaults when entry is null, then builds the type and algorithm dropdowns and attaches text
 * watchers and button listeners. validateInputs turns the form contents into the enabled state of
 * the save button. A QR scan, started by launchScanner directly or from a granted camera
 * permission, returns through onActivityResult, which hands any otpauth URI to fillFromUri.
 * updateFieldVisibility shows, hides and locks fields by type. Every method that touches binding
 * needs the view to exist, because onDestroyView sets binding to null.
 */
package dialog;

import static app.scanner.AppUtilsKt.logDebug;
import static app.scanner.AppUtilsKt.logWarn;
import static app.scanner.AppUtilsKt.logWarnWithThrowable;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import fragments.BaseDialogFragment;
import codec.Base32Decoder;
import app.binding.ExtendedFormBinding;
import dev.galletix.codebook.R;
import dev.galletix.codebook.model.enu.OTPAlgorithmEnum;
import dev.galletix.codebook.model.enu.OTPTypeEnum;
import dev.galletix.codebook.ui.activity.CustomScanActivity;
import app.vault.OtpAccount;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import common.CodeHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * TOTP/HOTP编辑对话框
 * 绑定字段对应：etAppName（应用名）、etAccountName（账户名）、etSecret（密钥）、etAlgorithm（算法）、
 * etOtpType（OTP类型）、etDigits（位数）、etPeriod（周期）、etIssuer（发行方）、
 * etUrl（网址）、etRemark（备注）、etHotpCounter（HOTP计数器）
 */
public final class TotpEditDialog extends BaseDialogFragment {

    /**
     * A null entry means add mode: the title, the initial field values and the type layout all
     * depend on it.
     */
    public OtpAccount entry;
    public Lambda saveCallback;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only non-null while the view
     * exists.
     */
    public ExtendedFormBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logDebug("创建视图");
        // attachToRoot is false because the fragment returns the root, and the framework attaches
        // it to the container.
        ExtendedFormBinding binding = ExtendedFormBinding.inflate(inflater, container, false);
        this.binding = binding;
        LinearLayout root = binding.getRoot();
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ExtendedFormBinding formBinding = this.binding;
        String title = this.getString(this.entry == null ? R.string.add_totp : R.string.edit_totp);
        formBinding.toolbar.setTitle(title);

        if (this.entry != null) {
            // 使用已有条目数据
            formBinding = this.binding;
            formBinding.etAppName.setText(this.entry.getAppName());               // 应用名
            formBinding.etAccountName.setText(this.entry.getAccountName());            // 账户名
            formBinding.etSecret.setText(this.entry.getSecretKey());
            OTPAlgorithmEnum algorithm = this.entry.getAlgorithm();
            // The algorithm is shown through getDesc, the same text used for the dropdown items
            // built below, so the loaded value matches an item.
            formBinding.etAlgorithm.setText(algorithm.getDesc());
            formBinding.etOtpType.setText(this.entry.getType().getData());
            formBinding.etDigits.setText(String.valueOf(this.entry.getDigits()));     // digits
            formBinding.etPeriod.setText(String.valueOf(this.entry.getPeriod()));       // period
            formBinding.etIssuer.setText(this.entry.getIssuer());
            formBinding.etUrl.setText(this.entry.getUrl());
            formBinding.etRemark.setText(this.entry.getRemark());
            formBinding.tagSpinner.setSelectedTagId(this.entry.getTagId());

            // counter (HOTP用)
            formBinding.etHotpCounter.setText(String.valueOf(this.entry.getCounter()));
            // The type text is written a second time, now with filtering off, so setting it does
            // not pop up the dropdown.
            formBinding.etOtpType.setText(OTPTypeEnum.Companion.fromValue(this.entry.getType().getValue()).getData(), false);
            // When the stored type value is 2, this call replaces the digits, period and algorithm
            // just loaded with the fixed Steam values.
            updateFieldVisibility(this.entry.getType().getValue());
            CodeHelpers.logWarn("加载现有数据: appName=", this.entry.getAppName());
        } else {
            // 设置默认值 - SHA1算法
            formBinding = this.binding;
            formBinding.etAlgorithm.setText("SHA1"); // 默认算法为SHA1
            formBinding.etDigits.setText("6"); // 默认6位数
            formBinding.etPeriod.setText("30"); // 默认30秒周期
            formBinding.etOtpType.setText("TOTP", false);
            formBinding.etHotpCounter.setText("0"); // 默认counter为0

            // 初始化字段可见性
            updateFieldVisibility(entry != null && entry.getType() != null ? entry.getType().getValue() : 0);


            logDebug("设置默认值: algorithm=SHA1, digits=6, period=30");
        }

        // OTP类型下拉菜单
        Context context = this.requireContext();
        // The dropdown items are the getData text of each type, in the enum's declaration order.
        EnumEntries<OTPTypeEnum> typeEntries = OTPTypeEnum.getEntries();
        ArrayList<String> typeNames = new ArrayList<>(typeEntries.size());
        for (OTPTypeEnum type : typeEntries) {
            typeNames.add(type.getData());
        }
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(context, R.layout.item_dropdown, typeNames);
        formBinding = this.binding;
        formBinding.etOtpType.setAdapter(typeAdapter);
        formBinding = this.binding;
        formBinding.etOtpType.setOnItemClickListener(new ClickDispatcher(1, this));


        // 算法下拉菜单
        Context algorithmContext = this.requireContext();
        EnumEntries<OTPAlgorithmEnum> algorithmEntries = OTPAlgorithmEnum.getEntries();
        ArrayList<String> algorithmNames = new ArrayList<>(algorithmEntries.size());
        for (OTPAlgorithmEnum algorithm : algorithmEntries) {
            algorithmNames.add(algorithm.getDesc());
        }
        ArrayAdapter<String> algorithmAdapter = new ArrayAdapter<>(algorithmContext, R.layout.item_dropdown, algorithmNames);
        formBinding = this.binding;
        formBinding.etAlgorithm.setAdapter(algorithmAdapter);
        logDebug("设置算法下拉菜单");

        formBinding = this.binding;
        // Watchers are attached to seven fields, numbered 0 to 6; the counter, issuer, URL and
        // remark fields get none.
        formBinding.etAppName.addTextChangedListener(new FieldChangeWatcher(this, 0));
        formBinding.etAccountName.addTextChangedListener(new FieldChangeWatcher(this, 1));
        formBinding.etSecret.addTextChangedListener(new FieldChangeWatcher(this, 2));
        formBinding.etAlgorithm.addTextChangedListener(new FieldChangeWatcher(this, 3));
        formBinding.etOtpType.addTextChangedListener(new FieldChangeWatcher(this, 4));
        formBinding.etDigits.addTextChangedListener(new FieldChangeWatcher(this, 5));
        formBinding.etPeriod.addTextChangedListener(new FieldChangeWatcher(this, 6));


        formBinding = this.binding;
        // All four buttons share one listener class, told apart by the integer: 0 scan, 1 expand,
        // 2 save, 3 cancel.
        formBinding.btnSave.setOnClickListener(new OtpFormClickListener(this, 2));

        formBinding = this.binding;
        formBinding.btnCancel.setOnClickListener(new OtpFormClickListener(this, 3));

        formBinding = this.binding;
        formBinding.btnExpand.setOnClickListener(new OtpFormClickListener(this, 1));

        formBinding = this.binding;
        formBinding.btnScan.setOnClickListener(new OtpFormClickListener(this, 0));

    }

    /**
     * Checks every required field and enables the save button only if all checks pass. The
     * counter, issuer, URL and remark fields are not checked. It is static and reads the dialog's
     * binding, so it must not run after the view is destroyed.
     */
    public static void validateInputs(TotpEditDialog dialog) {
        ExtendedFormBinding formBinding = dialog.binding;

        Editable appNameText = formBinding.etAppName.getText();
        boolean appNameValid = appNameText != null && !StringsKt.isBlank(appNameText);

        Editable accountNameText = formBinding.etAccountName.getText();
        boolean accountNameValid = accountNameText != null && !StringsKt.isBlank(accountNameText);

        Editable secretText = formBinding.etSecret.getText();
        // The secret must be non-blank and also pass the Base32 and length check in
        // isValidSecretKey.
        boolean secretValid = secretText != null && !StringsKt.isBlank(secretText)
                && isValidSecretKey(String.valueOf(formBinding.etSecret.getText()));

        Editable algorithmText = formBinding.etAlgorithm.getText();
        boolean algorithmValid = algorithmText != null && !StringsKt.isBlank(algorithmText);

        // Unlike the other fields, the type text is read without a null check before fromName
        // converts it.
        OTPTypeEnum otpType = OTPTypeEnum.Companion.fromName(formBinding.etOtpType.getText().toString());

        // 位数：Steam固定为5，其余为6到8
        boolean digitsValid;
        switch (otpType) {
            case STEAM: {
                Editable digitsText = formBinding.etDigits.getText();
                // For Steam, only the exact text "5" passes, so "05" or " 5" fails.
                digitsValid = Intrinsics.areEqual(digitsText != null ? digitsText.toString() : null, "5");
                break;
            }
            default: {
                // Other types need an integer from 6 to 8 inclusive: "8" passes, while "9" or
                // "abc" (which gives null) fails.
                IntRange digitsRange = new IntRange(6, 8);
                Editable digitsText = formBinding.etDigits.getText();
                Integer digits = digitsText != null ? StringsKt.toIntOrNull(digitsText.toString()) : null;
                digitsValid = digits != null && digitsRange.contains(digits.intValue());
                break;
            }
        }

        // 周期：Steam固定为30，HOTP不需要，其余为5到60
        boolean periodValid;
        switch (otpType) {
            case STEAM: {
                Editable periodText = formBinding.etPeriod.getText();
                // For Steam, only the exact text "30" passes.
                periodValid = Intrinsics.areEqual(periodText != null ? periodText.toString() : null, "30");
                break;
            }
            case HOTP:
                // The period field is hidden for HOTP, so it is not checked and cannot block
                // saving.
                periodValid = true;
                break;
            default: {
                // Other types need an integer from 5 to 60 inclusive: "30" passes and "90" fails.
                IntRange periodRange = new IntRange(5, 60);
                Editable periodText = formBinding.etPeriod.getText();
                Integer period = periodText != null ? StringsKt.toIntOrNull(periodText.toString()) : null;
                periodValid = period != null && periodRange.contains(period.intValue());
                break;
            }
        }

        boolean valid = appNameValid && accountNameValid && secretValid && algorithmValid && digitsValid && periodValid;

        formBinding.btnSave.setEnabled(valid);
        logDebug("验证输入: valid=" + formBinding.btnSave.isEnabled());
    }

    /**
     * Removes spaces and uppercases the secret before checking it. Any IllegalArgumentException
     * from the decoder makes the result false. Otherwise, at least 16 characters must remain after
     * the spaces are removed: for example, 19 characters with 3 spaces leave 16 and pass.
     */
    public static boolean isValidSecretKey(String secret) {
        String normalizedSecret = StringsKt.replace(secret, " ", "", false).toUpperCase(Locale.ROOT);
        boolean valid = false;
        try {
            new Base32Decoder().decode(normalizedSecret);
            // 要求至少16个Base32字符
            if (normalizedSecret.length() >= 16) {
                valid = true;
            }
        } catch (IllegalArgumentException e) {
        }
        return valid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null result means the request did not come from the scanner integrator; only super
        // then handles it.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            String contents = scanResult.getContents();
            if (contents != null) {
                try {
                    Uri uri = Uri.parse(contents);
                    String scheme = uri.getScheme();
                    // Only the otpauth scheme with host totp or hotp is accepted, and the
                    // comparisons are case-sensitive; anything else gets the invalid-code toast.
                    if (Intrinsics.areEqual(scheme, "otpauth") && (Intrinsics.areEqual(uri.getHost(), "totp") || Intrinsics.areEqual(uri.getHost(), "hotp"))) {
                        // 不记录完整URI，其中包含密钥
                        logDebug("解析TOTP URI: " + uri.getHost());
                        this.fillFromUri(uri);
                    } else {
                        logWarn("无效的TOTP URI");
                        Toast.makeText(this.requireContext(), R.string.invalid_totp_qr_code, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    logWarnWithThrowable("解析TOTP URI失败", ex);
                    Toast.makeText(this.requireContext(), R.string.invalid_totp_qr_code, Toast.LENGTH_SHORT).show();
                }
            }
        }
        // super runs on every path, including after a handled or rejected scan.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, any call that reads binding, such as validateInputs or
        // updateFieldVisibility, would throw a NullPointerException.
        this.binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 is handled. An empty result array, which a cancelled request
        // produces, counts as a denial.
        if (requestCode == 100) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                logWarn("相机权限被拒绝");
                Toast.makeText(this.requireContext(), R.string.camera_permission_denied, Toast.LENGTH_SHORT).show();
            } else {
                logDebug("相机权限已授予");
                launchScanner();
            }
        }
    }

    /**
     * Fills the form from an otpauth URI. The path after the slash is the label: "/Example:alice"
     * gives issuer "Example" and account "alice", and "a:b:c" gives issuer "a" and account "c".
     * Any failure is logged and shows the same toast as an invalid QR code.
     */
    public void fillFromUri(Uri uri) {
        try {
            String path = uri.getPath();
            // With no path, it returns before any field changes and shows no toast.
            if (path == null) return;

            // 移除开头的斜杠
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            // 分离发行方和账户名
            List<String> parts = StringsKt.split(path, new String[]{":"}, false, 0);
            // A label without "issuer:" is the account name alone; the issuer then comes from its
            // query parameter.
            String issuer = parts.size() > 1 ? parts.get(0) : uri.getQueryParameter("issuer");
            // The last label part is the account name; split returns at least one element, so a
            // path with no colon is used whole.
            String accountName = CollectionsKt.getOrNull(parts, parts.size() - 1);

            // 确定OTP类型：0为TOTP，1为HOTP
            String type = uri.getHost();
            // Hosts other than hotp keep the default 0, the TOTP layout.
            int otptype = 0;
            if (Intrinsics.areEqual(type, "hotp")) {
                otptype = 1;
            } else if (Intrinsics.areEqual(type, "totp")) {
                otptype = 0;
            }


            // The issuer is null when the label has no colon and there is no issuer parameter.
            ExtendedFormBinding formBinding = this.binding;
            // The issuer goes into the app-name field and also into the issuer field below.
            formBinding.etAppName.setText(issuer);
            formBinding.etAccountName.setText(accountName);

            // 解析密钥
            String secret = uri.getQueryParameter("secret");
            formBinding.etSecret.setText(secret);

            // 解析算法
            String algorithm = uri.getQueryParameter("algorithm");
            // Parameters that are present are written as given; missing ones fall back to the same
            // defaults as a new entry.
            formBinding.etAlgorithm.setText(algorithm != null ? algorithm : "SHA1");

            // 解析位数
            String digits = uri.getQueryParameter("digits");
            formBinding.etDigits.setText(digits != null ? digits : "6");

            // 解析周期
            String period = uri.getQueryParameter("period");
            formBinding.etPeriod.setText(period != null ? period : "30");

            // 发行方
            formBinding.etIssuer.setText(issuer);

            // TOTP/HOTP类型
            formBinding.etOtpType.setText(OTPTypeEnum.Companion.fromValue(otptype).getData(), false);
            // This runs after digits is set, so a non-blank digits value from the URI is kept.
            updateFieldVisibility(otptype);

            // counter (HOTP用)
            String counter = uri.getQueryParameter("counter");
            // The counter is written for both types but is visible only in the HOTP layout.
            formBinding.etHotpCounter.setText(counter != null ? counter : "0");

            logDebug("填充OTP数据: issuer=" + issuer + ", accountName=" + accountName);
        } catch (Exception ex) {
            logWarnWithThrowable("解析OTP URI失败", ex);
            Toast.makeText(this.requireContext(), R.string.invalid_totp_qr_code, Toast.LENGTH_SHORT).show();
        }

    }

    public void launchScanner() {
        // forSupportFragment sends the scan result back to this fragment's onActivityResult.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        integrator.setDesiredBarcodeFormats("QR_CODE");
        integrator.setPrompt(this.getString(R.string.scan_totp_qr_code));
        // The scan uses camera 0, decodes only QR codes, and neither beeps nor keeps the barcode
        // image.
        integrator.setCameraId(0);
        integrator.setBeepEnabled(false);
        integrator.setBarcodeImageEnabled(false);
        integrator.setCaptureActivity(CustomScanActivity.class);
        integrator.initiateScan();
    }

    /**
     * 根据OTP类型更新字段可见性
     */
    public void updateFieldVisibility(int otpType) {
        // Handles type values 0, 1 and 2; any other value leaves the form unchanged.
        ExtendedFormBinding formBinding = this.binding;

        switch (otpType) {
            case 0:
                // TOTP: 隐藏counter，显示period
                formBinding.tilHotpCounter.setVisibility(View.GONE);
                formBinding.tilPeriod.setVisibility(View.VISIBLE);
                formBinding.tilAlgorithm.setEnabled(true);
                // Keeps the current digits unless they are blank, in which case "6" is used. A
                // digits value of 5 left over from Steam is kept, and the 6 to 8 check then
                // rejects it until it is edited.
                formBinding.etDigits.setText(formBinding.etDigits.getText() != null && !StringsKt.isBlank(formBinding.etDigits.getText()) ? formBinding.etDigits.getText() : "6");
                formBinding.etAlgorithm.setEnabled(true);
                break;

            case 1:
                // HOTP: 显示counter，隐藏period
                formBinding.tilHotpCounter.setVisibility(View.VISIBLE);
                // The period text is only hidden here, not cleared, and validateInputs does not
                // check it for HOTP.
                formBinding.tilPeriod.setVisibility(View.GONE);
                formBinding.tilAlgorithm.setEnabled(true);
                formBinding.etDigits.setText(formBinding.etDigits.getText() != null && !StringsKt.isBlank(formBinding.etDigits.getText()) ? formBinding.etDigits.getText() : "6");
                formBinding.etAlgorithm.setEnabled(true);
                break;

            case 2:
                // STEAM: 隐藏counter和period，固定位数、周期和算法
                formBinding.tilHotpCounter.setVisibility(View.GONE);
                formBinding.tilPeriod.setVisibility(View.GONE);
                // The fixed Steam values are written as the exact strings that validateInputs
                // compares against.
                formBinding.etDigits.setText("5");
                formBinding.etPeriod.setText("30");
                formBinding.etAlgorithm.setText("SHA1", false);
                // The algorithm is locked at SHA1; the TOTP and HOTP cases enable it again when
                // the type changes.
                formBinding.etAlgorithm.setEnabled(false);
                formBinding.tilAlgorithm.setEnabled(false);
                break;
        }
    }


}
