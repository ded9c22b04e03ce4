package com.meltarix.portal.android.mail.login.fedcm.domain

import android.content.pm.PackageManager
import android.os.Build
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.login.fedcm.data.AppInstallationTime
import com.meltarix.portal.android.mail.login.fedcm.data.FedCMDataStore
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.firstOrNull

class FedCMDisplayLogic(
    private val appInstallationTime: AppInstallationTime,
    val fedCMDataStore: FedCMDataStore,
    private val timeRetriever: TimeRetriever,
) {
    @Suppress("MagicNumber")
    /**
     * Checks if the appropriate condition is fulfilled to show FedCM:
     * a) App has been installed longer than fedCMPostInstallationThresholdDays but never shown [never shown on any device]
     * OR
     * b) App has shown on any device but more than halfOfSixMonths [last shown on any device > halfOfSixMonths]
     */
    suspend fun shouldShow(): Boolean {
        val lastShownOnAnyDevice = fedCMDataStore.getFedCMLastShownTime() // stored in ms
        // A stored 0 means no display was ever recorded, which enables the post-install rule.
        val neverShownEver = lastShownOnAnyDevice == 0L
        // Compared with whole days, so 172.9 days since last shown counts as 172 and fails.
        val halfOfSixMonths = 173 // in days
        val longerThanHalfYearFromLastShown = if (!neverShownEver) {
            (System.currentTimeMillis() - lastShownOnAnyDevice).toDuration(DurationUnit.MILLISECONDS).inWholeDays >= halfOfSixMonths
        } else {
            false
        }
        // first install time of this app, in ms
        val packageName = appInstallationTime.packageName
        // The PackageInfoFlags overload exists only from API 33; older devices need the int-flag
        // overload.
        val firstInstalledDateInMillis = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appInstallationTime.pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0)).firstInstallTime
        } else {
            appInstallationTime.pm.getPackageInfo(packageName, 0).firstInstallTime
        }
        // Example: installed 2.5 days ago gives 2 whole days, below the default 3, so false.
        val appInstalledForAtLeastThreshold =
            (System.currentTimeMillis() - firstInstalledDateInMillis).toDuration(DurationUnit.MILLISECONDS).inWholeDays >=
                (
                    fedCMDataStore.getFedCMPostInstallationThreshold().firstOrNull()
                        ?: 3
                    )
        val neverShown =
            appInstalledForAtLeastThreshold && neverShownEver

        // Either never shown after the install threshold, or shown at least 173 days ago.
        val shouldShow = neverShown || longerThanHalfYearFromLastShown
        return shouldShow
    }
}
