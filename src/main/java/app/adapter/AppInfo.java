/*
 * Holds an installed app's package name, label and icon as a value object, with equality over all
 * three fields. The selection click handler reads packageName to tell rows apart.
 */
package app.adapter;

import android.graphics.drawable.Drawable;

import common.CodeHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
    public final String packageName;
    public final String appName;
    public final Drawable icon;

    public AppInfo(String packageName, String appName, Drawable icon) {
        // Only appName is null-checked. packageName and icon are stored as given.
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppInfo)) {
            return false;
        }
        AppInfo appInfo = (AppInfo) other;
        if (!Intrinsics.areEqual(this.packageName, appInfo.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appName, appInfo.appName)) {
            return false;
        }
        // Drawable does not override equals, so icons match only when they are the same object.
        // Two AppInfo values with separately loaded icons are therefore unequal.
        if (!Intrinsics.areEqual(this.icon, appInfo.icon)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is built from the same three fields that equals compares, so equal objects hash
        // alike.
        return this.icon.hashCode() + CodeHelpers.hash(this.appName, this.packageName.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "AppInfo(packageName=" + this.packageName + ", appName=" + this.appName + ", icon=" + this.icon + ")";
    }
}
