/*
 * Drives the onboarding wizard screens and their permission toggles. Construction builds the
 * wizard config, either a default or one assembled from per-screen shared preference keys. It also
 * starts a coroutine that posts whether the wizard is disabled, loads the screen order and then
 * keeps recording the selected folder and account. Each toggle setter registers for network
 * changes and uploads one permission on the io scheduler; the success and error handlers, mostly
 * separate classes holding this view model, post to newDataReceivedLiveData and
 * permissionErrorLiveData, and a failure re-posts the last values so the toggle reverts. All
 * output goes through LiveData events via postValue, and onCleared unregisters the connectivity
 * receiver and disposes every pending upload.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Editor
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.mailsync.exception.NoNetworkCommandException
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.onboardingconfig.OnboardingScreenJson
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.onboardingconfig.OnboardingWizardConfigDocument
import com.meltarix.portal.helper.ConnectivityBroadcastReceiver
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.mail.R
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.oneinbox.OneInboxSupportProvider
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlow
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreens
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionError
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsData
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsHelper
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The parameters smartInboxSettingsHelper, screenType and context are only read in init; the Int
 * smartInboxSettingsHelper is wrapped there into the property of the same name.
 */
class OnboardingViewModel(
    val accountUuid: String,
    val accountId: Long,
    val smartInboxPermissionStore: SmartInboxPermissionStore,
    val networkWatcherWrapper: NetworkWatcherWrapper,
    smartInboxSettingsHelper: Int,
    val countryIso: String,
    val mailCommunicatorProvider: MailCommunicatorProvider,
    screenType: String?,
    val onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper,
    val onboardingScreenRepository: OnboardingScreenRepository,
    val onboardingFlowRepository: OnboardingFlowRepository,
    context: CoroutineContext,
    val preferences: Preferences,
    val navigationDrawerManager: NavigationDrawerManager,
    val oneInboxSupportProvider: OneInboxSupportProvider
) : ViewModel(), ConnectivityBroadcastReceiver.NetworkStateChangedCallback {
    /**
     * Holds every upload subscription so onCleared can dispose them together; once disposed, a
     * CompositeDisposable disposes anything added afterwards at once.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Carries true or false from the two network callbacks below.
     */
    val networkConnectedLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * One event per failed or refused upload, carrying the message resource to show.
     */
    val permissionErrorLiveData: MutableLiveData<Event<PermissionError>?> = MutableLiveData()
    /**
     * Its current value is also the source of defaults for postSmartInboxPermissionsInfo, so each
     * post builds on the last applied one; value only reflects a postValue after the main thread
     * has applied it.
     */
    val newDataReceivedLiveData: MutableLiveData<Event<SmartInboxSettingsData>?> = MutableLiveData()
    /**
     * Filled only through CountDownEventForwarder.
     */
    val countDownLiveData: MutableLiveData<Event<Any?>?> = MutableLiveData()
    /**
     * Posted with an empty Any() once screenTypes is loaded; observers should read screenTypes
     * when it arrives.
     */
    val screenOrderReadyLiveData: MutableLiveData<Event<Any?>?> = MutableLiveData()
    /**
     * Posted once from the init coroutine, whatever the flow is.
     */
    val wizardDisabledLiveData = MutableLiveData<Event<Boolean?>?>()
    val onboardingFinishedLiveData = MutableLiveData<Event<Unit>>()
    /**
     * Stays None until the init coroutine loads it, and stays None when the wizard is disabled.
     */
    var screenTypes: OnboardingScreens = OnboardingScreens.None

    /**
     * Set in init: the default config for the empty-state screen type, otherwise built from shared
     * preferences.
     */
    val onboardingWizardConfig: OnboardingWizardConfigDocument
    val smartInboxSettingsHelper: SmartInboxSettingsHelper
    /**
     * Both are updated on every selected-folder emission; accountBefore is the account selected at
     * that moment.
     */
    var accountBefore: Account? = null
    var folderBefore: Folder? = null

    /**
     * Called by the connectivity receiver; postValue allows a call from any thread.
     */
    override fun onNetworkEnabled() {
        Timber.d("Network enabled.")
        networkConnectedLiveData.postValue(Event(true))
    }

    override fun onNetworkDisabled() {
        Timber.d("Network disabled.")
        networkConnectedLiveData.postValue(Event(false))
    }

    /**
     * Posts a full SmartInboxSettingsData in which each omitted argument falls back to the last
     * event's value, or UNKNOWN if nothing was posted yet. Passing one named status changes just
     * that one: if the last event held smartInbox S and the call passes only packageTracking = P,
     * the new event holds S, P and the previous optimizeQuality and smartAds. Calling with no
     * arguments re-posts the current state, which is how the handlers revert a toggle.
     */
    fun postSmartInboxPermissionsInfo(
        smartInbox: PermissionStatus = newDataReceivedLiveData.value?.content?.smartInbox ?: PermissionStatus.UNKNOWN,
        optimizeQuality: PermissionStatus = newDataReceivedLiveData.value?.content?.optimizeQuality
            ?: PermissionStatus.UNKNOWN,
        packageTracking: PermissionStatus = newDataReceivedLiveData.value?.content?.packageTracking
            ?: PermissionStatus.UNKNOWN,
        smartAds: PermissionStatus = newDataReceivedLiveData.value?.content?.smartAds ?: PermissionStatus.UNKNOWN
    ) {
        newDataReceivedLiveData.postValue(
            Event(
                SmartInboxSettingsData(
                    smartInbox = smartInbox,
                    optimizeQuality = optimizeQuality,
                    packageTracking = packageTracking,
                    smartAds = smartAds
                )
            )
        )
    }

    /**
     * Side effects of a granted smart inbox upload, run from SmartInboxSettingCallback on the
     * upload thread. False and a missing account do nothing. Otherwise the steps run in order, and
     * an exception stops the remaining steps while keeping those already done, such as a saved
     * account.
     */
    suspend fun handleSmartInboxUploadPermission(newValue: Boolean) {
        if (newValue) {
            try {
                val account = preferences.getAccount(accountId)
                if (account != null) {
                    // Only accounts the provider supports get the hasUsedOneInbox flag, saved
                    // against the account's own preferences.
                    if (oneInboxSupportProvider.isSupported(account)) {
                        account.hasUsedOneInbox = true
                        account.save(account.preferences, true)
                    }
                    // Saved for every account found, flagged or not.
                    account.save(preferences, true)
                    // Looked up by uuid alone here, whereas setPackageTrackingSetting uses
                    // AccountId with both uuid and id.
                    val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUuid)
                    mailCommunicator.forceRequestPac()
                    // Both switch flags are written into the same storage and applied together by
                    // commit.
                    val editor = Editor(preferences.storage)
                    editor.putBoolean("siSettingsOneInboxSwitchChanged", true)
                    editor.putBoolean("siSettingsOneInboxSwitchValue", true)
                    editor.commit()
                    // Called last, once the flags are stored.
                    navigationDrawerManager.determineCategoriesMode(accountId, false)
                }
            } catch (e: Exception) {
                // Catching here keeps a failure out of the Rx chain; thrown from doOnSuccess it
                // would reach SmartInboxErrorHandler instead, while here the upload still counts
                // as successful.
                Timber.w(e, "Getting PACS after giving tracking permission failed")
            }
        }
    }

    /**
     * As setPackageTrackingSetting, for the smart inbox permission; a granted upload also switches
     * the account to the categorised inbox.
     */
    fun setSmartInboxSetting(enabled: Boolean) {
        // Registers this view model for network callbacks on every call of any setter.
        networkWatcherWrapper.subscribeToNetworkChanges(this)
        val status = PermissionStatus.fromBoolean(enabled)
        // doOnSuccess runs SmartInboxSettingCallback, blocking the io thread until the account
        // work finishes, before SmartInboxSuccessHandler posts the status; with no observeOn, both
        // run on the io thread.
        compositeDisposable.add(
            smartInboxPermissionStore.uploadPermission(PermissionData(status, PermissionType.SI_SMART_INBOX), accountUuid)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(SmartInboxSettingCallback(this))
                .subscribe(SmartInboxSuccessHandler(this, status), SmartInboxErrorHandler(this))
        )
    }

    /**
     * As setPackageTrackingSetting, for the quality optimisation permission.
     */
    fun setSmartQualitySetting(enabled: Boolean) {
        networkWatcherWrapper.subscribeToNetworkChanges(this)
        val status = PermissionStatus.fromBoolean(enabled)
        // Unlike the smart inbox chain, there is no doOnSuccess step; the result goes straight to
        // the handlers.
        compositeDisposable.add(
            smartInboxPermissionStore.uploadPermission(PermissionData(status, PermissionType.SI_MANUAL), accountUuid)
                .subscribeOn(Schedulers.io())
                .subscribe(OptimizeQualitySuccessHandler(this, status), OptimizeQualityErrorHandler(this))
        )
    }

    /**
     * As setPackageTrackingSetting, for the interest-based ads permission.
     */
    fun setAdPersonalisationSetting(enabled: Boolean) {
        networkWatcherWrapper.subscribeToNetworkChanges(this)
        val status = PermissionStatus.fromBoolean(enabled)
        compositeDisposable.add(
            smartInboxPermissionStore.uploadPermission(PermissionData(status, PermissionType.SI_INTEREST_BASED_ADS), accountUuid)
                .subscribeOn(Schedulers.io())
                .subscribe(SmartAdsSuccessHandler(this, status), SmartAdsErrorHandler(this))
        )
    }

    /**
     * Uploads the package tracking permission for this account. True posts the new status, then
     * calls forceRequestPacBlocking; false or an error shows a message and re-posts the current
     * values.
     */
    fun setPackageTrackingSetting(enabled: Boolean) {
        networkWatcherWrapper.subscribeToNetworkChanges(this)
        val status = PermissionStatus.fromBoolean(enabled)
        val packageTrackingPermissionData =
            PermissionData(status, PermissionType.SI_TRACK_AND_TRACE)
        // subscribeOn moves the subscription to the io scheduler; nothing is subscribed until the
        // end of this method.
        val setNewPermissionForAccount = smartInboxPermissionStore
            .uploadPermission(
                packageTrackingPermissionData,
                accountUuid
            ).subscribeOn(
                Schedulers.io()
            )
        // With no observeOn this runs on the io thread, which is why it posts through postValue
        // and can make a blocking call.
        val packageTrackingSuccessHandler: (Boolean) -> Unit = { packageTrackingEnabled: Boolean ->
            if (packageTrackingEnabled) {
                // Posted before the blocking request, so the UI shows the new status without
                // waiting for it.
                postSmartInboxPermissionsInfo(packageTracking = status)
                // Uses AccountId(accountUuid, accountId) and blocks the io thread until the
                // request returns.
                mailCommunicatorProvider.getMailCommunicator(AccountId(accountUuid, accountId))
                    .forceRequestPacBlocking()
            } else {
                // A false result shows the error, then re-posts the current values
                // so the toggle reverts.
                permissionErrorLiveData.postValue(
                    Event(
                        PermissionError(
                            R.string.smart_inbox_settings_network_error_set_package_tracking,
                        )
                    )
                )
                postSmartInboxPermissionsInfo()
            }
        }
        // A NoNetworkCommandException gets the network-disabled message; every other error gets
        // the package tracking message.
        val errorHandler: (Throwable) -> Unit = { throwable: Throwable ->
            Timber.e(throwable, "Error while saving permission for 'Parcel Tracking'")
            // Re-post the current values so the toggles keep their state.
            postSmartInboxPermissionsInfo()
            permissionErrorLiveData.postValue(
                Event(
                    PermissionError(
                        stringRes =
                        if (throwable is NoNetworkCommandException) {
                            R.string.smart_inbox_settings_network_disabled
                        } else {
                            R.string.smart_inbox_settings_network_error_set_package_tracking
                        },
                    )
                )
            )
        }

        // Subscribes now and keeps the disposable so onCleared can cancel a pending upload.
        compositeDisposable.add(
            setNewPermissionForAccount
                .subscribe(packageTrackingSuccessHandler, errorHandler)
        )
    }

    /**
     * Ends the wizard: the screen closes without opening its parent.
     */
    fun finishOnboarding() {
        onboardingFinishedLiveData.postValue(Event(Unit))
    }

    /**
     * Unregisters only when both the context and the receiver are present, clears the receiver
     * either way, then disposes every upload so no handler posts after clearing.
     */
    public override fun onCleared() {
        val context = networkWatcherWrapper.context
        if (context != null) {
            val connectivityBroadcastReceiver = networkWatcherWrapper.connectivityBroadcastReceiver
            if (connectivityBroadcastReceiver != null) {
                context.unregisterReceiver(connectivityBroadcastReceiver)
            }
        }
        networkWatcherWrapper.connectivityBroadcastReceiver = null
        compositeDisposable.dispose()
    }

    // Builds the wizard config from the screen entries stored in the shared preferences
    init {
        // An exact, case-sensitive match on the empty-state screen type skips the stored entries.
        onboardingWizardConfig = if (screenType == SMART_CATEGORY_EMPTY_STATE_SCREEN) {
            onboardingWizardConfigSharedPrefWrapper.defaultConfig
        } else {
            val preferences =
                onboardingWizardConfigSharedPrefWrapper.preferences
            // Each name in the stored set is lowercased (null becomes empty) and fills the %s of
            // every per-screen key; for a name Tracking, the title key becomes
            // feature.onboarding.wizard.screen.tracking.title. Missing keys fall back to empty
            // text, showTestimonials true, skippable false, showNewBadge true and position -1. The
            // list is sorted by position ascending, so screens without a position come first and
            // ties keep the set's iteration order; no stored set gives an empty list.
            val screenList: List<OnboardingScreenJson> =
                preferences.getStringSet(ONBOARDING_WIZARD_PERMISSION_KEY, null)?.map { screen: String? ->
                    val screenName = screen?.lowercase() ?: EMPTY_STRING
                    OnboardingScreenJson(
                        description = preferences.getString(
                            ONBOARDING_WIZARD_SCREEN_DESCRIPTION_KEY.format(
                                screenName
                            ), EMPTY_STRING
                        ),
                        title = preferences.getString(
                            ONBOARDING_WIZARD_SCREEN_TITLE_KEY.format(
                                screenName
                            ), EMPTY_STRING
                        ),
                        showTestimonials = preferences.getBoolean(
                            ONBOARDING_WIZARD_SCREEN_SHOW_TESTIMONIAL_ORDER_KEY
                                .format(
                                    screenName
                                ),
                            true
                        ),
                        skippable = preferences.getBoolean(
                            ONBOARDING_WIZARD_SCREEN_SKIPPABLE_ORDER_KEY.format(
                                screenName
                            ),
                            false
                        ),
                        showNewBadge = preferences.getBoolean(
                            ONBOARDING_WIZARD_SCREEN_SHOW_NEW_ORDER_KEY.format(
                                screenName
                            ),
                            true
                        ),
                        permissionName = preferences.getString(
                            ONBOARDING_WIZARD_SCREEN_PERMISSION_NAME_ORDER_KEY
                                .format(
                                    screenName
                                ),
                            EMPTY_STRING
                        ),
                        position = preferences.getInt(
                            ONBOARDING_WIZARD_SCREEN_ORDER_KEY.format(
                                screenName
                            ),
                            -1
                        ),
                        type = preferences.getString(
                            ONBOARDING_WIZARD_SCREEN_TYPE.format(
                                screenName
                            ),
                            EMPTY_STRING
                        )
                    )
                }?.sortedBy { it.position } ?: emptyList()
            // A missing reference name falls back to an empty string.
            val configRefName =
                preferences.getString(ONBOARDING_WIZARD_CONFIG_REF_NAME, EMPTY_STRING)
            OnboardingWizardConfigDocument(screens = screenList, configRefName = configRefName)
        }
        this.smartInboxSettingsHelper = SmartInboxSettingsHelper(smartInboxSettingsHelper)

        // Runs in viewModelScope with the given context added, so it is cancelled when the view
        // model is cleared.
        viewModelScope.launch(context = context) {
            val flow = onboardingFlowRepository.flowByAccount(accountUuid)
            // Only WIZARD_DISABLED disables the wizard; every other flow loads the screens.
            val wizardDisabled = flow == OnboardingFlow.WIZARD_DISABLED
            // Posted before the screens load, so observers learn the disabled state first.
            wizardDisabledLiveData.postValue(Event(wizardDisabled))
            if (!wizardDisabled) {
                // Assigned before the ready event is posted, so observers reading screenTypes on
                // that event see the loaded value.
                screenTypes = onboardingScreenRepository.screens(accountUuid)
                screenOrderReadyLiveData.postValue(Event(Any()))
            }
            // collect suspends while the flow keeps emitting, so it must stay last in the block;
            // anything after it would wait for the flow to finish.
            navigationDrawerManager.selectedFolderFlow.collect {
                folderBefore = it
                accountBefore = navigationDrawerManager.selectedAccountFlow.value
            }
        }
    }

    /**
     * Shared preference keys; each %s is replaced by the lowercased screen name.
     */
    companion object {
        private const val EMPTY_STRING = ""
        private const val ONBOARDING_WIZARD_PERMISSION_KEY =
            "feature.onboarding.wizard.permissions"
        private const val ONBOARDING_WIZARD_CONFIG_REF_NAME =
            "feature.onboarding.wizard.configRefName"
        private const val ONBOARDING_WIZARD_SCREEN_ORDER_KEY =
            "feature.onboarding.wizard.screen.%s.config.position"
        private const val ONBOARDING_WIZARD_SCREEN_SHOW_NEW_ORDER_KEY =
            "feature.onboarding.wizard.screen.%s.config.show.new"
        private const val ONBOARDING_WIZARD_SCREEN_SKIPPABLE_ORDER_KEY =
            "feature.onboarding.wizard.screen.%s.skippable"
        private const val ONBOARDING_WIZARD_SCREEN_PERMISSION_NAME_ORDER_KEY =
            "feature.onboarding.wizard.screen.%s.permission.name"
        private const val ONBOARDING_WIZARD_SCREEN_SHOW_TESTIMONIAL_ORDER_KEY =
            "feature.onboarding.wizard.screen.%s.show.testimonials"
        private const val ONBOARDING_WIZARD_SCREEN_TITLE_KEY =
            "feature.onboarding.wizard.screen.%s.title"
        private const val ONBOARDING_WIZARD_SCREEN_DESCRIPTION_KEY =
            "feature.onboarding.wizard.screen.%s.description"
        private const val ONBOARDING_WIZARD_SCREEN_TYPE = "feature.onboarding.wizard.screen.%s.type"
        private const val SMART_CATEGORY_EMPTY_STATE_SCREEN = "smartcategory_emptystate"
    }
}
