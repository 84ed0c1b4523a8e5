/** Stand-in name for androidx.biometric.BiometricPrompt.AuthenticationCallback. */
package biometric;

import androidx.biometric.BiometricPrompt;

public abstract class AuthCallbackBase extends BiometricPrompt.AuthenticationCallback {
}
