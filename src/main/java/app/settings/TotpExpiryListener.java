/*
 * Regenerates and shows the one-time code each time a countdown animation ends. The listener holds
 * the secret, a coroutine scope and the TotpDetailFragment. When the animation ends, it proceeds
 * only while the scope is still active. It reads algorithm, digits, period, counter and type from
 * the fragment's totp account and passes them, with the secret, to OtpUtils.generateOtp. The
 * result is written to the fragment's code TextView only while the view binding still exists.
 */
package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import app.backup.OtpUtils;
import app.scanner.AppUtilsKt;
import app.binding.FragmentTotpDetailBinding;
import app.vault.OtpAccount;
import dev.galletix.codebook.model.enu.OTPAlgorithmEnum;
import dev.galletix.codebook.model.enu.OTPTypeEnum;
import kotlin.text.StringsKt;
import collections.CollectionHelpers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class TotpExpiryListener extends AnimatorListenerAdapter {
    /**
     * Passed in at construction rather than read from the account, so this listener reuses the
     * same secret for every regeneration.
     */
    public final String secret;
    /**
     * Acts as a stop flag: once this scope is cancelled, later animation ends do nothing.
     */
    public final CoroutineScope expiryCheck;
    public final TotpDetailFragment fragment;

    public TotpExpiryListener(CoroutineScope expiryChecker, TotpDetailFragment totpDetailFragment, String secret) {
        this.expiryCheck = expiryChecker;
        this.fragment = totpDetailFragment;
        this.secret = secret;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // When the countdown has run out, generate a fresh code and show it
        if (CoroutineScopeKt.isActive(this.expiryCheck)) {
            AppUtilsKt.logDebug("验证码过期,重新生成");
            TotpDetailFragment totpDetailFragment = this.fragment;
            // totp is read and null-checked once for each field. If it was never set, the first
            // check throws before any code is generated.
            OtpAccount otpAccount = totpDetailFragment.totp;
            if (otpAccount == null) {
                Intrinsics.throwUninitializedPropertyAccessException("totp");
                throw null;
            }
            OTPAlgorithmEnum algorithm = otpAccount.getAlgorithm();
            OtpAccount otpAccount2 = totpDetailFragment.totp;
            if (otpAccount2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("totp");
                throw null;
            }
            int digits = otpAccount2.getDigits();
            OtpAccount otpAccount3 = totpDetailFragment.totp;
            if (otpAccount3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("totp");
                throw null;
            }
            int period = otpAccount3.getPeriod();
            OtpAccount otpAccount4 = totpDetailFragment.totp;
            if (otpAccount4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("totp");
                throw null;
            }
            int counter = otpAccount4.getCounter();
            OtpAccount otpAccount5 = totpDetailFragment.totp;
            if (otpAccount5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("totp");
                throw null;
            }
            OTPTypeEnum type = otpAccount5.getType();
            // The argument order differs from the order of the reads above: period comes before
            // type, and counter comes last.
            String code = OtpUtils.generateOtp(this.secret, algorithm, digits, period, type, counter);
            FragmentTotpDetailBinding detailPanelBinding = totpDetailFragment.binding;
            // binding is null once the fragment's view is destroyed. In that case the code is
            // still generated but not shown.
            TextView textView = detailPanelBinding != null ? detailPanelBinding.tvTotpCode : null;
            // For a six-digit code "123456", chunking by 3 gives ["123", "456"], joined as "123
            // 456". An eight-digit code becomes "123 456 78".
            if (textView != null) {
                // Show the code in groups of three digits
                textView.setText(CollectionHelpers.joinToString(StringsKt.chunked(code, 3), " ", null, null, null, 62));
            }
        }
    }
}
