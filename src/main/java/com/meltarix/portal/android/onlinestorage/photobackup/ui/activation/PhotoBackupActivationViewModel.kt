/*
 * Drives the photo backup activation screen by holding one screen state in a StateFlow and sending
 * one-shot navigation and permission requests through a SharedFlow. At construction the state is
 * seeded from the repositories. Collectors then keep it in step with the backup state, the folder
 * list and the selected account's avatar, and log a screen view whenever the backup UI state
 * changes. User input arrives through onAction and fans out to enablePhotoBackup,
 * openFolderPicker, setSettingsOverlay or sendEvent. enablePhotoBackup checks, in order, for
 * another account already backing up, read permission, device folders and enabled folders before
 * it turns backup on.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.photobackup.repository.BackupFoldersRepository
import com.meltarix.portal.android.onlinestorage.photobackup.repository.PhotoBackupRepository
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState
import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationAnalyticsHelper.Companion.toContentName
import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationScreen.Event
import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationScreen.MissingPermissionOverlayMode
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The repositories are the sources of truth, and this class only mirrors them into screen state.
 * androidPermissions is read again at each check rather than cached, so permission changes made in
 * system settings are seen on the next call.
 */
internal class PhotoBackupActivationViewModel(
    private val avatarRepository: AccountAvatarRepository,
    internal val accountManager: OnlineStorageAccountManager,
    internal val backupFoldersRepository: BackupFoldersRepository,
    internal val photoBackupRepository: PhotoBackupRepository,
    internal val photoBackupActivationAnalyticsHelper: PhotoBackupActivationAnalyticsHelper,
    val androidPermissions: AndroidPermissions
) : ViewModel() {

    /**
     * Built synchronously while the object is constructed. It uses only constructor properties,
     * which are already set when this initializer runs, so the toUiState call here is valid. A
     * missing selected account yields empty strings, the backup account email may be null, and the
     * avatar stays null until the avatar flow first emits.
     */
    internal val _state = MutableStateFlow(
        PhotoBackupActivationScreen.State(
            selectedAccountEmail = accountManager.selectedAccount?.loginName ?: "",
            photobackupAccountEmail = photoBackupRepository.accountManager.autobackupAccount?.loginName,
            selectedAccountName = accountManager.selectedAccount?.fullName ?: "",
            selectedAccountAvatarUri = null,
            selectedFolderCount = backupFoldersRepository.backupFolders.value.count { folder -> folder.isEnabled },
            photoBackupUiState = photoBackupRepository.state.value.toUiState(),
            missingPermissionOverlayMode = null,
            showAnotherAccountActivatedDialog = false,
            showNoFoldersFoundDialog = false,
            showNoFolderSelectedDialog = false
        )
    )

    val state = _state.asStateFlow()

    /**
     * Replay 0 means a new collector never receives old events. One extra buffer slot with
     * DROP_OLDEST means emit does not suspend while collectors exist, but a burst of two events
     * before the collector runs loses the first. With no collector at all, an emitted event is
     * dropped.
     */
    private val _events: MutableSharedFlow<PhotoBackupActivationScreen.Event> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<PhotoBackupActivationScreen.Event> = _events.asSharedFlow()

    init {
        // When the feature is off, the coroutine waits until the screen subscribes before emitting
        // Finish, because a Finish emitted with no subscriber would be lost.
        if (!photoBackupRepository.autoUploadManager.isAutoUploadFeatureEnabled()) {
            viewModelScope.launch {
                _events.subscriptionCount.first { count -> count > 0 }
                _events.emit(PhotoBackupActivationScreen.Event.Finish)
            }
        }

        // toUiState runs again for each repository emission, so the account and permission checks
        // are re-read then. A permission change on its own produces no new value here; OnResume
        // handles that case.
        photoBackupRepository.state
            .map { photoBackupState -> photoBackupState.toUiState() }
            // Complete arriving while the screen still shows Disabled becomes Active; every other
            // value passes through unchanged.
            .map { uiState ->
                if (uiState == PhotoBackupActivationScreen.State.PhotoBackupUiState.Complete &&
                    getPhotoBackupUiState() == PhotoBackupActivationScreen.State.PhotoBackupUiState.Disabled
                ) {
                    PhotoBackupActivationScreen.State.PhotoBackupUiState.Active
                } else {
                    uiState
                }
            }
            .onEach { uiState ->
                _state.update { it.copy(photoBackupUiState = uiState) }
            }.launchIn(viewModelScope)
        // Keeps selectedFolderCount live. For example, three folders with two enabled gives 2.
        // OnFoldersSelectedToActivate relies on this value.
        backupFoldersRepository.backupFolders
            .map { folders -> folders.count { folder -> folder.isEnabled } }
            .onEach { selectedFolderCount ->
                _state.update { it.copy(selectedFolderCount = selectedFolderCount) }
            }.launchIn(viewModelScope)
        // StateFlow emits its current value first, so the initial UI state is logged as a screen
        // view when this collector starts. After that, changes to dialog flags, counts or the
        // avatar do not log, only changes to photoBackupUiState.
        _state.distinctUntilChangedBy { state -> state.photoBackupUiState }.onEach { state ->
            val uiState = state.photoBackupUiState
            photoBackupActivationAnalyticsHelper.analytics.logEvent(
                AnalyticsEvent(
                    contentName = uiState.toContentName(),
                    type = BusinessEventType.SCREEN_VIEW,
                    componentPath = null,
                    parent = null,
                    applicationArea = ApplicationArea.CLOUD,
                    extras = emptyList(),
                )
            )
        }.launchIn(viewModelScope)
        // The change signal is used only as a trigger, and the login name is read fresh each time.
        // Null names are skipped. transformLatest cancels the previous avatar collection when the
        // account changes, so URIs for the old account stop arriving.
        accountManager.selectedAccountChangesFlow()
            .map { accountManager.selectedAccount?.loginName }
            .filterNotNull()
            .transformLatest { account -> emitAll(avatarRepository.uriFlow(account)) }
            .onEach { uri -> _state.update { it.copy(selectedAccountAvatarUri = uri.toString()) } }
            .launchIn(viewModelScope)
    }

    /**
     * Each path ends in exactly one outcome: a dialog, a UI event, a permission request, or
     * turning backup on. It is called again after permission, folder-selection and account-dialog
     * results, so every check is re-run each time.
     */
    fun enablePhotoBackup() {
        // Blocks activation only when some other account holds the backup. If no backup account
        // exists, or the selected account is the backup account, activation continues.
        if (photoBackupRepository.isSelectedAccountPhotoBackupAccount().not() &&
            photoBackupRepository.accountManager.autobackupAccount != null
        ) {
            _state.update { it.copy(showAnotherAccountActivatedDialog = true) }
            return
        }

        // Folders can only be counted with read permission, so permission is checked before the
        // suspending counts.
        if (androidPermissions.isReadPermissionGranted()) {
            viewModelScope.launch {
                // Both counts are read fresh from the repository rather than from state, so the
                // decision uses current data.
                val deviceFolderCount = backupFoldersRepository.getBackupFoldersCount()
                val selectedFolderCount = backupFoldersRepository.getEnabledFoldersCount()
                when {
                    // A device with no folders at all cannot be backed up, so a dialog is shown
                    // instead of asking the user to pick.
                    deviceFolderCount == 0 -> {
                        _state.update { it.copy(showNoFoldersFoundDialog = true) }
                    }

                    // The UI is asked to pick folders, and its answer comes back as
                    // OnFoldersSelectedToActivate, which calls this method again.
                    selectedFolderCount <= 0 -> {
                        sendEvent(Event.SelectFoldersToActivate)
                    }

                    else -> photoBackupRepository.enablePhotoBackup()
                }
            }
        } else {
            // The permission result comes back as OnActivatePermissionResult.
            val permissions = AndroidPermissions.readPermissions.toList()
            sendEvent(Event.RequestPermissionsToActivate(permissions))
        }
    }

    /**
     * Reads the published state. Inside the mapping in init this is the value still on screen,
     * before the new emission is applied.
     */
    private fun getPhotoBackupUiState(): PhotoBackupActivationScreen.State.PhotoBackupUiState {
        return state.value.photoBackupUiState
    }

    /**
     * Single entry point for UI input. Actions that navigate go through sendEvent, and actions
     * that change dialogs or overlays update _state.
     */
    fun onAction(action: PhotoBackupActivationScreen.Action) {
        when (action) {
            is PhotoBackupActivationScreen.Action.OnIntent -> {
                onIntent(action.intent)
                return
            }

            is PhotoBackupActivationScreen.Action.OnBottomCtaClicked -> {
                // The bottom button's meaning depends on the UI state shown at the moment of the
                // tap.
                val uiState = getPhotoBackupUiState()
                when (uiState) {
                    is PhotoBackupActivationScreen.State.PhotoBackupUiState.Active,
                    is PhotoBackupActivationScreen.State.PhotoBackupUiState.Complete,
                    is PhotoBackupActivationScreen.State.PhotoBackupUiState.Uploading -> {
                        // For the three running states the tap is logged with that state as
                        // content name and parent, then the UI is sent to the photos and videos
                        // screen.
                        photoBackupActivationAnalyticsHelper.analytics.logEvent(
                            AnalyticsEvent(
                                contentName = uiState.toContentName(),
                                type = BusinessEventType.USER_ACTION,
                                componentPath = null,
                                parent = uiState.toContentName(),
                                applicationArea = ApplicationArea.CLOUD,
                                extras = AnalyticsExtraBuilder().apply {
                                    userInteraction("photos-videos-button") {}
                                }.extras.toList(),
                            )
                        )
                        sendEvent(PhotoBackupActivationScreen.Event.GoToPhotosAndVideos)
                        return
                    }

                    is PhotoBackupActivationScreen.State.PhotoBackupUiState.Disabled -> {
                        photoBackupActivationAnalyticsHelper.analytics.logEvent(
                            AnalyticsEvent(
                                contentName = uiState.toContentName(),
                                type = BusinessEventType.USER_ACTION,
                                componentPath = null,
                                parent = uiState.toContentName(),
                                applicationArea = ApplicationArea.CLOUD,
                                extras = AnalyticsExtraBuilder().apply {
                                    userInteraction("photobackup-activation") {}
                                }.extras.toList(),
                            )
                        )

                        // Runs the full activation checks, so the tap may end in a dialog or a
                        // permission request rather than activation.
                        enablePhotoBackup()
                        return
                    }

                    is PhotoBackupActivationScreen.State.PhotoBackupUiState.MissingPermission -> {
                        // The result returns as OnActivatePermissionResult. If it is denied while
                        // in this state, the overlay mode chosen is FolderDeselection.
                        val permissions = AndroidPermissions.readPermissions.toList()
                        sendEvent(PhotoBackupActivationScreen.Event.RequestPermissionsToActivate(permissions))
                        return
                    }

                    is PhotoBackupActivationScreen.State.PhotoBackupUiState.Paused -> {
                        // Resuming is not logged, unlike the other button outcomes.
                        photoBackupRepository.autoUploadManager.resumeAutoUpload()
                        return
                    }

                    is PhotoBackupActivationScreen.State.PhotoBackupUiState.StorageFull -> {
                        photoBackupActivationAnalyticsHelper.analytics.logEvent(
                            AnalyticsEvent(
                                contentName = uiState.toContentName(),
                                type = BusinessEventType.USER_ACTION,
                                componentPath = null,
                                parent = uiState.toContentName(),
                                applicationArea = ApplicationArea.CLOUD,
                                extras = AnalyticsExtraBuilder().apply {
                                    userInteraction("quota-upgrade-button") {}
                                    // The media code extra is added only when the label builder
                                    // returns a non-null code for this campaign.
                                    photoBackupActivationAnalyticsHelper.upsellingLabelBuilder.mediaCode(
                                        IapCampaign.PhotoBackupActivation
                                    )?.let {
                                        mediaCode(it)
                                    }
                                }.extras.toList(),
                            )
                        )

                        sendEvent(Event.GoToUpgrade)
                        return
                    }
                }
            }

            is PhotoBackupActivationScreen.Action.OnPermissionSettingsClicked -> {
                photoBackupActivationAnalyticsHelper.analytics.logEvent(
                    AnalyticsEvent(
                        contentName = "auto-file-upload-settings.no-permission",
                        type = BusinessEventType.USER_ACTION,
                        componentPath = null,
                        parent = "auto-file-upload-settings.no-permission",
                        applicationArea = ApplicationArea.CLOUD,
                        extras = AnalyticsExtraBuilder().apply {
                            userInteraction("photobackup-settings") {}
                        }.extras.toList(),
                    )
                )
                sendEvent(PhotoBackupActivationScreen.Event.GoToDeviceSettings)
            }

            is PhotoBackupActivationScreen.Action.OnPermissionsCancelClicked -> {
                // Clearing the overlay through setSettingsOverlay also logs a screen view of the
                // current UI state.
                setSettingsOverlay(null)
            }

            is PhotoBackupActivationScreen.Action.OnSelectFolderClicked -> {
                openFolderPicker()
            }

            PhotoBackupActivationScreen.Action.OnSettingsClicked -> {
                sendEvent(PhotoBackupActivationScreen.Event.GoToPhotoBackupSettings)
            }

            // Back closes the permission overlay first and leaves the screen only when no overlay
            // is shown.
            PhotoBackupActivationScreen.Action.OnBackClicked -> {
                if (_state.value.missingPermissionOverlayMode != null) {
                    setSettingsOverlay(null)
                } else {
                    sendEvent(PhotoBackupActivationScreen.Event.GoBack)
                }
            }

            is PhotoBackupActivationScreen.Action.OnActivatePermissionResult -> {
                // A granted permission re-enters enablePhotoBackup, which still checks folders and
                // the other account.
                if (androidPermissions.isReadPermissionGranted()) {
                    enablePhotoBackup()

                } else {
                    // A denial while backup is already waiting for permission means access was
                    // taken away, so FolderDeselection is used. Any other state is treated as a
                    // first request.
                    val mode = if (state.value.photoBackupUiState is PhotoBackupActivationScreen.State.PhotoBackupUiState.MissingPermission) {
                        MissingPermissionOverlayMode.FolderDeselection
                    } else {
                        MissingPermissionOverlayMode.InitialPermissionRequest
                    }
                    setSettingsOverlay(mode)
                }
            }

            is PhotoBackupActivationScreen.Action.OnPickFoldersPermissionResult -> {
                // Result of the request made by openFolderPicker. A denial shows the
                // FolderSelection overlay.
                if (androidPermissions.isReadPermissionGranted()) {
                    sendEvent(PhotoBackupActivationScreen.Event.GoToFolderPicker)
                } else {
                    setSettingsOverlay(MissingPermissionOverlayMode.FolderSelection)
                }
            }

            is PhotoBackupActivationScreen.Action.FolderPickerComplete -> Unit

            is PhotoBackupActivationScreen.Action.OnFoldersSelectedToActivate -> {
                // Uses the state count kept by the backupFolders collector. If the user enabled no
                // folder, nothing happens.
                if (state.value.selectedFolderCount > 0) {
                    enablePhotoBackup()
                }
            }

            is PhotoBackupActivationScreen.Action.OnResume -> {
                // Covers returning from device settings. If an overlay is open and permission is
                // now granted, the overlay is cleared directly, without the screen-view log of
                // setSettingsOverlay, and activation is retried. Otherwise a backup stuck in
                // MissingPermission is resumed once permission is back.
                if (state.value.missingPermissionOverlayMode != null && androidPermissions.isReadPermissionGranted()) {
                    _state.update { it.copy(missingPermissionOverlayMode = null) }
                    enablePhotoBackup()
                } else if (getPhotoBackupUiState() == PhotoBackupActivationScreen.State.PhotoBackupUiState.MissingPermission && androidPermissions.isReadPermissionGranted()) {
                    photoBackupRepository.autoUploadManager.resumeAutoUpload()
                }
            }

            PhotoBackupActivationScreen.Action.AnotherAccountDialogDismissed -> {
                _state.update { it.copy(showAnotherAccountActivatedDialog = false) }
            }

            PhotoBackupActivationScreen.Action.AnotherAccountDialogConfirmed -> {
                onAccountDialogConfirmed()
            }

            PhotoBackupActivationScreen.Action.NoFoldersFoundDialogDismissed -> {
                _state.update { it.copy(showNoFoldersFoundDialog = false) }
            }

            // The dialog is hidden before the picker opens. openFolderPicker logs its own
            // folder-selection event, and this dialog's event is logged after it.
            PhotoBackupActivationScreen.Action.OnNoFolderSelectedDialogConfirmed -> {
                _state.update { it.copy(showNoFolderSelectedDialog = false) }
                openFolderPicker()

                val uiState = getPhotoBackupUiState()
                photoBackupActivationAnalyticsHelper.analytics.logEvent(
                    AnalyticsEvent(
                        contentName = uiState.toContentName(),
                        type = BusinessEventType.USER_ACTION,
                        componentPath = null,
                        parent = uiState.toContentName(),
                        applicationArea = ApplicationArea.CLOUD,
                        extras = AnalyticsExtraBuilder().apply {
                            userInteraction("photobackup-paused.folder-selection-layer.folder-selection") {}
                        }.extras.toList(),
                    )
                )
            }

            PhotoBackupActivationScreen.Action.OnNoFolderSelectedDialogDismissed -> {
                _state.update { it.copy(showNoFolderSelectedDialog = false) }

                val uiState = getPhotoBackupUiState()
                photoBackupActivationAnalyticsHelper.analytics.logEvent(
                    AnalyticsEvent(
                        contentName = uiState.toContentName(),
                        type = BusinessEventType.USER_ACTION,
                        componentPath = null,
                        parent = uiState.toContentName(),
                        applicationArea = ApplicationArea.CLOUD,
                        extras = AnalyticsExtraBuilder().apply {
                            userInteraction("photobackup-paused.folder-selection-layer.later") {}
                        }.extras.toList(),
                    )
                )
            }
        }
    }

    /**
     * Handles the launch intent. Folder picker navigation wins over activation, and activation
     * wins over the folder-selection layer check.
     */
    private fun onIntent(intent: Intent) {
        val openActivation: Boolean = intent.getBooleanExtra("extra_enable_photo_backup", false)
        // The second key is read only when the first is absent.
        val trackingCampaign = intent.getStringExtra("info.layer.pcl.campaign") ?: intent.getStringExtra("extra.tracking.campaign")
        val directFolderPickerNavigation = intent.getBooleanExtra("extra_open_folder_selection", false)
        val categoryId = intent.getStringExtra("info.layer.pcl.id")

        // identify show folder selection layer
        if (directFolderPickerNavigation || trackingCampaign == "photobackupFolderSelectionURL") {
            // Opening the picker skips the activation checks, so the dialogs of enablePhotoBackup
            // are not shown on this path.
            openFolderPicker()
        } else if (openActivation) {
            enablePhotoBackup()
        } else {
            // Launched because the enabled folder count is a suspending read.
            viewModelScope.launch {
                // The folder selection layer shows when the backup is active or complete but no
                // folder is enabled; each time it shows, its expose event is logged.
                val uiState = getPhotoBackupUiState()
                val show = backupFoldersRepository.getEnabledFoldersCount() == 0 && (
                    uiState is PhotoBackupActivationScreen.State.PhotoBackupUiState.Active ||
                        uiState is PhotoBackupActivationScreen.State.PhotoBackupUiState.Complete
                    )
                // show is written even when false, so an earlier layer is hidden if the conditions
                // no longer hold.
                _state.update { it.copy(showNoFolderSelectedDialog = show) }
                if (show) {
                    photoBackupActivationAnalyticsHelper.analytics.logEvent(
                        AnalyticsEvent(
                            contentName = uiState.toContentName(),
                            type = BusinessEventType.EXPOSE,
                            componentPath = null,
                            parent = uiState.toContentName(),
                            applicationArea = ApplicationArea.CLOUD,
                            extras = AnalyticsExtraBuilder().apply {
                                userInteraction("photobackup-paused.folder-selection-layer") {}
                            }.extras.toList(),
                        )
                    )
                }
            }
        }
    }

    /**
     * Hides the dialog at once, then disables the current backup and only after that completes
     * re-runs enablePhotoBackup, so its other-account check sees the result of the disable.
     */
    private fun onAccountDialogConfirmed() {
        _state.update { it.copy(showAnotherAccountActivatedDialog = false) }
        viewModelScope.launch {
            photoBackupRepository.disablePhotoBackup()
            enablePhotoBackup()
        }
    }

    /**
     * The folder-selection tap is logged before the permission check, so it is logged whichever
     * way the check goes.
     */
    private fun openFolderPicker() {
        val uiState = getPhotoBackupUiState()
        photoBackupActivationAnalyticsHelper.analytics.logEvent(
            AnalyticsEvent(
                contentName = uiState.toContentName(),
                type = BusinessEventType.USER_ACTION,
                componentPath = null,
                parent = uiState.toContentName(),
                applicationArea = ApplicationArea.CLOUD,
                extras = AnalyticsExtraBuilder().apply {
                    userInteraction("folder-selection") {}
                }.extras.toList(),
            )
        )

        // Without permission the request is sent as RequestPermissionsToPickFolders, and its
        // result comes back as OnPickFoldersPermissionResult rather than the activation result.
        if (androidPermissions.isReadPermissionGranted()) {
            sendEvent(PhotoBackupActivationScreen.Event.GoToFolderPicker)
        } else {
            val permissions = AndroidPermissions.readPermissions.toList()
            sendEvent(PhotoBackupActivationScreen.Event.RequestPermissionsToPickFolders(permissions))
        }
    }

    /**
     * Launched so non-suspending callers can emit. Delivery follows the buffer rules of _events,
     * so an event sent while nothing collects is lost.
     */
    private fun sendEvent(event: PhotoBackupActivationScreen.Event) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * Sets or clears the permission overlay and logs the screen now visible: the no-permission
     * screen when a mode is set, or the current backup UI state when cleared.
     */
    private fun setSettingsOverlay(missingPermissionOverlayMode: MissingPermissionOverlayMode?) {
        _state.update { it.copy(missingPermissionOverlayMode = missingPermissionOverlayMode) }

        if (missingPermissionOverlayMode != null) {
            photoBackupActivationAnalyticsHelper.analytics.logEvent(
                AnalyticsEvent(
                    contentName = "auto-file-upload-settings.no-permission",
                    type = BusinessEventType.SCREEN_VIEW,
                    componentPath = null,
                    parent = null,
                    applicationArea = ApplicationArea.CLOUD,
                    extras = emptyList(),
                )
            )
        } else {
            val uiState = getPhotoBackupUiState()
            photoBackupActivationAnalyticsHelper.analytics.logEvent(
                AnalyticsEvent(
                    contentName = uiState.toContentName(),
                    type = BusinessEventType.SCREEN_VIEW,
                    componentPath = null,
                    parent = null,
                    applicationArea = ApplicationArea.CLOUD,
                    extras = emptyList(),
                )
            )
        }
    }

    /**
     * The order of checks matters. The account check comes first, so any backup state belonging to
     * another account shows as Disabled, for example Uploading for a different account. Paused
     * splits on read permission into Paused or MissingPermission, and Pending shows as Active.
     */
    private fun PhotoBackupState.toUiState(): PhotoBackupActivationScreen.State.PhotoBackupUiState {
        return when {
            // remove active photo backup if it is not the selectedAccount
            photoBackupRepository.isSelectedAccountPhotoBackupAccount().not() -> PhotoBackupActivationScreen.State.PhotoBackupUiState.Disabled
            this == PhotoBackupState.Completed -> PhotoBackupActivationScreen.State.PhotoBackupUiState.Complete
            this == PhotoBackupState.Disabled -> PhotoBackupActivationScreen.State.PhotoBackupUiState.Disabled
            this is PhotoBackupState.Paused -> {
                if (androidPermissions.isReadPermissionGranted()) {
                    PhotoBackupActivationScreen.State.PhotoBackupUiState.Paused
                } else {
                    PhotoBackupActivationScreen.State.PhotoBackupUiState.MissingPermission
                }
            }

            this == PhotoBackupState.Pending -> PhotoBackupActivationScreen.State.PhotoBackupUiState.Active
            // Progress counts are carried over. For example, 3 finished out of 10 gives
            // Uploading(uploadedCount = 3, totalCount = 10).
            this is PhotoBackupState.Uploading -> PhotoBackupActivationScreen.State.PhotoBackupUiState.Uploading(
                uploadedCount = this.finishedPhotoUploadCount,
                totalCount = this.photoUploadCount
            )

            this is PhotoBackupState.OutOfStorage -> PhotoBackupActivationScreen.State.PhotoBackupUiState.StorageFull
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
