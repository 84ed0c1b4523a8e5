/*
 * Adapts BiometricPrompt outcomes to two Kotlin lambdas: a success action taking no arguments, and
 * an error handler that receives only the error text, not errorCode.
 */
package app.crypto;

import androidx.biometric.BiometricPrompt.AuthenticationResult;

import androidx.biometric.BiometricPrompt;

import callbacks.OtpCallback;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
    public final Lambda errorCallback;

    public final Lambda successCallback;

    /**
     * Both arguments must be Lambda subclasses or these casts throw ClassCastException;
     * otpCallback becomes the success action, otpListener the error handler.
     */
    public BiometricCallback(final OtpCallback otpCallback, final Function1 otpListener) {
        this.successCallback = (Lambda)otpCallback;
        this.errorCallback = (Lambda)otpListener;
    }

    @Override
    public final void onAuthenticationError(final int errorCode, final CharSequence errString) {
        ((Function1)this.errorCallback).invoke(errString.toString());
    }

    @Override
    public final void onAuthenticationSucceeded(final AuthenticationResult result) {
        ((OtpCallback)this.successCallback).invoke();
    }
}
