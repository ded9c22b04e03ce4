/*
 * Collects the running app's package metadata into an immutable value object: version code and
 * name, package name, shared user id and label, plus a fixed hash string. fromContext looks up the
 * context's own package through the PackageManager. If the lookup throws NameNotFoundException, it
 * logs the error and returns the shared NULL_INSTANCE, whose ints are 0 and whose strings are
 * placeholders. toString lists every field for logging.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import timber.log.Timber;

public final class UiPackageInfo {

    /**
     * The same object is returned on every failed lookup, so callers get placeholder values
     * instead of null.
     */
    public static final UiPackageInfo NULL_INSTANCE = new UiPackageInfo(
            0,
            0,
            "UNKNOWN",
            "UNKNOWN",
            "UNKNOWN",
            "nogithash");

    public UiPackageInfo(
            int versionCode,
            int sharedUserLabel,
            String versionName,
            String packageName,
            String sharedUserId,
            String gitHash) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.packageName = packageName;
        this.sharedUserId = sharedUserId;
        this.sharedUserLabel = sharedUserLabel;
        this.gitHash = gitHash;
    }

    public static UiPackageInfo fromContext(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            // Flags of 0 ask for no optional sections, so only the basic fields copied below are
            // filled in.
            final PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // The hash argument is a literal, so it is identical for every successful lookup.
            return new UiPackageInfo(
                    packageInfo.versionCode,
                    packageInfo.sharedUserLabel,
                    packageInfo.versionName,
                    packageInfo.packageName,
                    packageInfo.sharedUserId,
                    "afc829");
        } catch (final PackageManager.NameNotFoundException e) {
            Timber.e(e, "Could not create a legal instance, returning NULL_INSTANCE");
            return NULL_INSTANCE;
        }
    }

    public final int versionCode;
    public final int sharedUserLabel;

    public final String versionName;

    public final String packageName;

    public final String sharedUserId;

    public final String gitHash;

    @Override
    public final String toString() {
        return "UiPackageInfo [versionCode=" +
                versionCode +
                ", versionName=" +
                versionName +
                ", packageName=" +
                packageName +
                ", sharedUserId=" +
                sharedUserId +
                ", sharedUserLabel=" +
                sharedUserLabel +
                ", gitHash=" +
                gitHash +
                "]";
    }
}
