/**
 * Device stand-in: the biometric sensor, for runs under Robolectric. It sets what the device
 * reports (BiometricManager) and answers the prompt the app shows (BiometricPrompt) through
 * Robolectric's shadows, reached by reflection because Robolectric is only on the tests' class
 * path. Used by the tests and the launcher, never by the app.
 */
package standin;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

import java.lang.reflect.Method;

public final class BiometricSensor {
    // android.hardware.biometrics.BiometricManager codes
    public static final int SUCCESS = 0;
    public static final int ERROR_NONE_ENROLLED = 11;
    public static final int ERROR_NO_HARDWARE = 12;
    public static final int ERROR_SECURITY_UPDATE_REQUIRED = 15;
    // android.hardware.biometrics.BiometricPrompt codes
    public static final int ERROR_CANCELED = 5;
    public static final int ERROR_LOCKOUT = 7;

    private BiometricSensor() {
    }

    /** A sensor with an enrolled strong biometric: canAuthenticate answers SUCCESS. */
    public static void enrolled(Context context) {
        report(context, true, 0);
    }

    /** No sensor: canAuthenticate answers BIOMETRIC_ERROR_NO_HARDWARE. */
    public static void noHardware(Context context) {
        report(context, false, 0);
    }

    /** canAuthenticate answers the given error code (e.g. ERROR_NONE_ENROLLED). */
    public static void reportError(Context context, int code) {
        report(context, false, code);
    }

    /** The user passes the prompt on screen (which also opens the keystore's auth-bound keys). */
    public static void succeed() {
        // Runs queued main-thread work first, so the prompt the app asked for is showing before it
        // is answered.
        idleMainLooper();
        AndroidKeyStoreProvider.userAuthenticated();
        // Unlike a real device, no user acts here: Robolectric's shadow is told to end the current
        // prompt session as passed.
        callStatic("org.robolectric.shadows.ShadowBiometricPrompt", "authenticateCurrentSessionSuccessfully");
        idleMainLooper();
    }

    /** The prompt on screen ends with an error (e.g. ERROR_CANCELED) and its message. */
    public static void fail(int code, String message) {
        idleMainLooper();
        try {
            Class.forName("org.robolectric.shadows.ShadowBiometricPrompt")
                    .getMethod("authenticateCurrentSessionWithError", int.class, String.class)
                    .invoke(null, code, message);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Robolectric's ShadowBiometricPrompt is not available", e);
        }
        idleMainLooper();
    }

    /** Whether a prompt is showing. */
    public static boolean promptShowing() {
        idleMainLooper();
        return callStatic("org.robolectric.shadows.ShadowBiometricPrompt", "getCurrentPrompt") != null;
    }

    private static void report(Context context, boolean connected, int type) {
        try {
            BiometricManager manager = context.getSystemService(BiometricManager.class);
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, manager);
            // Robolectric's ShadowBiometricManager answers canAuthenticate from these setters
            // rather than from any hardware.
            shadow.getClass().getMethod("setCanAuthenticate", boolean.class).invoke(shadow, connected);
            shadow.getClass().getMethod("setAuthenticatorType", int.class).invoke(shadow, type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Robolectric's ShadowBiometricManager is not available", e);
        }
    }

    private static void idleMainLooper() {
        callStatic("org.robolectric.shadows.ShadowLooper", "idleMainLooper");
    }

    private static Object callStatic(String className, String methodName) {
        try {
            Method method = Class.forName(className).getMethod(methodName);
            return method.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Robolectric's " + className + " is not available", e);
        }
    }
}
