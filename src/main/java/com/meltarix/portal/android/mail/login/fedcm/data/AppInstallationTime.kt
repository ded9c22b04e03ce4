/*
 * Reads when the given package was first installed, in milliseconds since the epoch, from
 * PackageManager.
 */
package com.meltarix.portal.android.mail.login.fedcm.data

import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT

class AppInstallationTime(val pm: PackageManager, val packageName: String) {

    /**
     * API 33 and later need the PackageInfoFlags overload; both branches request no extra flags.
     */
    fun getInstallationTime(): Long? =
        if (SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            pm.getPackageInfo(packageName, 0)
        } else {
            pm
                .getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        }
            .firstInstallTime
}
