/*
 * Holds the SmartInbox settings state for one account: it downloads the account's permission list,
 * uploads single permission changes and publishes the outcome through LiveData fields. Each
 * request sets isDoingNetworkRequest, and its success or error handler clears it again.
 * permissionMap mirrors the last known PermissionData per type, while newDataReceivedLiveData
 * carries the statuses shown. The companion's postSmartInboxPermissionsInfo rebuilds that data,
 * keeping the current value for any status not passed. Rx subscriptions run on the io scheduler
 * and are collected in compositeDisposable, which onCleared disposes after unregistering the
 * connectivity receiver.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.account.Editor
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.android.mail.mailsync.exception.NoNetworkCommandException
import com.meltarix.portal.helper.ConnectivityBroadcastReceiver
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.oneinbox.OneInboxSupportProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Also receives connectivity callbacks once a load or upload has registered it through
 * networkWatcherWrapper.
 */
class SmartInboxSettingsViewModel(
    internal val accountUUid: String,
    internal val accountId: Long,
    settingsHelperId: Int,
    internal val smartInboxPermissionStore: SmartInboxPermissionStore,
    internal val networkWatcherWrapper: NetworkWatcherWrapper,
    internal val accountCountryIso: String,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher,
    private val oneInboxSupportProvider: OneInboxSupportProvider,
    private val navigationDrawerManager: NavigationDrawerManager,
    private val oneInboxRepository: OneInboxRepository,
    internal val applicationHelper: ApplicationHelper
) : ViewModel(), ConnectivityBroadcastReceiver.NetworkStateChangedCallback {

    internal val smartInboxSettingsHelper = SmartInboxSettingsHelper(settingsHelperId)

    /**
     * Current statuses of the four switches. postSmartInboxPermissionsInfo reads this value for
     * its defaults, so before the first post every default is UNKNOWN.
     */
    val newDataReceivedLiveData = MutableLiveData<SmartInboxSettingsData>()
    /**
     * Subscribers run on io threads with no observeOn, so this and the other LiveData fields are
     * only ever set through postValue.
     */
    val networkErrorLiveData = MutableLiveData<PermissionError>()
    val siPermissionDataForSwitch = MutableLiveData<SmartInboxSettingsData>()
    /**
     * Emits the new SmartInbox value after a successful SmartInbox upload, and only after the
     * preferences have been stored.
     */
    val triggerPclUpdateLiveData = MutableLiveData<Boolean>()

    /**
     * Only loadSmartInboxPermissions and onNetworkEnabled check this before starting; the upload
     * methods set it unconditionally.
     */
    internal var isDoingNetworkRequest = false
    internal val compositeDisposable = CompositeDisposable()
    /**
     * Replaced wholesale by a download and updated per entry by a successful upload.
     */
    internal val permissionMap = mutableMapOf<PermissionType, PermissionData>()

    companion object {
        // Maps a permission type to its explanatory text resource; any type other than the four
        // listed yields -1.
        @StringRes
        fun getPermissionResourceId(settingType: PermissionType): Int {
            return when (settingType) {
                PermissionType.SI_SMART_INBOX -> R.string.smart_inbox_settings_message_v1_2
                PermissionType.SI_MANUAL -> R.string.smart_inbox_settings_quality_message_v1_0_3
                PermissionType.SI_TRACK_AND_TRACE ->
                    R.string.smart_inbox_settings_package_tracking_message_v1_0_3
                PermissionType.SI_INTEREST_BASED_ADS ->
                    R.string.smart_inbox_smart_ad_message_v1_1_1
                else -> -1
            }
        }

        // Version string sent along with an uploaded permission; unlisted types give "0".
        internal fun getVersionStringForPermission(settingType: PermissionType): String {
            return when (settingType) {
                PermissionType.SI_SMART_INBOX -> "1.3.0"
                PermissionType.SI_MANUAL -> "1.0.3"
                PermissionType.SI_TRACK_AND_TRACE -> "1.0.3"
                PermissionType.SI_INTEREST_BASED_ADS -> "1.1.1"
                else -> "0"
            }
        }

        // Posts a full SmartInboxSettingsData in which each status not passed keeps its current
        // value. Example: with current statuses (A, B, C, D), passing only smartAds = E posts (A,
        // B, C, E), and passing just the model reposts (A, B, C, D). The defaults read value,
        // which does not yet reflect a postValue still pending.
        internal fun postSmartInboxPermissionsInfo(
            model: SmartInboxSettingsViewModel,
            smartInbox: PermissionStatus = model.newDataReceivedLiveData.value?.smartInbox
                ?: PermissionStatus.UNKNOWN,
            optimizeQuality: PermissionStatus = model.newDataReceivedLiveData.value?.optimizeQuality
                ?: PermissionStatus.UNKNOWN,
            packageTracking: PermissionStatus = model.newDataReceivedLiveData.value?.packageTracking
                ?: PermissionStatus.UNKNOWN,
            smartAds: PermissionStatus = model.newDataReceivedLiveData.value?.smartAds
                ?: PermissionStatus.UNKNOWN
        ) {
            model.newDataReceivedLiveData.postValue(
                SmartInboxSettingsData(smartInbox, optimizeQuality, packageTracking, smartAds)
            )
        }
    }

    /**
     * Downloads all permissions unless a request is already running. On success it rebuilds
     * permissionMap, posts the derived settings and, when an SI_SMART_INBOX entry exists, stores
     * local preferences from its active state. On failure it posts an error whose action asks the
     * UI to restore the switch's old value.
     */
    fun loadSmartInboxPermissions() {
        if (!isDoingNetworkRequest) {
            isDoingNetworkRequest = true
            // Registers for connectivity changes so that onNetworkEnabled can retry the load.
            networkWatcherWrapper.subscribeToNetworkChanges(this)
            // toList gathers every emitted permission into one list, delivered to the success
            // handler once the stream completes.
            smartInboxPermissionStore.downloadPermissions(accountUUid).toList()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { permissionsList ->
                        permissionMap.clear()
                        // The map is cleared first so that types missing from the new download
                        // drop out; for a duplicate type the last entry wins.
                        permissionsList.forEach { perm -> permissionMap[perm.type] = perm }
                        val data = SmartInboxSettingsData.fromPermissionsList(permissionsList)
                        isDoingNetworkRequest = false
                        newDataReceivedLiveData.postValue(data)

                        // runBlocking holds the io subscriber thread until storePreferences,
                        // including its blocking PAC request, has finished.
                        permissionMap[PermissionType.SI_SMART_INBOX]?.let { permissionData ->
                            runBlocking { storePreferences(permissionData.isActive()) }
                        }
                    },
                    {
                        Timber.e(it, "Problems requesting the SmartInbox permission list")
                        isDoingNetworkRequest = false
                        networkErrorLiveData.postValue(
                            PermissionError(
                                R.string.smart_inbox_settings_network_error_set_smart_inbox,
                                PermissionError.ACTION_ENABLE_SWITCH_SET_OLD_VALUE
                            )
                        )
                    }
                )
                .also { compositeDisposable.add(it) }
        }
    }

    /**
     * Unregisters the connectivity receiver when a context is available, always drops the
     * reference, and disposes every pending Rx subscription so their handlers no longer update
     * this model.
     */
    override fun onCleared() {
        val context: Context? = networkWatcherWrapper.context
        if (context != null) {
            networkWatcherWrapper.connectivityBroadcastReceiver?.let { context.unregisterReceiver(it) }
        }
        networkWatcherWrapper.connectivityBroadcastReceiver = null
        compositeDisposable.dispose()
    }

    /**
     * Only posts a message; nothing in flight is cancelled here.
     */
    override fun onNetworkDisabled() {
        Timber.d("Network disabled.")
        networkErrorLiveData.postValue(
            PermissionError(
                R.string.smart_inbox_settings_network_disabled
            )
        )
    }

    /**
     * Posts a PermissionError flagged with wasNetworkEnabled = false, then reloads the permissions
     * if no request is running.
     */
    override fun onNetworkEnabled() {
        Timber.d("Network enabled.")
        networkErrorLiveData.postValue(
            PermissionError(
                R.string.smart_inbox_settings_network_error_set_smart_ads,
                wasNetworkEnabled = false
            )
        )

        // loadSmartInboxPermissions repeats this same check itself.
        if (!isDoingNetworkRequest) {
            loadSmartInboxPermissions()
        }
    }

    /**
     * Uploads the package tracking choice, starting even if another request is running. Success
     * stores the new PermissionData and reposts with only packageTracking changed. A false result
     * or an error reposts the previous statuses and posts an error; for a false result that error
     * is not shown as a toast.
     */
    fun setPackageTrackingSetting(settingEnabled: Boolean) {
        isDoingNetworkRequest = true
        networkWatcherWrapper.subscribeToNetworkChanges(this)
        val permissionType = PermissionType.SI_TRACK_AND_TRACE
        var version = getVersionStringForPermission(permissionType)
        // getVersionStringForPermission already returns "1.0.3" for SI_TRACK_AND_TRACE, so the
        // version is "1.0.3" whichever branch runs.
        if (version.isEmpty() || settingEnabled) {
            version = "1.0.3"
        }
        val status = PermissionStatus.fromBoolean(settingEnabled)
        val permissionData = PermissionData(status, permissionType, version)

        smartInboxPermissionStore.uploadPermission(permissionData, accountUUid)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    isDoingNetworkRequest = false
                    if (it) {
                        permissionMap[permissionData.type] = permissionData
                        postSmartInboxPermissionsInfo(
                            this@SmartInboxSettingsViewModel,
                            packageTracking = status
                        )
                    } else {
                        Timber.e("Unsuccessful request by package tracking permission")
                        networkErrorLiveData.postValue(
                            PermissionError(
                                R.string.smart_inbox_settings_network_error_set_package_tracking,
                                shouldBeInToast = false
                            )
                        )
                        postSmartInboxPermissionsInfo(this@SmartInboxSettingsViewModel)
                    }
                },
                {
                    Timber.e(
                        it,
                        "Problems setting the SmartInbox package tracking permission in the server"
                    )
                    isDoingNetworkRequest = false
                    postSmartInboxPermissionsInfo(this@SmartInboxSettingsViewModel)
                    // A missing network gets its own text; any other throwable gets the package
                    // tracking text.
                    val msgId =
                        if (it is NoNetworkCommandException) R.string.smart_inbox_settings_network_disabled
                        else R.string.smart_inbox_settings_network_error_set_package_tracking

                    networkErrorLiveData.postValue(
                        PermissionError(
                            msgId
                        )
                    )
                }
            )
            .also { compositeDisposable.add(it) }
    }

    /**
     * Uses the same upload flow for the main SmartInbox permission. On success it also updates the
     * stored preferences and emits the new value on triggerPclUpdateLiveData.
     */
    fun setSmartInboxSetting(settingEnabled: Boolean) {
        isDoingNetworkRequest = true
        networkWatcherWrapper.subscribeToNetworkChanges(this)
        val permissionType = PermissionType.SI_SMART_INBOX
        val version = getVersionStringForPermission(permissionType)
        val status = PermissionStatus.fromBoolean(settingEnabled)
        val permissionData = PermissionData(status, permissionType, version)

        smartInboxPermissionStore.uploadPermission(permissionData, accountUUid)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { success ->
                    isDoingNetworkRequest = false
                    if (success) {
                        permissionMap[permissionData.type] = permissionData
                        // status binds to the first default parameter, smartInbox, so the other
                        // three statuses keep their current values.
                        postSmartInboxPermissionsInfo(this@SmartInboxSettingsViewModel, status)
                        // Blocks the io subscriber thread until the preferences and the PAC
                        // request are done, so the trigger below fires only after them.
                        runBlocking { storePreferences(settingEnabled) }
                        triggerPclUpdateLiveData.postValue(settingEnabled)
                    } else {
                        Timber.e("Unsuccessful request by SmartInbox permission")
                        networkErrorLiveData.postValue(
                            PermissionError(
                                R.string.smart_inbox_settings_network_error_set_smart_inbox,
                                shouldBeInToast = false
                            )
                        )
                        postSmartInboxPermissionsInfo(this@SmartInboxSettingsViewModel)
                    }
                },
                {
                    Timber.e(
                        it,
                        "Problems setting the SmartInbox quality optimization permission in the server"
                    )
                    isDoingNetworkRequest = false
                    postSmartInboxPermissionsInfo(this@SmartInboxSettingsViewModel)
                    val msgId =
                        if (it is NoNetworkCommandException) R.string.smart_inbox_settings_network_disabled
                        else R.string.smart_inbox_settings_network_error_set_smart_inbox

                    networkErrorLiveData.postValue(
                        PermissionError(
                            msgId
                        )
                    )
                }
            )
            .also { compositeDisposable.add(it) }
    }

    /**
     * Persists account settings after a SmartInbox change and does nothing when preferences has no
     * account for accountId. If OneInbox is supported for the account, it marks the account as
     * having used OneInbox and saves through account.preferences. It then saves through the shared
     * preferences, forces a new PAC, records the switch flags and recomputes the drawer categories
     * mode.
     */
    private suspend fun storePreferences(isSmartInboxEnabled: Boolean) {
        val account = preferences.getAccount(accountId)
        account?.let {
            if (oneInboxSupportProvider.isSupported(it)) {
                account.hasUsedOneInbox = true
                account.save(account.preferences, true)
            }

            account.save(preferences, true)

            // Request new PAC
            mailCommunicatorProvider.getMailCommunicator(account.uuid).forceRequestPacBlocking()

            val editor = Editor(preferences.storage)
            // Marks the switch as changed. The stored value is true only when SmartInbox is
            // enabled and OneInbox is supported; for example, enabling on an unsupported account
            // stores false.
            editor.putBoolean("siSettingsOneInboxSwitchChanged", true)
            editor.putBoolean(
                "siSettingsOneInboxSwitchValue",
                isSmartInboxEnabled && oneInboxSupportProvider.isSupported(account)
            )
            editor.commit()

            navigationDrawerManager.determineCategoriesMode(accountId, false)
        }
    }

    /**
     * Forces a PAC request on the background dispatcher, then reloads the permission list like
     * loadSmartInboxPermissions. Unlike that method, it skips the busy check and the preference
     * update. Download errors go to the empty handler, while an exception from the PAC request
     * reaches UpdatePacsExceptionHandler.
     */
    fun updatePacs() {
        // The handler is created with CoroutineExceptionHandler's companion key, so this launch
        // uses it as its exception handler.
        CoroutineScope(backgroundCoroutineDispatcher).launch(UpdatePacsExceptionHandler(CoroutineExceptionHandler)) {
            mailCommunicatorProvider.getMailCommunicator(accountUUid).forceRequestPacBlocking()
            smartInboxPermissionStore.downloadPermissions(accountUUid).toList()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { permissionsList ->
                        permissionMap.clear()
                        permissionsList.forEach { perm -> permissionMap[perm.type] = perm }
                        val data = SmartInboxSettingsData.fromPermissionsList(permissionsList)
                        isDoingNetworkRequest = false
                        newDataReceivedLiveData.postValue(data)
                    }, { })
                .also { compositeDisposable.add(it) }
        }
    }

    /**
     * Saves the sort-by-categories choice through the repository, then recomputes the drawer
     * categories mode; both run in that order on the background dispatcher.
     */
    fun onSortByCategoriesChange(isSortByCategories: Boolean) {
        CoroutineScope(backgroundCoroutineDispatcher).launch {
            oneInboxRepository.onOneInboxChange(accountUUid, isSortByCategories)
            navigationDrawerManager.determineCategoriesMode(accountId, false)
        }
    }

    /**
     * Recomputes the drawer categories mode on the background dispatcher without changing any
     * setting.
     */
    fun refreshCategoriesMode() {
        CoroutineScope(backgroundCoroutineDispatcher).launch {
            navigationDrawerManager.determineCategoriesMode(accountId, false)
        }
    }
}
