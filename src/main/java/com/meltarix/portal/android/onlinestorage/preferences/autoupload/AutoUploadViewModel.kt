/*
 * Backs the auto-upload settings screen. UI actions enter through onAction, which sends each one
 * to a handler. Handlers write preferences through AutoUploadManager or call AutoUploadEnabler,
 * then publish a new copy of AutoUpload.State on a StateFlow. One-off requests such as navigation
 * or a permission prompt go out on a SharedFlow. The enabler reports back through the Callback
 * methods; the callback is registered in initialize and removed in onCleared. Enabler calls, quota
 * lookups, account mapping and folder counting run on the injected ioDispatcher, while state
 * updates happen in viewModelScope.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.model.AutoUpload
import com.meltarix.portal.android.onlinestorage.shares.account.AccountPickerFragment
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * Acts as the AutoUploadEnabler.Callback, so it receives the disabled, enabled, permission,
 * account and folder requests raised by the enabler. Action.Initialize must arrive before any of
 * those callbacks can reach it.
 */
class AutoUploadViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val uploadManager: AutoUploadManager,
    private val permissions: AndroidPermissions,
    private val tracker: Tracker,
    private val accountManager: OnlineStorageAccountManager,
    private val autoUploadEnabler: AutoUploadEnabler,
    private val backupFolderHelper: BackupFolderHelperTools,
    private val localPclEnqueuer: LocalPclEnqueuer,
    private val autoBackupAdvertising: AutoBackupAdvertising,
    private val backupNotificationManager: BackupNotificationManager,
    private val localeUseCase: LocaleUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel(), AutoUploadEnabler.Callback {

    /**
     * Starts in the loading state; hideLoading clears the loading flag at the end of invalidateUi.
     */
    private val _state = MutableStateFlow(AutoUpload.State.loading)
    val state = _state.asStateFlow()

    /**
     * Has no replay and no buffer, so an event emitted while nothing is collecting is lost rather
     * than queued.
     */
    private val _events = MutableSharedFlow<AutoUpload.Event>()
    val events = _events.asSharedFlow()

    /**
     * Kept in SavedStateHandle so it survives process recreation. The switch, a permission grant
     * and an activity result set it, and toggleAutoUpload reads it to decide whether to re-apply
     * the stored setting.
     */
    private var hasAutoUploadSettingChanged: Boolean
        get() = savedStateHandle[AUTO_UPLOAD_CHANGED_KEY] ?: false
        set(flag) {
            savedStateHandle[AUTO_UPLOAD_CHANGED_KEY] = flag
        }

    /**
     * Persisted in the same way, so a recreated screen does not track the notification or cancel
     * it a second time.
     */
    private var notificationHandled: Boolean
        get() = savedStateHandle[NOTIFICATION_CHANGED_KEY] ?: false
        set(flag) {
            savedStateHandle[NOTIFICATION_CHANGED_KEY] = flag
        }

    /**
     * Held only in memory. These values feed buildTrackingLabel and the campaign check in
     * processLaunchFromNotification.
     */
    private var advertisingId: String? = null
    private var advertisingCampaign: String? = null

    /**
     * Registers the callback first so that anything the enabler raises during the permission check
     * already reaches this instance.
     */
    private fun initialize() {
        autoUploadEnabler.initialize(this)
        onStorePermissionRequired()
        invalidateUi()
    }

    /**
     * Each loader starts its own coroutine and none is awaited, so hideLoading runs without
     * waiting for the account or folder data to arrive.
     */
    private fun invalidateUi() {
        loadSwitchesState()
        loadAccountData()
        loadBackupFolderData()
        hideLoading()
    }

    @Deprecated("Ignored. BRAIN does not recognize id label.")
    private fun setAdvertisingId(id: String) {
        advertisingId = id
    }

    private fun setAdvertisingCampaign(campaign: String) {
        advertisingCampaign = campaign
    }

    /**
     * The label may be empty when neither advertising value was set.
     */
    private fun trackImpression() {
        tracker.callTracker(TrackerSection.PI_AUTO_UPLOAD_SETTINGS, buildTrackingLabel())
    }

    fun onAction(action: AutoUpload.Action) {
        when (action) {
            is AutoUpload.Action.Initialize -> initialize()
            is AutoUpload.Action.InvalidateUi -> invalidateUi()
            is AutoUpload.Action.OnActivityResult -> onActivityResult()
            is AutoUpload.Action.ToggleAutoUpload -> toggleAutoUpload()
            is AutoUpload.Action.ProcessLaunchFromNotification -> processLaunchFromNotification()
            is AutoUpload.Action.PermissionDenied -> onPermissionDenied()
            is AutoUpload.Action.PermissionGranted -> onPermissionGranted()
            is AutoUpload.Action.TrackImpression -> trackImpression()
            is AutoUpload.Action.SelectAccount -> selectAccount()
            is AutoUpload.Action.OpenTimeline -> openTimeline()
            is AutoUpload.Action.OpenBackupFolder -> openBackupFolder()
            is AutoUpload.Action.OnAccountSelectionCanceled -> onAccountSelectionCanceled()
            is AutoUpload.Action.SetAdvertisingId -> setAdvertisingId(action.id)
            is AutoUpload.Action.SetAdvertisingCampaign -> setAdvertisingCampaign(action.campaign)
            is AutoUpload.Action.OpenFeedbackForm -> openFeedbackForm()
            is AutoUpload.Action.OnUploadSwitch -> {
                // Turning the switch off shows the feedback prompt when it is supported, and
                // turning it on hides it.
                useAutoUpload(action.checked)
                showFeedbackPrompt(show = !action.checked)
            }
            is AutoUpload.Action.OnAccountSelected -> onAccountSelected(id = action.accountId)
            is AutoUpload.Action.OnCellularPhotoSwitch -> onCellularPhotoSwitch(action.checked)
            is AutoUpload.Action.OnCellularVideoSwitch -> onCellularVideoSwitch(action.checked)
            is AutoUpload.Action.OnChargingOnlySwitch -> onChargingOnlySwitch(action.checked)
            is AutoUpload.Action.OnRoamingUploadSwitch -> onRoamingUploadSwitch(action.checked)
        }
    }

    /**
     * Marks the setting as changed and updates the switch right away, before the enabler runs on
     * IO. The autoUploadEnabled field changes only later, through onAutoUploadEnabled or
     * onAutoUploadDisabled.
     */
    private fun useAutoUpload(enabled: Boolean) {
        hasAutoUploadSettingChanged = true

        viewModelScope.launch {
            _state.update {
                it.copy(autoUploadSwitchEnabled = enabled)
            }

            withContext(ioDispatcher) {
                autoUploadEnabler.useAutoUpload(enabled)
            }
        }
    }

    private fun showFeedbackPrompt(show: Boolean) {
        // Visible only when the caller asks for it and the brand and locale checks both pass.
        _state.update {
            it.copy(feedbackPromptVisible = show && supportsAutoBackupFeedback())
        }
    }

    /**
     * Writes through the manager, then mirrors the value into state without reading it back from
     * the store.
     */
    private fun onCellularPhotoSwitch(checked: Boolean) {
        uploadManager.setUsePhotoCellular(checked)

        _state.update {
            it.copy(cellularPhotoEnabled = checked)
        }
    }

    private fun onCellularVideoSwitch(checked: Boolean) {
        uploadManager.setUseVideoCellular(checked)

        _state.update {
            it.copy(cellularVideoEnabled = checked)
        }
    }

    private fun onChargingOnlySwitch(checked: Boolean) {
        // The key must match the one loadSwitchesState reads. apply() commits the preference in
        // the background.
        uploadManager.autoUploadStore.preferencesEditor.putBoolean("autoupload_condition_charging", checked).apply()

        _state.update {
            it.copy(chargingOnlyEnabled = checked)
        }
    }

    private fun onRoamingUploadSwitch(checked: Boolean) {
        // Same pattern as the charging switch, using the roaming key that loadSwitchesState reads.
        uploadManager.autoUploadStore.preferencesEditor.putBoolean("autoupload_condition_roaming", checked).apply()

        _state.update {
            it.copy(roamingUploadEnabled = checked)
        }
    }

    /**
     * Tracks the click before emitting, so the event is tracked even if no collector receives it.
     */
    private fun openFeedbackForm() {
        viewModelScope.launch {
            tracker.callTracker(TrackerSection.AUTO_UPLOAD_SURVEY_CLICKED)
            _events.emit(AutoUpload.Event.OpenFeedbackForm)
        }
    }

    private fun openTimeline() {
        viewModelScope.launch {
            tracker.callTracker(TrackerSection.AUTO_UPLOAD_SETTINGS_TO_TIMELINE_CLICKED)
            _events.emit(AutoUpload.Event.OpenTimeline)
        }
    }

    /**
     * With zero or one account there is nothing to choose, so no picker event is emitted.
     */
    private fun selectAccount() {
        viewModelScope.launch {
            if (accountManager.listOfAccounts.size <= 1) {
                return@launch
            }

            val accounts = getAccounts()
            _events.emit(AutoUpload.Event.OpenSelectAccount(accounts))
        }
    }

    /**
     * Maps each account on IO into a picker row, using loginName as the email.
     */
    private suspend fun getAccounts(): List<AccountPickerFragment.AccountItemModel> {
        return withContext(ioDispatcher) {
            accountManager.listOfAccounts.map {
                AccountPickerFragment.AccountItemModel(
                    fullName = it.fullName,
                    email = it.loginName,
                    accountId = it.accountId
                )
            }
        }
    }

    private fun openBackupFolder() {
        viewModelScope.launch {
            _events.emit(AutoUpload.Event.OpenBackupFolder)
        }
    }

    private fun hideLoading() {
        _state.update {
            it.copy(loading = false)
        }
    }

    /**
     * Reads the stored value back instead of assuming false, so the state matches what the manager
     * reports.
     */
    override fun onAutoUploadDisabled() {
        tracker.callTracker(TrackerSection.AUTO_UPLOAD_DISABLED)

        _state.update {
            it.copy(autoUploadEnabled = uploadManager.isAutoUploadEnabled())
        }
    }

    /**
     * Tracks the event, refreshes the flag, reports a missing backup account, reloads account and
     * folder data, and then runs the enabler's follow-up work on IO.
     */
    override fun onAutoUploadEnabled() {
        tracker.callTracker(TrackerSection.AUTO_UPLOAD_ENABLED, buildTrackingLabel())

        _state.update {
            it.copy(autoUploadEnabled = uploadManager.isAutoUploadEnabled())
        }

        onAutoBackupAccountMissing()
        loadAccountData()
        loadBackupFolderData()

        viewModelScope.launch {
            withContext(ioDispatcher) {
                autoUploadEnabler.onAutoUploadEnabled()
            }
        }
    }

    /**
     * Disables auto upload on IO. A CancellationException is rethrown so that cancelling the scope
     * still stops the coroutine; any other error is reported rather than thrown. Both flags are
     * then read back from the manager, so the switch shows the stored value whether or not the
     * disable call succeeded.
     */
    private fun onPermissionDenied() {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                try {
                    autoUploadEnabler.disableAutoUpload()
                } catch (exception: Exception) {
                    if (exception is CancellationException) {
                        throw exception
                    }

                    CrashInfo.submitHandledCrash(exception)
                }
            }

            _state.update {
                it.copy(
                    autoUploadEnabled = uploadManager.isAutoUploadEnabled(),
                    autoUploadSwitchEnabled = uploadManager.isAutoUploadEnabled()
                )
            }
        }
    }

    /**
     * Does nothing when read permission is granted. Otherwise it disables auto upload first and
     * then asks the UI to request the permission.
     */
    override fun onStorePermissionRequired() {
        if (!permissions.isReadPermissionGranted()) {
            // Note: the fun calls launch function
            onPermissionDenied()

            viewModelScope.launch {
                _events.emit(AutoUpload.Event.RequestPermission)
            }
        }
    }

    /**
     * Flags the change so that a later toggleAutoUpload re-applies the stored setting.
     */
    private fun onPermissionGranted() {
        autoUploadEnabler.onStoragePermissionGranted()
        hasAutoUploadSettingChanged = true
    }

    /**
     * Only reports the null account; enabling continues either way.
     */
    private fun onAutoBackupAccountMissing() {
        val account = accountManager.autobackupAccount
        if (account == null) {
            CrashInfo.submitHandledCrash("autobackupAccount is null when retrieved from OnlineStorageAccountManager", NullPointerException("auto upload: account is null"))
        }
    }

    /**
     * Called by the enabler when it needs an account. Unlike selectAccount, this always opens the
     * picker, even when there is a single account.
     */
    override fun onAccountSelectionRequired() {
        viewModelScope.launch {
            val accounts = getAccounts()
            _events.emit(AutoUpload.Event.OpenSelectAccount(accounts))
        }
    }

    /**
     * Called by the enabler when it needs a backup folder to be chosen.
     */
    override fun onFolderSelectionRequired() {
        viewModelScope.launch {
            _events.emit(AutoUpload.Event.OpenSelectFolder)
        }
    }

    /**
     * Reads every switch value inside the update lambda. The lambda can run again if another
     * update lands at the same time, so the reads may repeat.
     */
    private fun loadSwitchesState() {
        viewModelScope.launch {
            _state.update {
                val autoUploadEnabled = uploadManager.isAutoUploadEnabled()

                it.copy(
                    autoUploadEnabled = autoUploadEnabled,
                    autoUploadSwitchEnabled = autoUploadEnabled,
                    cellularPhotoEnabled = uploadManager.autoUploadStore.isUsePhotoCellular(),
                    cellularVideoEnabled = uploadManager.autoUploadStore.isUseVideoCellular(),
                    chargingOnlyEnabled = uploadManager.autoUploadStore.preferences.getBoolean("autoupload_condition_charging", false),
                    roamingUploadEnabled = uploadManager.autoUploadStore.preferences.getBoolean("autoupload_condition_roaming", false)
                )
            }
        }
    }

    /**
     * With no backup account, the login and quota fields are cleared and no quota lookup happens.
     */
    private fun loadAccountData() {
        viewModelScope.launch {
            val account = accountManager.autobackupAccount
            if (account == null) {
                _state.update {
                    it.copy(loginName = null, remainingStorage = null, totalStorage = null)
                }

                return@launch
            }

            // A missing quota definition gives two nulls. So does a failed lookup, which is
            // reported to CrashInfo. remaining is used as stored, while max is converted with
            // toStorageSize.
            val (remainingStorage, totalStorage) = withContext(ioDispatcher) {
                try {
                    val quotaDefinition = account.userAccountInfoManager.getQuotaDefinition()
                    var remaining: DigitalStorage? = null
                    var total: DigitalStorage? = null

                    if (quotaDefinition != null) {
                        remaining = quotaDefinition.remaining
                        total = quotaDefinition.max.toStorageSize()
                    }

                    Pair(remaining, total)
                } catch (exception: Exception) {
                    if (exception is CancellationException) {
                        throw exception
                    }

                    CrashInfo.submitHandledCrash(exception)
                    Pair(null, null)
                }
            }

            // loginName is set even when the quota lookup failed, so the account still shows with
            // empty storage values.
            _state.update {
                it.copy(
                    loginName = account.loginName,
                    remainingStorage = remainingStorage,
                    totalStorage = totalStorage
                )
            }
        }
    }

    /**
     * While auto upload is off, the folder counts keep whatever values they had before.
     */
    private fun loadBackupFolderData() {
        viewModelScope.launch {
            if (uploadManager.isAutoUploadEnabled()) {
                loadBackupFolderCount()
            }
        }
    }

    /**
     * The sync and both counts start together as children of this IO block. join only makes the
     * state update wait for the sync; it does not make the counts wait. Other errors are logged
     * and not reported to CrashInfo.
     */
    private suspend fun loadBackupFolderCount() {
        withContext(ioDispatcher) {
            try {
                val syncJob = launch { backupFolderHelper.syncBackupFolders() }
                val totalFolders = async { backupFolderHelper.syncDatabaseHelper.countAllBackupFolders() }
                val backupEnableFolders = async { backupFolderHelper.syncDatabaseHelper.countEnabledBackupFolders() }

                syncJob.join()

                _state.update {
                    it.copy(totalFolders = totalFolders.await(), backupEnabledFolders = backupEnableFolders.await())
                }
            } catch (exception: Exception) {
                if (exception is CancellationException) {
                    throw exception
                }

                Timber.e(exception, "auto upload: sync backup folders error")
            }
        }
    }

    /**
     * Needs both the brand capability and a German locale match.
     */
    private fun supportsAutoBackupFeedback(): Boolean {
        return BrandCapabilities.supportsAutobackupFeedback() && localeUseCase.matchesLocale(DE_LOCALE)
    }

    /**
     * Joins the values that are set, like a query string. For example, id "a" and campaign "b"
     * give "id=a&campaign=b", only campaign "b" gives "campaign=b", and neither gives an empty
     * string.
     */
    private fun buildTrackingLabel(): String {
        val builder = StringBuilder()

        val hasId = advertisingId != null
        val hasCampaign = advertisingCampaign != null

        if (hasId) {
            builder.append("$ADVERTISING_ID=$advertisingId")
        }
        if (hasId && hasCampaign) {
            builder.append(TRACKING_PARAMS_DELIMITER)
        }
        if (hasCampaign) {
            builder.append("$ADVERTISING_CAMPAIGN=$advertisingCampaign")
        }
        return builder.toString()
    }

    /**
     * Handles the notification at most once per saved state. SetAdvertisingCampaign must come
     * before this action, because the flag is set even when the campaign does not match, so a
     * later match is ignored.
     */
    private fun processLaunchFromNotification() {
        val shouldHandle = !notificationHandled && PHOTOUPLOAD_CAMPAIGN == advertisingCampaign
        if (shouldHandle) {
            // Tracks the action, cancels the notification by its fixed id and switches the
            // advertising off.
            viewModelScope.launch {
                tracker.callTracker(TrackerSection.AUTO_UPLOAD_ADVERTISING_ACTION, "$ADVERTISING_CAMPAIGN=$PHOTOUPLOAD_CAMPAIGN")
                backupNotificationManager.cancelNotification(NOTIFICATION_ID)
                autoBackupAdvertising.setAdvertisingEnabled(false)
            }
        }

        notificationHandled = true
    }

    /**
     * Re-applies the currently stored enabled value through the enabler, but only if a change was
     * recorded earlier.
     */
    private fun toggleAutoUpload() {
        if (hasAutoUploadSettingChanged) {
            viewModelScope.launch {
                withContext(ioDispatcher) {
                    autoUploadEnabler.useAutoUpload(uploadManager.isAutoUploadEnabled())
                }
            }
        }
    }

    /**
     * Treats any returned activity result as a possible change to the setting.
     */
    private fun onActivityResult() {
        hasAutoUploadSettingChanged = true
    }

    /**
     * Toggles the backup account on IO. If an account is now set and auto upload is still off, it
     * enables auto upload and enqueues the local PCL work. If the toggle leaves no account,
     * nothing else happens.
     */
    private fun onAccountSelected(id: AccountId) {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                accountManager.toggleAutobackupForAccount(id)
                val selected = accountManager.autobackupAccount != null
                if (selected && !uploadManager.isAutoUploadEnabled()) {
                    autoUploadEnabler.useAutoUpload(enabled = true)
                    localPclEnqueuer.enqueue()
                }
            }
        }
    }

    /**
     * Reloads switches, folder data and account data so the UI shows the stored state again after
     * the picker is dismissed.
     */
    private fun onAccountSelectionCanceled() {
        loadSwitchesState()
        loadBackupFolderData()
        loadAccountData()
    }

    /**
     * Removes the callback before the ViewModel is cleared, so the enabler stops calling into this
     * instance.
     */
    override fun onCleared() {
        autoUploadEnabler.removeCallback()
        super.onCleared()
    }

    /**
     * Holds the SavedStateHandle keys, the locale and campaign values that are matched, the id of
     * the notification that gets cancelled, and the parts of the tracking label.
     */
    private companion object {
        const val AUTO_UPLOAD_CHANGED_KEY = "autoUploadChanged"
        const val NOTIFICATION_CHANGED_KEY = "notificationHandled"
        const val DE_LOCALE = "de"
        const val PHOTOUPLOAD_CAMPAIGN = "PhotoUploadNotification"
        const val NOTIFICATION_ID = 12327
        const val ADVERTISING_ID = "id"
        const val ADVERTISING_CAMPAIGN = "campaign"
        const val TRACKING_PARAMS_DELIMITER = "&"
    }
}
