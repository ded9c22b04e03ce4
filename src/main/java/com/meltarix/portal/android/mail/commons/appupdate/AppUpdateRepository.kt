package com.meltarix.portal.android.mail.commons.appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.meltarix.portal.android.mail.tracking.Tracker
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Gives the app-update checks the Play update manager and the dispatcher they run on.
 */
class AppUpdateRepository(
    val appUpdateManager: AppUpdateManager,
    val bgDispatcher: CoroutineDispatcher,
    val tracker: Tracker,
) {
    /** How long the installed version has been outdated. */
    enum class Staleness { LOW, MEDIUM, HIGH }

    sealed class UpdateCheckResult {
        data object NoUpdateNeeded : UpdateCheckResult()

        data class UpdateRequired(val appUpdateInfo: AppUpdateInfo, val staleness: Staleness) : UpdateCheckResult()

        data class CheckFailed(val exception: Exception) : UpdateCheckResult()
    }
}
