/** Stand-in name for the Kotlin stdlib's Android SDK version holder used by addSuppressed. */
package platform;

import android.os.Build;

public final class SdkVersionHolder {
    public static final Integer sdkVersion = Build.VERSION.SDK_INT;

    private SdkVersionHolder() {
    }
}
