/*
 * Drives the host screen: it keeps the bottom navigation state (tab items, selected and previous
 * index) in a StateFlow that is restored from and written back to the SavedStateHandle, and every
 * tab event goes through handleAction. Intents sent to the channel come out of intents as
 * resolutions, but only after the tab list holds the mail module. The attention message,
 * unverified login, FedCM, mail quota and alert center checks run in viewModelScope on the
 * background dispatcher and post their results to the LiveData the activity observes. The premium
 * look flow follows the selected account, and onCleared detaches the attention-message listener
 * and disposes the Rx subscriptions.
 */
package com.meltarix.portal.ui.hostactivity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.account.EueLegacyAccountCleanupUseCase
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.login.fedcm.domain.FedCMRepository
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEvent
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEventDispatcher
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.securityverification.unverifiedlogin.GetObligationFromAllSourcesUseCase
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligation
import com.meltarix.portal.cloud.CloudPluginImpl
import com.meltarix.portal.consents.ConsentStorage
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.modules.AttentionMessageSharedPreferences
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesAdapter
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper
import com.meltarix.portal.ui.mobilebundle.HasMobileBundleCapabilityUseCase
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.splash.SplashScreenRepository
import com.meltarix.portal.ui.splash.SplashScreenState
import com.meltarix.portal.ui.view.navbar.NovaNavItem
import com.meltarix.portal.ui.view.navbar.NovaNavState
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Several dependencies are internal rather than private, so code in the same module can reach
 * them, including the helpers this class builds with itself as the argument.
 */
@Suppress("LongParameterList")
class HostActivityViewModel internal constructor(
    internal val smartInboxPermissionStore: SmartInboxPermissionStore,
    internal val attentionMessageSharedPreferences: AttentionMessageSharedPreferences,
    private val featureManager: FeatureManager,
    private val backgroundDispatcher: CoroutineContext,
    private val mailSendingEventDispatcher: MailSendingEventDispatcher,
    private val mailQuotaHelper: MailQuotaHelper,
    internal val preferences: Preferences,
    private val getObligationFromAllSourcesUseCase: GetObligationFromAllSourcesUseCase,
    private val crashManager: CrashManager,
    internal val alertCenterRepository: AlertCenterRepository,
    internal val fedCMRepository: FedCMRepository,
    internal val consentStorage: ConsentStorage,
    private val savedStateHandle: SavedStateHandle,
    resolver: AnaGeneralResolver,
    internal val eueLegacyAccountCleanupUseCase: EueLegacyAccountCleanupUseCase,
    private val hasMobileBundleCapabilityUseCase: HasMobileBundleCapabilityUseCase,
    private val cloudPlugin: CloudPluginImpl,
    internal val splashScreenRepository: SplashScreenRepository,
    internal val remoteConfigsRepository: RemoteConfigsRepository,
    manager: NavigationDrawerManager,
) : ViewModel() {
    /**
     * Builds one resolution per intent in resolveIntentHandling, before the method waits for the
     * tabs.
     */
    private val intentResolutionFactory: IntentResolution.Factory = IntentResolution.DefaultFactory(resolver)

    internal val shouldShowSmartInboxWizard = MutableLiveData<Event<String>>()
    /**
     * Posted by checkForAttentionMessageInModules with the tab of the stored message.
     */
    internal val showBadgeLiveData = MutableLiveData<ModuleType>()
    /**
     * Posted by clearAttentionMessage with the tab whose message was removed.
     */
    internal val clearBadgeLiveData = MutableLiveData<ModuleType>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * These single-delivery streams carry one-shot results, so a result is not handed out again
     * when an observer re-subscribes.
     */
    internal val _mailSentEventSingleLiveData = SingleLiveData<MailSendingEvent>()
    internal val _unverifiedLoginObligationLiveData = SingleLiveData<UnverifiedLoginObligation>()
    internal val _showFedCMPageLiveData = SingleLiveData<Event<FedCMRepository.Result.Show>>()
    internal val _launchAustriaLevyExitUpsell = SingleLiveData<Event<Unit>>()

    /**
     * A buffered channel lets senders go on without waiting for the collector, and receiveAsFlow
     * hands each intent to exactly one collector.
     */
    internal val _intentChannel = Channel<Intent>(Channel.BUFFERED)

    /** The resolutions of the intents sent to [_intentChannel], in their order. */
    val intents: Flow<IntentResolution> = MappedIntentResolutionFlow(_intentChannel.receiveAsFlow(), this)

    /**
     * Starts from the default state; the refresh launched in init replaces it.
     */
    internal val _splashScreenState = MutableStateFlow(SplashScreenState())
    val splashScreenState = _splashScreenState.asStateFlow()

    sealed interface NovaNavAction {
        data class SetNavItems(val navItems: List<NovaNavItem>) : NovaNavAction
        data class SelectItem(val selectedIndex: Int, val previousIndex: Int) : NovaNavAction
        data class ReselectItem(val index: Int) : NovaNavAction
        data class UpdateBadge(val index: Int, val isShown: Boolean) : NovaNavAction

        /** The cloud access upsell that selecting the cloud tab started has returned this result. */
        data class AustriaLevyExitUpsell(val resultCode: Int) : NovaNavAction
    }

    /**
     * The indices come back from the saved state; `as? Int` falls back to -1 (no previous tab) and
     * 0 (first tab) when a key is missing or holds another type.
     */
    internal val _state: MutableStateFlow<NovaNavState> = MutableStateFlow(
        NovaNavState(
            previousItemIndex = savedStateHandle.get<Any>(SAVED_STATE_PREVIOUSLY_SELECTED_POSITION_KEY) as? Int ?: -1,
            selectedItemIndex = savedStateHandle.get<Any>(SAVED_STATE_CURRENTLY_SELECTED_POSITION_KEY) as? Int ?: 0,
        ),
    )
    val state = _state.asStateFlow()

    /**
     * With no replay and one buffer slot, tryEmit never suspends; a reselection is lost when
     * nobody collects or when the slot is still full.
     */
    private val _reselectedItemIndex = MutableSharedFlow<Int>(replay = 0, extraBufferCapacity = 1)
    val reselectedItemIndex = _reselectedItemIndex.asSharedFlow()

    /**
     * Assigned in init, where viewModelScope is available for stateIn.
     */
    val premiumLookAndFeelFlow: StateFlow<Boolean>

    /**
     * Kept so a new tab list can cancel the check and resolveIntentHandling can wait for it.
     */
    private var mobileBundleEligibilityJob: Job? = null
    /**
     * Kept so a newer unverified-login check can cancel the running one.
     */
    private var checkUnverifiedLoginObligationJob: Job? = null

    init {
        // Repeated emissions for the same account uuid are dropped, and mapLatest cancels a
        // running check when the account changes. WhileSubscribed keeps the upstream alive for
        // five seconds after the last collector leaves, so a quick re-subscribe does not restart
        // the check. Collectors see false until the first check ends.
        premiumLookAndFeelFlow = manager.selectedAccountFlow
            .map { account -> account?.toAccountId()?.uuid }
            .distinctUntilChanged()
            .mapLatest { accountUuid -> PremiumLookAndFeelCheck(this).check(accountUuid) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(TOPBAR_STATE_FLOW_TIMEOUT_MILLIS),
                initialValue = false,
            )

        // The preferences object now holds this model; onCleared sets the listener back to null so
        // it does not keep a cleared model.
        attentionMessageSharedPreferences.listener = this
        // Loads the splash screen configuration
        viewModelScope.launch {
            // Runs in viewModelScope, so the refresh is cancelled when the model is cleared.
            SplashConfigRefresher(this@HostActivityViewModel).refresh()
        }
    }

    override fun onCleared() {
        attentionMessageSharedPreferences.listener = null
        compositeDisposable.dispose()
    }

    fun clearAttentionMessage() {
        // Without a stored message type nothing is removed and no badge change is posted.
        attentionMessageSharedPreferences.currentAttentionMessageType?.let { currentType ->
            with(attentionMessageSharedPreferences.pref.edit()) {
                // These are the four keys written by checkForAttentionMessageInModules.
                remove("pref_id")
                remove("pref_type")
                remove("pref_experation_date")
                remove("pref_priority")
                apply()
            }
            // postValue lets this run off the main thread.
            clearBadgeLiveData.postValue(currentType.toModuleType())
        }
    }

    /**
     * Asks each enabled module but the shown one for an attention message for the account. The most
     * urgent one is stored, as the host API and [clearAttentionMessage] read it, and its tab gets a
     * badge.
     */
    fun checkForAttentionMessageInModules(account: HostAccount?, currentModuleType: ModuleType, enabledModules: List<ModulesAdapter>) {
        // Without an account no module is asked and the stored message stays.
        account ?: return
        viewModelScope.launch(backgroundDispatcher) {
            // The shown module is skipped and modules without a message drop out. Priorities
            // compare in enum order, and on a tie the first module wins. Example: the mail tab is
            // shown, one module returns a message of priority ordinal 1 and another ordinal 2, so
            // the second is stored. When no module has a message, the stored one is left as it is.
            val message = enabledModules.filter { it.moduleType != currentModuleType }
                .mapNotNull { it.moduleApi.getAttentionMessage(account) }
                .maxByOrNull { it.priority } ?: return@launch
            // Type and priority are stored as ordinals, so reading them back depends on the enum
            // order.
            attentionMessageSharedPreferences.pref.edit()
                .putInt("pref_id", message.id)
                .putInt("pref_type", message.type.ordinal)
                .putLong("pref_experation_date", message.expirationDate)
                .putInt("pref_priority", message.priority.ordinal)
                .apply()
            showBadgeLiveData.postValue(message.type.toModuleType())
        }
    }

    fun handleAction(action: NovaNavAction) {
        if (action is NovaNavAction.AustriaLevyExitUpsell) {
            // A completed upsell selects the cloud tab again, which checks the access anew.
            val navState = _state.value
            // indexOfFirst gives -1 when the list has no cloud tab.
            val cloudIndex = navState.navItems.indexOfFirst { it.moduleType == ModuleType.ONLINE_STORAGE }
            // A cancelled upsell, or a list without a cloud tab, leaves the selection unchanged.
            if (action.resultCode == Activity.RESULT_OK && cloudIndex != -1) {
                // The recursive call goes to the SelectItem branch, which checks cloud access
                // again; without access the upsell is launched again.
                handleAction(NovaNavAction.SelectItem(cloudIndex, navState.selectedItemIndex))
            }
        } else if (action is NovaNavAction.SetNavItems) {
            val navItems = action.navItems
            // Cancelling the earlier eligibility check stops it from putting an older list back
            // after this one.
            mobileBundleEligibilityJob?.cancel()

            // The mobile bundle tab stays hidden until the check below succeeds.
            val newNavItems = navItems.filter { it.moduleType != ModuleType.MOBILE_BUNDLE }

            _state.update {
                it.withNavItemsPreservingSelection(newNavItems)
            }

            // When no mobile bundle item was present, no eligibility check starts.
            if (newNavItems.size == navItems.size) {
                return
            }

            // Only show the mobile bundle item once the eligibility is confirmed
            mobileBundleEligibilityJob = viewModelScope.launch {
                // When the account has no mobile bundle capability, the filtered list stays in
                // place.
                if (hasMobileBundleCapabilityUseCase()) {
                    _state.update {
                        it.withNavItemsPreservingSelection(navItems)
                    }
                }
            }
        } else {
            // A coroutine is needed because checking cloud access suspends.
            viewModelScope.launch {
                _state.update { navState ->
                    when (action) {
                        is NovaNavAction.SetNavItems, is NovaNavAction.AustriaLevyExitUpsell -> return@launch

                        is NovaNavAction.SelectItem -> {
                            val previousIndex = action.previousIndex
                            val newIndex = action.selectedIndex

                            // selectedIndex must be a valid index into the current tab list.
                            if (navState.navItems[newIndex].moduleType == ModuleType.ONLINE_STORAGE) {
                                val account = preferences.getDefaultAccount()
                                val uuid = account?.toAccountId()?.uuid
                                // Without a default account the cloud tab opens without checking
                                // access.
                                val hasPremiumAccess = if (uuid != null) {
                                    // Only the first value of the access flow is used.
                                    cloudPlugin.cloudAccessFlow(uuid).first()
                                } else {
                                    true
                                }

                                if (!hasPremiumAccess) {
                                    // Setting value directly works because viewModelScope runs
                                    // this coroutine on the main dispatcher.
                                    _launchAustriaLevyExitUpsell.value = Event(Unit)
                                    // The unchanged state keeps the previous tab selected while
                                    // the upsell is shown.
                                    return@update navState
                                }
                            }

                            // The indices are written under the same keys the initial state reads,
                            // so the selection survives a recreation of the process.
                            savedStateHandle[SAVED_STATE_PREVIOUSLY_SELECTED_POSITION_KEY] = previousIndex
                            savedStateHandle[SAVED_STATE_CURRENTLY_SELECTED_POSITION_KEY] = newIndex
                            navState.copy(
                                previousItemIndex = previousIndex,
                                selectedItemIndex = newIndex,
                            )
                        }

                        is NovaNavAction.ReselectItem -> {
                            // A reselection only emits the index; the state stays as it is.
                            _reselectedItemIndex.tryEmit(action.index)
                            navState
                        }

                        is NovaNavAction.UpdateBadge -> {
                            // An index outside the list changes no item.
                            navState.copy(
                                navItems = navState.navItems.mapIndexed { index, item ->
                                    if (index == action.index) {
                                        item.copy(isBadgeShow = action.isShown)
                                    } else {
                                        item
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    fun onFedCMShown(accountId: AccountId) {
        viewModelScope.launch(backgroundDispatcher) { FedCMShownUpdater(this@HostActivityViewModel, accountId).run() }
    }

    suspend fun shouldRunMigration(): Boolean = MigrationCheck(this).shouldRunMigration()

    fun triggerSmartInboxWizard(accountUuid: String) {
        viewModelScope.launch(backgroundDispatcher) { runSmartInboxWizardTrigger(this@HostActivityViewModel, accountUuid) }
    }

    fun renewAlertCenterUnreadCounters() {
        viewModelScope.launch(backgroundDispatcher) { AlertCenterUnreadRenewer(this@HostActivityViewModel).renew() }
    }

    fun updateActiveAccountConsentStorage(uuid: String) {
        viewModelScope.launch(backgroundDispatcher) { updateActiveAccountConsentStorage(this@HostActivityViewModel, uuid) }
    }

    /** Posts the FedCM page to show, if any account should see it now. */
    fun checkFedCMPageUrl() {
        viewModelScope.launch(backgroundDispatcher) {
            // Only a Show result is posted; any other result posts nothing.
            val result = fedCMRepository.getFedCMPageUrl()
            if (result is FedCMRepository.Result.Show) {
                _showFedCMPageLiveData.postValue(Event(result))
            }
        }
    }

    /** A newer check replaces a running one; a found obligation is posted once. */
    fun checkForUnverifiedLogin() {
        // The previous check is cancelled, so its result cannot arrive after a newer one starts.
        checkUnverifiedLoginObligationJob?.cancel()
        checkUnverifiedLoginObligationJob = viewModelScope.launch(backgroundDispatcher) {
            // A null obligation posts nothing.
            getObligationFromAllSourcesUseCase()?.let { _unverifiedLoginObligationLiveData.postValue(it) }
        }
    }

    /** Each account with a nearly full mailbox gets its upsell notification. */
    fun checkMailQuota() {
        viewModelScope.launch(backgroundDispatcher) {
            // Accounts are handled one after another in this coroutine.
            preferences.getAccounts().forEach { mailQuotaHelper.showUpsellNotificationOnLowQuota(it) }
        }
    }

    /** Mail-sending events of the selected account reach the screen until the model is cleared. */
    fun observeMailSendingEvents(accountId: Long) {
        // The account is set before subscribing. Each call adds another subscription, and all of
        // them are disposed in onCleared.
        mailSendingEventDispatcher.currentAccountId = accountId
        compositeDisposable.add(
            mailSendingEventDispatcher.messageStream.subscribe { _mailSentEventSingleLiveData.postValue(it) },
        )
    }

    /**
     * The resolution is created first, then the method suspends until the tab list holds the mail
     * module, so the caller never acts on an intent before the tabs exist.
     */
    suspend fun resolveIntentHandling(intent: Intent): IntentResolution {
        val intentResolution = intentResolutionFactory.create(intent)
        _state.first { navState ->
            navState.navItems.any { item -> item.moduleType == ModuleType.MAIL }
        }
        // For this action it also waits for a running mobile bundle check, so the tab list is
        // final; a finished, cancelled or absent job does not delay it.
        if (intent.action == "action_open_news_with_url") {
            mobileBundleEligibilityJob?.join()
        }
        return intentResolution
    }

    private companion object {
        private const val SAVED_STATE_PREVIOUSLY_SELECTED_POSITION_KEY =
            "HostActivity.PREVIOUSLY_SELECTED_POSITION"
        private const val SAVED_STATE_CURRENTLY_SELECTED_POSITION_KEY =
            "HostActivity.CURRENTLY_SELECTED_POSITION"
        /**
         * How long the premium look flow stays active after its last collector leaves.
         */
        private const val TOPBAR_STATE_FLOW_TIMEOUT_MILLIS: Long = 5_000L

        // Keeps the selected and previous items pointing at the same modules in the new list
        private fun NovaNavState.withNavItemsPreservingSelection(newNavItems: List<NovaNavItem>): NovaNavState {
            // On the first list the old items are empty, so the restored indices are looked up in
            // the new list itself. Example: restored index 2 with four new items stays 2; with two
            // items it falls back to the default.
            val oldNavItems = navItems.ifEmpty { newNavItems }

            // Maps an index to the position of the same module in the new list, or to the default
            // when the index or module is gone. Example: old [MAIL, NEWS, CLOUD] with selected 2
            // and new [MAIL, CLOUD] gives selected 1; dropping the selected module gives 0, and
            // for the previous index -1.
            fun updatedIndex(index: Int, defaultIndex: Int): Int =
                oldNavItems
                    .getOrNull(index)
                    ?.moduleType
                    ?.let { type -> newNavItems.indexOfFirst { navItem -> navItem.moduleType == type } }
                    ?.takeIf { newIndex -> newIndex >= 0 } ?: defaultIndex

            return NovaNavState(
                selectedItemIndex = updatedIndex(selectedItemIndex, 0),
                previousItemIndex = updatedIndex(previousItemIndex, -1),
                navItems = newNavItems,
            )
        }
    }
}

/** The module whose tab carries the badge of an attention message of this type. */
internal fun AttentionMessage.Type.toModuleType(): ModuleType = when (this) {
    AttentionMessage.Type.CLOUD_TAB -> ModuleType.ONLINE_STORAGE
    AttentionMessage.Type.NEWS_TAB -> ModuleType.NEWS_READER
}
