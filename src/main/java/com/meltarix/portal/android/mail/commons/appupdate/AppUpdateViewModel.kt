/*
 * Decides whether the app must force an immediate update. Each AppUpdateConfig from remote config
 * is passed through RetriggerTransformFlow and becomes an UpdateCheckResult: NoUpdateNeeded when
 * forcing is disabled, otherwise the result of a Play update-info query. The results are exposed
 * as a lazily started state, and a separate event flow carries update-result signals from the UI.
 */
package com.meltarix.portal.android.mail.commons.appupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import com.meltarix.portal.android.lib.coroutines.RetriggerTransformFlow
import com.meltarix.portal.android.mail.commons.appupdate.AppUpdateRepository.Staleness
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AppUpdateConfig
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
class AppUpdateViewModel(
    private val appUpdateRepository: AppUpdateRepository,
    repository: RemoteConfigsRepository
) : ViewModel() {

    val forceUpdate = RetriggerTransformFlow<AppUpdateConfig, AppUpdateRepository.UpdateCheckResult>(
        repository.getAppConfigFlow(AppUpdateConfig::class)
    ) { config ->
        if (!config.isForceUpdateEnabled) {
            AppUpdateRepository.UpdateCheckResult.NoUpdateNeeded
        } else {
            // The Play query runs on the repository's bgDispatcher, not on the collector's
            // context.
            withContext(appUpdateRepository.bgDispatcher) {
                checkForAppUpdate()
            }
        }
    }

    /**
     * Collection starts with the first subscriber and lasts for viewModelScope. Readers see
     * NoUpdateNeeded until the first transformed result arrives.
     */
    val isForceUpdateRequired = forceUpdate.data
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = AppUpdateRepository.UpdateCheckResult.NoUpdateNeeded
        )

    private suspend fun checkForAppUpdate(): AppUpdateRepository.UpdateCheckResult {
        return try {
            val appUpdateInfo = appUpdateRepository.appUpdateManager.appUpdateInfo.await()

            // An available update counts only if Play allows the IMMEDIATE flow. A
            // developer-triggered update that is already in progress counts either way.
            val isUpdateAvailable =
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)

            val isUpdateInProgress =
                appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS

            val canBeUpdated = isUpdateAvailable || isUpdateInProgress

            if (!canBeUpdated) {
                AppUpdateRepository.UpdateCheckResult.NoUpdateNeeded
            } else {
                // Staleness is bucketed from clientVersionStalenessDays: null or under 7 gives
                // LOW, 7 to 30 gives MEDIUM, and 31 or more gives HIGH. For example, 10 days is
                // MEDIUM and 45 days is HIGH.
                val staleness = when {
                    appUpdateInfo.clientVersionStalenessDays() == null -> {
                        Staleness.LOW
                    }

                    appUpdateInfo.clientVersionStalenessDays()!! >= 31 -> {
                        Staleness.HIGH
                    }

                    appUpdateInfo.clientVersionStalenessDays()!! >= 7 -> {
                        Staleness.MEDIUM
                    }

                    else -> {
                        Staleness.LOW
                    }
                }

                AppUpdateRepository.UpdateCheckResult.UpdateRequired(
                    appUpdateInfo,
                    staleness
                )
            }
        } catch (ex: Exception) {
            // Any exception from the query is logged and returned as CheckFailed instead of ending
            // the flow.
            Timber.e(ex, "Error while checking app update")
            AppUpdateRepository.UpdateCheckResult.CheckFailed(ex)
        }
    }

    /**
     * Replay is zero, so an emission with no active collector is lost. The one-slot buffer lets
     * emit return without waiting for a slow collector.
     */
    private val _updateCancelledEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val updateCancelledEvent: SharedFlow<Unit> = _updateCancelledEvent

    /**
     * Emits from viewModelScope, so callers do not need to be in a coroutine.
     */
    fun onUpdateResult() {
        viewModelScope.launch {
            _updateCancelledEvent.emit(Unit)
        }
    }
}
