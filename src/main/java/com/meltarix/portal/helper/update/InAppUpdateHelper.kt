/*
 * Wraps the Play Core AppUpdateManager to check for, report and start flexible in-app updates.
 * Construction registers an install-state listener that maps each install status to an
 * UpdateStatus and posts it to the SettingsViewModel held in updateStatusListener. Availability
 * results go to updateAvailabilityListener instead. Each check asks the manager for fresh
 * AppUpdateInfo on bgDispatcher. checkFlexibleUpdateAvailabilityResult returns a
 * FlexibleUpdateCheckResult, while checkFlexibleUpdateAvailability and
 * startFlexibleUpdateIfAvailable report through the listener callbacks, which are dropped while
 * the matching listener property is null.
 */
package com.meltarix.portal.helper.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.android.mail.commons.appupdate.FlexibleUpdateCheckResult
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class InAppUpdateHelper(
    val appUpdateManager: AppUpdateManager,
    val bgDispatcher: CoroutineDispatcher,
    val versionCodeProvider: VersionCodeProvider,
    inAppUpdateDebugOverridesStore: InAppUpdateDebugOverridesStore,
    applicationHelper: ApplicationHelper
) {

    var updateAvailabilityListener: UpdateAvailabilityListener? = null
    /**
     * The caller must assign this for install progress and start failures to reach the settings
     * screen, because unlike the availability listener it has no setter.
     */
    var updateStatusListener: SettingsViewModel? = null

    fun setAvailabilityListener(listener: UpdateAvailabilityListener) {
        updateAvailabilityListener = listener
    }

    /** Drops the availability listener, so availability results are no longer reported. */
    fun unregister() {
        updateAvailabilityListener = null
    }

    /**
     * Declared above the init block so that it is already initialised when init registers it,
     * since Kotlin runs property initialisers and init blocks in textual order.
     */
    val listener = InstallStateUpdatedListener { state ->
        updateStatusListener?.inAppUpdateStatusListener?.postValue(mapInstallStatusToUpdateStatus(state.installStatus()))
    }

    init {
        // unregister() clears only the availability listener, so this install-state listener stays
        // registered with the manager.
        appUpdateManager.registerListener(listener)
    }

    @InstallStatus
    fun mapInstallStatusToUpdateStatus(@InstallStatus statusCode: Int): UpdateStatus {
        return when (statusCode) {
            InstallStatus.DOWNLOADED -> {
                UpdateStatus.DOWNLOADED
            }
            // Queued, downloading and installing all collapse into IN_PROGRESS, so callers cannot
            // tell these phases apart.
            InstallStatus.DOWNLOADING, InstallStatus.PENDING, InstallStatus.INSTALLING -> {
                UpdateStatus.IN_PROGRESS
            }
            InstallStatus.FAILED -> {
                UpdateStatus.FAILED
            }
            InstallStatus.CANCELED -> {
                UpdateStatus.CANCELED
            }
            else -> {
                // Any other code, for example INSTALLED or UNKNOWN, is logged and mapped to
                // IGNORED.
                Timber.d("InstallStatus is not handled: $statusCode" )
                UpdateStatus.IGNORED
            }
        }
    }

    /**
     * Exceptions from requestAppUpdateInfo propagate out of this method, and
     * checkFlexibleUpdateAvailabilityResult turns them into Failed.
     */
    suspend fun checkFlexibleUpdateAvailabilityInternal(): FlexibleUpdateCheckResult {
        val appUpdateInfo = appUpdateManager.requestAppUpdateInfo()

        // Availability values other than the two handled here, such as UNKNOWN or a
        // developer-triggered update in progress, give Inconclusive.
        return when (appUpdateInfo.updateAvailability()) {
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                FlexibleUpdateCheckResult.NoUpdateAvailable
            }
            UpdateAvailability.UPDATE_AVAILABLE -> {
                val isUpdateNotAllowed =
                    !appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                // An update that only allows the immediate type is reported as no update, not as
                // inconclusive.
                if (isUpdateNotAllowed) {
                    return FlexibleUpdateCheckResult.NoUpdateAvailable
                }

                val currentVersion = versionCodeProvider.provideVersionCode()
                val updateVersion = appUpdateInfo.availableVersionCode()

                // The two codes are only checked for being positive and are never compared. For
                // example, current 42 and offered 45 gives Available(42, 45), but a current code
                // of 0 gives Inconclusive.
                if (currentVersion > 0 && updateVersion > 0) {
                    FlexibleUpdateCheckResult.Available(currentVersion, updateVersion)
                } else {
                    FlexibleUpdateCheckResult.Inconclusive
                }
            }
            else -> FlexibleUpdateCheckResult.Inconclusive
        }
    }


    suspend fun isFlexibleUpdateAvailable(appUpdateInfo: AppUpdateInfo?): Boolean {
        return try {
            // Reusing the caller's info avoids a second request, and null forces a fresh fetch.
            // Any exception, including a failed fetch, yields false.
            val info = appUpdateInfo ?: appUpdateManager.requestAppUpdateInfo()
            info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Checks flexible availability and returns a structured result with optional failure cause.
     */
    suspend fun checkFlexibleUpdateAvailabilityResult() = withContext(bgDispatcher) {
        try {
            checkFlexibleUpdateAvailabilityInternal()
        } catch (e: Exception) {
            FlexibleUpdateCheckResult.Failed(e)
        }
    }


    /**
     * Unlike the Result variant, an exception from this first fetch propagates to the caller. The
     * fetched info is passed on so that it is not requested twice.
     */
    suspend fun checkFlexibleUpdateAvailability() = withContext(bgDispatcher) {
        val appUpdateInfo = appUpdateManager.requestAppUpdateInfo()
        val inAppUpdateStatus = mapInstallStatusToUpdateStatus(appUpdateInfo.installStatus())

        if (isFlexibleUpdateAvailable(appUpdateInfo)) {
            try {
                // Staleness days are graded as null to LOW, 11 or more to HIGH, 4 to 10 to MEDIUM
                // and 0 to 3 to LOW. For example, 7 days gives MEDIUM.
                val staleness = when {
                    appUpdateInfo.clientVersionStalenessDays() == null ->
                        UpdateAvailabilityListener.Staleness.LOW
                    appUpdateInfo.clientVersionStalenessDays()!! > 10 ->
                        UpdateAvailabilityListener.Staleness.HIGH
                    appUpdateInfo.clientVersionStalenessDays()!! > 3 ->
                        UpdateAvailabilityListener.Staleness.MEDIUM
                    else -> UpdateAvailabilityListener.Staleness.LOW
                }
                updateAvailabilityListener?.onFlexibleUpdateAvailable(staleness)
            } catch (e: Exception) {
                // A failure while grading, or one thrown by the listener callback itself, still
                // reports the update as available, with LOW staleness.
                updateAvailabilityListener?.onFlexibleUpdateAvailable(
                    UpdateAvailabilityListener.Staleness.LOW
                )
            }
        } else if (inAppUpdateStatus in listOf(UpdateStatus.IN_PROGRESS, UpdateStatus.DOWNLOADED)) {
            // Reached only when no flexible update is offered but one is already downloading or
            // downloaded, so the listener can prompt to finish it.
            updateAvailabilityListener?.onFlexibleUpdateInComplete(inAppUpdateStatus)
        } else {
            updateAvailabilityListener?.onFlexibleUpdateNotAvailable()
        }
    }

    suspend fun startFlexibleUpdateIfAvailable(activity: Activity) = withContext(bgDispatcher) {
        try {
            val appUpdateInfo = appUpdateManager.requestAppUpdateInfo()
            // The update flow starts only when freshly fetched info offers a flexible update. Its
            // progress then arrives through the registered install-state listener.
            if (isFlexibleUpdateAvailable(appUpdateInfo)) {
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                )
            } else {
                updateAvailabilityListener?.onFlexibleUpdateNotAvailable()
            }
        } catch (ignored: Exception) {
            // Any failure, including the fetch, is posted as FAILED to the settings view model
            // instead of being thrown.
            updateStatusListener?.inAppUpdateStatusListener?.postValue(UpdateStatus.FAILED)
        }
    }
}
