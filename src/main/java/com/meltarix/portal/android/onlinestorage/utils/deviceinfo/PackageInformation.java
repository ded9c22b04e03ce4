/*
 * Captures the PackageManager and package name from a Context at construction, then looks up this
 * app's own PackageInfo on each call. When the name is reported as not found, it logs the error
 * and returns null instead of throwing.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

public final class PackageInformation {

    public final PackageManager packageManager;
    public final String packageName;

    public PackageInformation(@NonNull Context context) {
        this.packageManager = context.getPackageManager();
        this.packageName = context.getPackageName();
    }

    @Nullable
    public PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            // Flags 0 request only the basic package fields, with no optional sections such as
            // activities or permissions.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "PackageInfo not found");
        }
        return packageInfo;
    }
}
