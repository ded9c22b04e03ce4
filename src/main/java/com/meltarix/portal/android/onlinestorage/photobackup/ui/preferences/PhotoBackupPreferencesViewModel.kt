/*
 * Drives the photo backup preferences screen: the UI observes the State flow and sends user
 * actions into onAction, while a shared Event flow carries one-shot signals such as permission
 * requests, the settings snackbar and navigation back. Most toggles write straight to the
 * auto-upload store or manager, log an analytics event, and then loadPreferences rebuilds the
 * whole item list from the store. The "upload only new media" choice is different: it lives only
 * in state.uploadFromMillis until OnBackClicked compares it with the store and commits it. Whether
 * that item appears follows a remote config flag or a developer switch, and each new value of that
 * flag rebuilds the list.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import android.content.ContentValues

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action.CancelConfirmationDialog
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action.ConfirmConfirmationDialog
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action.DisablePhotoBackupClicked
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action.DismissCellularDialog
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action.DismissConfirmationDialog
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action.PausePhotoBackupClicked
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action.PermissionsDenied
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action.PermissionsGranted
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action.RequestSwitchableChange
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action.ResumePhotoBackup
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.ConfirmationDialogType
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Event
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.PreferencesItem
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.PreferencesItem.UploadOnlyNewMedia
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.State
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.remoteconfig.models.PhotoBackupFeatureConfig

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * hostApi and onlineStorageAccountManager are used only while building the config flow, so they
 * are plain constructor parameters and are not stored.
 */
internal class PhotoBackupPreferencesViewModel(
    private val autoUploadManager: AutoUploadManager,
    private val autoUploadEnabler: AutoUploadEnabler,
    private val analyticsHelper: PhotoBackupPreferencesAnalyticsHelper,
    private val androidPermissions: AndroidPermissions,
    hostApi: HostApi,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    private val developerPreferences: DeveloperPreferences
) : ViewModel() {

    /**
     * All state changes replace the whole value through copy, so collectors always see a complete
     * snapshot.
     */
    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is dropped, and emit suspends, so
     * every emission below is launched in viewModelScope rather than called from onAction
     * directly.
     */
    private val _events = MutableSharedFlow<Event>()
    val events = _events.asSharedFlow()

    /**
     * The option is on when the account's remote config enables it or the developer switch is set.
     * On a flow error it falls back to the developer switch alone, and Eagerly with the switch as
     * the initial value lets loadPreferences read .value before any config arrives.
     */
    private val isOnlyNewPhotosOptionEnabled = hostApi.remoteConfigsRepository.getUserConfigFlow(
        onlineStorageAccountManager.selectedAccount?.accountId?.value.orEmpty(),
        PhotoBackupFeatureConfig::class
    )
        .map { photoBackupFeatureConfig ->
            photoBackupFeatureConfig.isOnlyNewPhotosOptionEnabled ||
                developerPreferences.preferences.getBoolean("debug_upload_only_new_photos_feature", false)
        }
        .catch { emit(developerPreferences.preferences.getBoolean("debug_upload_only_new_photos_feature", false)) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            developerPreferences.preferences.getBoolean("debug_upload_only_new_photos_feature", false)
        )

    init {
        // The stored date is copied into state before the first list is built, because
        // loadPreferences derives the "only new media" switch from state, not from the store.
        _state.value = _state.value.copy(
            uploadFromMillis = autoUploadManager.autoUploadStore.getUploadFromMillis(),
        )

        viewModelScope.launch {
            // A StateFlow hands its current value to a new collector at once, so the list is built
            // at startup, and again whenever the flag changes to a different value.
            isOnlyNewPhotosOptionEnabled.collect {
                loadPreferences()
            }
        }
    }

    /**
     * Each call rereads the store and replaces the list in a fixed order: UploadOnlyNewMedia (only
     * when the option is enabled), Cellular, then Photos and Videos only while cellular is on,
     * then ChargingOnly and Roaming. For example, photo cellular off and video cellular on gives
     * Cellular(true), Photos(false), Videos(true).
     */
    private fun loadPreferences() {
        val isOnlyNewPhotosOptionEnabled = isOnlyNewPhotosOptionEnabled.value
        val isUsePhotoCellular = autoUploadManager.autoUploadStore.isUsePhotoCellular()
        val isUseVideoCellular = autoUploadManager.autoUploadStore.isUseVideoCellular()
        val isBackupOverCellular = isUsePhotoCellular || isUseVideoCellular
        // -1 means all media; any other value, such as a timestamp chosen by the user, means only
        // media from that point on.
        val isOnlyNewPhotos = _state.value.uploadFromMillis != -1L
        _state.value = _state.value.copy(
            preferences = buildList {
                if (isOnlyNewPhotosOptionEnabled) {
                    add(PreferencesItem.UploadOnlyNewMedia(isOnlyNewPhotos))
                }
                add(PreferencesItem.Cellular(isBackupOverCellular))

                if (isBackupOverCellular) {
                    add(PreferencesItem.Photos(isUsePhotoCellular))
                    add(PreferencesItem.Videos(isUseVideoCellular))
                }

                // These reads use the same keys the ChargingOnly and Roaming branches write, so a
                // toggle shows up on the next rebuild.
                add(
                    PreferencesItem.ChargingOnly(
                        autoUploadManager.autoUploadStore.preferences.getBoolean("autoupload_condition_charging", false)
                    )
                )
                add(
                    PreferencesItem.Roaming(
                        autoUploadManager.autoUploadStore.preferences.getBoolean("autoupload_condition_roaming", false)
                    )
                )
            }.toPersistentList(),
            isPhotoBackupResumed = autoUploadManager.isAutoUploadResumed(),
            isPhotoBackupActivated = autoUploadManager.isAutoUploadEnabled(),
        )
    }

    fun onAction(action: Action) {
        when (action) {
            is RequestSwitchableChange -> {
                // newValue is the requested switch position; the branch chosen by the item's type
                // decides where it is persisted.
                val switchable = action.switchable
                val newValue = action.newValue
                when (switchable) {
                    is PreferencesItem.Photos -> {
                        // Photo and video cellular settings go through the manager, while charging
                        // and roaming are written directly to the store's preferences.
                        autoUploadManager.setUsePhotoCellular(newValue)
                        analyticsHelper.logItemToggleUserActionEvent(
                            "only-photos-toggle",
                            newValue
                        )
                    }

                    is PreferencesItem.Videos -> {
                        autoUploadManager.setUseVideoCellular(newValue)
                        analyticsHelper.logItemToggleUserActionEvent(
                            "only-videos-toggle",
                            newValue
                        )
                    }

                    is PreferencesItem.ChargingOnly -> {
                        // The breadcrumb records the new value as a string, so crash reports show
                        // the last charging-only choice.
                        CrashInfo.addBreadcrumb(GenericBreadcrumb("setBackupWhileChargingOnly", "autobackup", mapOf("value" to newValue.toString())))
                        // apply updates the in-memory preferences immediately and writes to disk
                        // later, so the loadPreferences call after this switch already reads the
                        // new value.
                        autoUploadManager.autoUploadStore.preferencesEditor
                            .putBoolean("autoupload_condition_charging", newValue).apply()
                        analyticsHelper.logItemToggleUserActionEvent(
                            "charging-only-toggle",
                            newValue
                        )
                    }

                    is PreferencesItem.Roaming -> {
                        CrashInfo.addBreadcrumb(GenericBreadcrumb("setBackupWhileRoaming", "autobackup", mapOf("value" to newValue.toString())))
                        autoUploadManager.autoUploadStore.preferencesEditor
                            .putBoolean("autoupload_condition_roaming", newValue).apply()
                        analyticsHelper.logItemToggleUserActionEvent("roaming-toggle", newValue)
                    }

                    is UploadOnlyNewMedia -> {
                        // Only the state changes here; the store keeps its old date until
                        // OnBackClicked. Turning the switch on at time T stores T, and turning it
                        // off stores -1.
                        _state.value = _state.value.copy(
                            uploadFromMillis = if (newValue) System.currentTimeMillis() else -1
                        )
                        analyticsHelper.logItemToggleUserActionEvent(
                            "upload-settings.newphotosonly",
                            newValue
                        )
                    }
                }

                // Rebuilding after every toggle lets items that depend on one another, such as
                // Photos and Videos under Cellular, appear or disappear.
                loadPreferences()
                loadPreferences()
            }

            is DisablePhotoBackupClicked -> {
                analyticsHelper.logUserActionEvent("backup-stop")
                // This only opens the dialog; backup is disabled only after
                // ConfirmConfirmationDialog arrives with this type.
                showConfirmationDialog(ConfirmationDialogType.DISABLE_PHOTO_BACKUP)
            }

            is PausePhotoBackupClicked -> {
                analyticsHelper.logUserActionEvent("backup-pause")
                showConfirmationDialog(ConfirmationDialogType.PAUSE_PHOTO_BACKUP)
            }

            is ResumePhotoBackup -> {
                // Without read permission the resume is deferred: the UI is asked for permissions
                // and answers with PermissionsGranted, which performs the resume, or with
                // PermissionsDenied.
                if (androidPermissions.isReadPermissionGranted()) {
                    autoUploadManager.resumeAutoUpload()
                    loadPreferences()
                } else {
                    viewModelScope.launch {
                        _events.emit(
                            Event.RequestPermissions(
                                AndroidPermissions.readPermissions
                            )
                        )
                    }
                }

                // The continue event is logged in both branches, whether or not the permission
                // request was needed.
                analyticsHelper.logUserActionEvent("backup-continue")
            }

            is Action.ShowCellularDialog -> {
                _state.value = _state.value.copy(showCellularPopup = true)
            }

            is Action.DismissCellularDialog -> {
                _state.value = _state.value.copy(showCellularPopup = false)
            }

            is Action.DisableCellular -> {
                // Turning off both photo and video cellular makes Cellular false, so the rebuild
                // also removes the Photos and Videos items.
                autoUploadManager.setUsePhotoCellular(false)
                autoUploadManager.setUseVideoCellular(false)
                loadPreferences()
                // Calling onAction again reuses the dismiss branch instead of copying its state
                // change.
                onAction(DismissCellularDialog)
                analyticsHelper.logItemToggleUserActionEvent("cellular-data-toggle", false)
            }

            is Action.EnableCellular -> {
                // Both flags are written only when at least one is off; for example, photo on and
                // video off sets both to true. If both are already on, the dialog is only
                // dismissed.
                if (!autoUploadManager.autoUploadStore.isUseVideoCellular() || !autoUploadManager.autoUploadStore.isUsePhotoCellular()) {
                    autoUploadManager.setUsePhotoCellular(true)
                    autoUploadManager.setUseVideoCellular(true)
                    loadPreferences()
                }

                onAction(DismissCellularDialog)
                analyticsHelper.logItemToggleUserActionEvent("cellular-data-toggle", true)
            }

            is DismissConfirmationDialog -> {
                _state.value = _state.value.copy(confirmationDialogType = null)
            }

            is ConfirmConfirmationDialog -> {
                val confirmationDialogType = action.type
                // The confirm event is logged before any effect runs, keyed by which dialog was
                // confirmed.
                analyticsHelper.logUserActionEvent(
                    when (confirmationDialogType) {
                        ConfirmationDialogType.DISABLE_PHOTO_BACKUP -> "deactivation-dialog.deactivate"
                        ConfirmationDialogType.PAUSE_PHOTO_BACKUP -> "pausing-dialog.pause"
                    }
                )

                when (confirmationDialogType) {
                    ConfirmationDialogType.DISABLE_PHOTO_BACKUP -> {
                        // State and store are both set to -1, so the "only new media" choice is
                        // cleared in both places before the screen leaves.
                        _state.value = _state.value.copy(uploadFromMillis = -1)
                        autoUploadManager.setUploadFromMillis(-1)
                        // The account toggle receives null, pending auto-upload items are marked
                        // cancelled, and the manager's resumeAutoUpload runs, in that order,
                        // before navigating back.
                        autoUploadEnabler.onlineStorageAccountManager.toggleAutobackupForAccount(null)
                        autoUploadEnabler.transferQueueHelper.markAutoUploadItemsCancelled()
                        autoUploadManager.resumeAutoUpload()
                        viewModelScope.launch {
                            _events.emit(Event.NavigateBack)
                        }
                    }

                    ConfirmationDialogType.PAUSE_PHOTO_BACKUP -> {
                        // Long.MAX_VALUE is the largest storable time, so the pause has no end
                        // time; running work tagged "autouploads" is then cancelled and
                        // upload-queue observers are notified with interrupt=paused.
                        autoUploadManager.autoUploadStore.preferencesEditor
                            .putLong("autoupload_paused_until", Long.MAX_VALUE).apply()
                        val transferQueueHelper = autoUploadManager.transferQueueHelper
                        transferQueueHelper.executor.cancelByTag("autouploads")
                        transferQueueHelper.notifyChange(
                            transferQueueHelper.uploadQueueUri.buildUpon()
                                .appendQueryParameter("interrupt", "paused").build()
                        )
                    }
                }

                // The rebuild refreshes the resumed and activated flags after either effect, then
                // the dialog is closed through the dismiss branch.
                loadPreferences()
                onAction(DismissConfirmationDialog)
            }

            is CancelConfirmationDialog -> {
                throw NullPointerException()
            }

            is PermissionsGranted -> {
                // This is the second half of ResumePhotoBackup, reached once the requested
                // permissions are granted.
                autoUploadManager.resumeAutoUpload()
                loadPreferences()
            }

            is PermissionsDenied -> {
                viewModelScope.launch {
                    // Denial leaves backup untouched and only asks the UI to show a snackbar
                    // pointing to settings.
                    _events.emit(Event.TriggerGoToSettingsSnackbar)
                }
            }

            is Action.OnBackClicked -> {
                // The pending date is committed only when it differs from the stored one; leaving
                // without changes just navigates back.
                val uploadFromMillis = state.value.uploadFromMillis
                if (uploadFromMillis != autoUploadManager.autoUploadStore.getUploadFromMillis()) {
                    // A date was chosen, for example T where the store had -1: T is stored,
                    // running auto-upload work is cancelled, and pending auto uploads older than T
                    // are updated.
                    if (uploadFromMillis != -1L) {
                        autoUploadManager.setUploadFromMillis(uploadFromMillis)
                        val transferQueueHelper = autoUploadManager.transferQueueHelper
                        transferQueueHelper.executor.cancelByTag("autouploads")
                        // Update the status of pending auto uploads older than the chosen date
                        val values = ContentValues(1)
                        values.put("status", 4)
                        // The chosen date is bound as the selection argument of the shared
                        // pending-older-than-date selection, and the status is written as 4 in a
                        // one-column ContentValues.
                        val updatedRows = transferQueueHelper.dbHelper.writableDatabase.update(
                            "upload_queue",
                            values,
                            TransferQueueHelper.PENDING_AUTO_UPLOADS_OLDER_THAN_DATE_SELECTION,
                            arrayOf(uploadFromMillis.toString())
                        )
                        // Observers are notified with interrupt=cancelled only when at least one
                        // row changed, so an empty update sends no signal.
                        if (updatedRows > 0) {
                            transferQueueHelper.notifyChange(
                                transferQueueHelper.uploadQueueUri.buildUpon()
                                    .appendQueryParameter("interrupt", "cancelled").build()
                            )
                        }
                    } else {
                        // The switch was turned off while the store held a date: the date is reset
                        // to -1, the sync database ids are reset, and startOrStopAutoUpload is
                        // called with true.
                        autoUploadManager.setUploadFromMillis(-1)
                        autoUploadManager.syncDatabaseHelper.resetIds()
                        autoUploadManager.startOrStopAutoUpload(true)
                    }
                }

                // Navigation back is emitted on every path, whether or not anything was committed.
                viewModelScope.launch {
                    _events.emit(Event.NavigateBack)
                }
            }
        }
    }

    /**
     * The dialog is shown while confirmationDialogType is non-null; DismissConfirmationDialog
     * sets it back to null.
     */
    private fun showConfirmationDialog(type: ConfirmationDialogType) {
        _state.value = _state.value.copy(confirmationDialogType = type)
        // The dialog's own name is logged as an interaction when it opens, separate from the
        // confirm event logged in ConfirmConfirmationDialog.
        analyticsHelper.logUserInteractionEvent(
            when (type) {
                ConfirmationDialogType.DISABLE_PHOTO_BACKUP -> "deactivation-dialog"
                ConfirmationDialogType.PAUSE_PHOTO_BACKUP -> "pausing-dialog"
            }
        )
    }
}
