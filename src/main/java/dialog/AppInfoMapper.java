/*
 * Adapts installed-application records for an app list, with behaviour chosen by the kind passed
 * at construction. Kind 0 answers whether an ApplicationInfo has a launcher entry; any other kind
 * builds an AppInfo from its package name, label and icon.
 */
package dialog;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import functions.OtpListener;
import app.adapter.AppInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppInfoMapper extends Lambda implements OtpListener {

    public final PackageManager packageManager;

    /**
     * 0 makes invoke a Boolean predicate; any other value makes it a mapper to AppInfo.
     */
    public final int kind;

    public AppInfoMapper(PackageManager packageManager, int kind) {
        // Arity 1: invoke takes a single ApplicationInfo argument.
        super(1);
        this.packageManager = packageManager;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            switch (this.kind) {
                case 0: {
                    ApplicationInfo app = (ApplicationInfo) value;
                    return this.packageManager.getLaunchIntentForPackage(app.packageName) != null;
                }
                default:
                    ApplicationInfo info = (ApplicationInfo) value;
                    String packageName = info.packageName;
                    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                    CharSequence label = this.packageManager.getApplicationLabel(info);
                    Drawable icon = this.packageManager.getApplicationIcon(info.packageName);
                    Intrinsics.checkNotNullExpressionValue(icon, "getApplicationIcon(...)");
                    return new AppInfo(packageName, label.toString(), icon);
            }
        } catch (Throwable thrown) {
            // Any failure propagates unchanged, including a ClassCastException for an argument
            // that is not an ApplicationInfo.
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常地重新抛出（如 getApplicationIcon 的 NameNotFoundException）
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
