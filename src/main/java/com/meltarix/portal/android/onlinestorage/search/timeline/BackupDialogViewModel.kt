/*
 * Turns the photo backup repository state and the current account choice into a single UI state
 * for the backup dialog, and turns user actions into one-off navigation, permission and snackbar
 * events. The init block combines three flows and writes each result into the state flow. onAction
 * reads that state to decide what to run and what to log. Permission checks happen again on every
 * action, and enabling backup walks through permission, account and folder checks before the
 * repository is asked to enable it.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.photobackup.repository.BackupFoldersRepository
import com.meltarix.portal.android.onlinestorage.photobackup.repository.PhotoBackupRepository
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.BackupDialogAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.BackupDialogComponentInteraction
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.withContext

class BackupDialogViewModel(
    private val androidPermissions: AndroidPermissions,
    private val photoBackupRepository: PhotoBackupRepository,
    private val backupFoldersRepository: BackupFoldersRepository,
    private val accountManager: OnlineStorageAccountManager,
    private val analyticsHelper: BackupDialogAnalyticsHelper
) : ViewModel() {

    /**
     * Starts as Pending until the combined flow in init emits its first mapped value.
     */
    private val _state = MutableStateFlow<BackupDialogInterface.UiState>(
        BackupDialogInterface.UiState.Pending
    )
    val state: StateFlow<BackupDialogInterface.UiState> = _state.asStateFlow()

    /**
     * Neither shared flow has replay, so anything emitted while no collector is subscribed is
     * lost.
     */
    private val _events = MutableSharedFlow<BackupDialogInterface.Event>()
    private val _snackbarRequests = MutableSharedFlow<Unit>()
    /**
     * Snackbar requests are debounced, so a burst collapses into one event: requests at 0, 200 and
     * 400 ms give a single ShowSnackbar about 500 ms after the last one. Other events pass through
     * at once.
     */
    val events: Flow<BackupDialogInterface.Event> = merge(
        _events,
        _snackbarRequests
            .debounce(500)
            .map { BackupDialogInterface.Event.ShowSnackbar }
    )

    init {
        viewModelScope.launch {
            // onStart seeds each account flow with its current value, so combine can emit before
            // either source changes. combine waits for a value from every input.
            val selectedAccountFlow = accountManager.selectedAccountChangesFlow()
                .onStart { emit(accountManager.selectedAccount?.accountId ?: AccountId.EMPTY) }

            // The preference value is wrapped into an AccountId, so it compares against the
            // selected account's id.
            val autobackupFlow = accountManager.autobackupAccountPreference
                .map { AccountId(it) }
                .asFlow()
                .onStart { emit(accountManager.autobackupAccount?.accountId ?: AccountId.EMPTY) }

            // true while the selected account is the photo backup account
            val togetherFlow = combine(selectedAccountFlow, autobackupFlow) { selected, autoBackup ->
                selected == autoBackup
            }

            // Each change in backup state or account match recomputes the UI state, and the latest
            // result replaces _state.
            photoBackupRepository.state
                .combine(togetherFlow) { backupState, isSelectedAccountBackupAccount ->
                    when {
                        // This branch comes first on purpose: any non-disabled backup running for
                        // a different account, even Uploading or Completed, shows as
                        // ActivatedForAnotherAccount instead of its own progress.
                        backupState !is PhotoBackupState.Disabled && !isSelectedAccountBackupAccount ->
                            BackupDialogInterface.UiState.ActivatedForAnotherAccount

                        backupState is PhotoBackupState.Disabled ->
                            BackupDialogInterface.UiState.Disabled

                        backupState is PhotoBackupState.Completed ->
                            BackupDialogInterface.UiState.Completed

                        backupState is PhotoBackupState.Paused ->
                            BackupDialogInterface.UiState.Paused(
                                readPermissionsGranted = backupState.readPermissionsGranted,
                                photoUploadCount = backupState.photoUploadCount,
                                finishedPhotoUploadCount = backupState.finishedPhotoUploadCount
                            )

                        backupState is PhotoBackupState.Pending ->
                            BackupDialogInterface.UiState.Pending

                        backupState is PhotoBackupState.Uploading ->
                            BackupDialogInterface.UiState.Uploading(
                                photoUploadCount = backupState.photoUploadCount,
                                finishedPhotoUploadCount = backupState.finishedPhotoUploadCount
                            )

                        backupState is PhotoBackupState.OutOfStorage ->
                            BackupDialogInterface.UiState.OutOfStorage(
                                photoUploadCount = backupState.photoUploadCount,
                                finishedPhotoUploadCount = backupState.finishedPhotoUploadCount
                            )

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                .collect { _state.value = it }
        }
    }

    /**
     * Stops at the first unmet condition and either sends an event or returns early. Only when
     * every check passes does it ask the repository to enable backup.
     */
    private suspend fun enablePhotoBackup() {
        // Without read permission the UI is asked to request it. The PermissionGranted action
        // re-enters this path afterwards if the dialog is still Disabled.
        if (!androidPermissions.isReadPermissionGranted()) {
            sendEvent(
                BackupDialogInterface.Event.RequestReadPermissions(
                    AndroidPermissions.readPermissions
                )
            )
            return
        }

        // Another account already owning backup sends the user to preferences. With no backup
        // account set at all, enabling goes on for the selected account.
        if (!photoBackupRepository.isSelectedAccountPhotoBackupAccount() &&
            photoBackupRepository.accountManager.autobackupAccount != null
        ) {
            sendEvent(BackupDialogInterface.Event.NavigateToPhotoBackupPreferences)
            return
        }

        // Loading folders runs on the repository's IO dispatcher. The enabled count below is read
        // in the calling coroutine's context.
        val backupFolders = withContext(backupFoldersRepository.ioDispatcher) {
            backupFoldersRepository.getBackupFolders()
        }
        val enabledFoldersCount = backupFoldersRepository.getEnabledFoldersCount()

        // No folders at all, or folders with none enabled, both lead to preferences, so backup is
        // never enabled with nothing to back up.
        if (backupFolders.isEmpty()) {
            sendEvent(BackupDialogInterface.Event.NavigateToPhotoBackupPreferences)
            return
        }

        if (enabledFoldersCount == 0) {
            sendEvent(BackupDialogInterface.Event.NavigateToPhotoBackupPreferences)
            return
        }

        withContext(photoBackupRepository.ioDispatcher) {
            photoBackupRepository.enablePhotoBackup()
        }
    }

    /**
     * Each branch decides from the current state value at call time. Analytics are logged only
     * when the state matches the branch's expected type, while the action itself runs regardless.
     */
    fun onAction(action: BackupDialogInterface.Action) {
        when (action) {
            BackupDialogInterface.Action.Activate -> {
                logUserInteraction("photobackup-not-activated-dialog.activation", "photobackup", null)
                viewModelScope.launch { enablePhotoBackup() }
            }
            BackupDialogInterface.Action.PermissionGranted -> {
                // The permission is checked again rather than trusting the action. If it is still
                // missing, this behaves like a denial and asks for the debounced snackbar.
                if (androidPermissions.isReadPermissionGranted().not()) {
                    viewModelScope.launch { _snackbarRequests.emit(Unit) }
                    return
                }
                // After a grant, a Paused backup is resumed and a Disabled one is enabled. Other
                // states need nothing more.
                when (state.value) {
                    is BackupDialogInterface.UiState.Paused -> {
                        photoBackupRepository.autoUploadManager.resumeAutoUpload()
                    }

                    is BackupDialogInterface.UiState.Disabled -> {
                        viewModelScope.launch { enablePhotoBackup() }
                    }

                    else -> Unit
                }
            }
            BackupDialogInterface.Action.PermissionDenied -> {
                viewModelScope.launch { _snackbarRequests.emit(Unit) }
            }
            is BackupDialogInterface.Action.Resume -> {
                // resumeAutoUpload runs before the state check, so uploads resume even when the
                // dialog is not in Paused. Only the logging depends on Paused.
                if (androidPermissions.isReadPermissionGranted()) {
                    photoBackupRepository.autoUploadManager.resumeAutoUpload()
                    // The percent is computed from the finished and total counts of the Paused
                    // state. For any other state, logging is skipped.
                    val uiState = state.value as? BackupDialogInterface.UiState.Paused ?: return
                    logUserInteraction(
                        "backup-paused.continue",
                        "photobackup.status",
                        BackupDialogAnalyticsHelper.percentOfUploadedFiles(
                            uiState.finishedPhotoUploadCount,
                            uiState.photoUploadCount
                        )
                    )
                } else {
                    // The permission request is sent in every state, but the "need-permissions"
                    // interaction is logged only from Paused.
                    sendEvent(BackupDialogInterface.Event.RequestReadPermissions(AndroidPermissions.readPermissions))
                    val uiState = state.value as? BackupDialogInterface.UiState.Paused ?: return
                    logUserInteraction(
                        "backup-need-permissions.verify",
                        "photobackup.status",
                        BackupDialogAnalyticsHelper.percentOfUploadedFiles(
                            uiState.finishedPhotoUploadCount,
                            uiState.photoUploadCount
                        )
                    )
                }
            }
            is BackupDialogInterface.Action.Details -> {
                // Navigation always happens. The interaction with its upload percent is logged
                // only while the state is Uploading.
                sendEvent(BackupDialogInterface.Event.NavigateToUploadQueue)
                val uiState =
                    state.value as? BackupDialogInterface.UiState.Uploading ?: return
                logUserInteraction(
                    "backup-running.details",
                    "photobackup.status",
                    BackupDialogAnalyticsHelper.percentOfUploadedFiles(
                        uiState.finishedPhotoUploadCount,
                        uiState.photoUploadCount
                    )
                )
            }
            is BackupDialogInterface.Action.Upgrade -> {
                // The upgrade event is sent first. Logging requires OutOfStorage and is the only
                // interaction here that carries a media code.
                sendEvent(BackupDialogInterface.Event.UpgradeStorage)
                val uiState =
                    state.value as? BackupDialogInterface.UiState.OutOfStorage
                        ?: return
                val percent = BackupDialogAnalyticsHelper.percentOfUploadedFiles(
                    uiState.finishedPhotoUploadCount,
                    uiState.photoUploadCount
                )
                // The media code comes from the upselling label builder for the timeline backup
                // dialog campaign and is added to the analytics extras.
                val mediaCode = analyticsHelper.upsellingLabelBuilder.mediaCode(IapCampaign.TimelineBackupDialog)
                logUserInteraction("backup-full-storage.upgrade", "photobackup.status", percent, mediaCode)
            }
        }
    }

    // Logs a user action of the photo timeline backup dialog
    private fun logUserInteraction(
        interaction: String,
        labelKey: String,
        percent: Int?,
        mediaCode: String? = null
    ) {
        // A new builder per call keeps extras from one interaction out of the next.
        val builder = AnalyticsExtraBuilder()
        // The label key names the component, and the percent is its variant; a null percent, as
        // for activation, is sent as the text "null".
        builder.userInteraction(interaction, BackupDialogComponentInteraction(labelKey, percent))
        // Every interaction is tagged with the photos and videos folder type, whatever the action.
        builder.cloudListInfo(AnalyticsFolderType.PhotosVideos)
        // The media code extra is added only when given, so only the upgrade interaction includes
        // it.
        if (mediaCode != null) {
            builder.mediaCode(mediaCode)
        }
        // The interaction is logged as a USER_ACTION in the CLOUD area, with the builder's
        // accumulated extras copied into a list.
        analyticsHelper.analytics.logEvent(
            AnalyticsEvent(
                "photo-timeline-folder",
                BusinessEventType.USER_ACTION,
                null,
                "photo-timeline-folder",
                ApplicationArea.CLOUD,
                builder.extras.toList()
            )
        )
    }

    /**
     * Each event is emitted in its own coroutine, so non-suspending callers such as onAction can
     * send events. Since _events has no replay, an event sent while nothing collects is dropped.
     */
    private fun sendEvent(event: BackupDialogInterface.Event) {
        viewModelScope.launch { _events.emit(event) }
    }
}
