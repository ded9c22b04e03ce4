/*
 * Backs the account settings screen. It turns the selected account, held in accountFlow and
 * selectedAccountUuid, into StateFlow and LiveData streams for premium look, pay-mail status,
 * notification categories and alert state. It runs one-off work in viewModelScope, either on the
 * main dispatcher or on backgroundDispatcher, often by handing this view model to action classes.
 * It sends tracking events through track. Streams keyed on accountFlow stay silent until a caller
 * sets a non-null account. _entryPointInfo has two writers, and the most recent write wins.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider
import com.meltarix.portal.account.ottjump.OttJumpResult
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.repository.AccountUuidUnreadCountPair
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.ana.channel.Resolution
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.premium.confix.isPremiumLookAndFeelEnabled
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.AlertInfo
import com.meltarix.portal.android.mail.tracking2.model.MediaCode
import com.meltarix.portal.android.mail.tracking2.model.ProductSalesInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.AccountValue
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationConfig
import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationKeys
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.oneinbox.OneInboxSupportProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.preferences.AccountStorageInfo
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import com.meltarix.portal.android.mail.premium.EntryPoint as PremiumEntryPoint

/**
 * Dependencies marked internal are read outside this class by code that holds the view model, such
 * as PayMailOrBypassedFlow, which uses payMailManager, and the action classes built with
 * this@AccountSettingsViewModel.
 */
@Suppress("TooManyFunctions")
class AccountSettingsViewModel(
    private val backgroundDispatcher: CoroutineContext,
    internal val accountRemover: AccountRemover,
    private val tracker: Tracker,
    internal val payMailManager: PayMailManager,
    internal val iapWrapper: IapWrapper,
    private val entryPointManager: EntryPointManager,
    internal val featureManager: FeatureManager,
    internal val identityRepo: IdentityRepo,
    internal val crashManager: CrashManager,
    private val accountDeletionOttJumpResultProvider: AccountDeletionOttJumpResultProvider,
    private val accountPermissionOttJumpResultProvider: AccountPermissionOttJumpResultProvider,
    private val alertCenterRepository: AlertCenterRepository,
    private val mailCategoryNotificationConfig: MailCategoryNotificationConfig,
    internal val anaGeneralResolver: AnaGeneralResolver,
    internal val iapEntryPointDataCreator: IAPEntryPointDataCreator,
    internal val oneInboxSupportProvider: OneInboxSupportProvider,
    private val upsellFeature: UpsellFeature,
    private val remoteConfigsRepository: RemoteConfigsRepository
) : ViewModel() {
    /**
     * Holds the collector started by listenForEntryPointInfo so that the next call can cancel it.
     * It is null before the first call.
     */
    private var entryPointInfoJob: Job? = null

    private val _entryPointInfo = MutableStateFlow(EntryPointInfo(null, false, "placeholder"))
    val entryPointInfo: StateFlow<EntryPointInfo> = _entryPointInfo.asStateFlow()

    /**
     * The internal mutable side lets code holding this view model set the name, while observers
     * see only the read-only accountNameLiveData.
     */
    internal val _accountNameLiveData = MutableLiveData<String>()
    val accountNameLiveData: LiveData<String> = _accountNameLiveData

    init {
        SingleLiveData<Int>().value = -1
    }

    /**
     * Public and mutable, so any holder can post progress. removeAccount sets it to Event(true)
     * before any background work begins.
     */
    val accountRemovalProgress: MutableLiveData<Event<Boolean>> = MutableLiveData()

    val anaResolutionLiveData: SingleLiveData<Resolution> = SingleLiveData()

    /**
     * Both OTT jump fetches post here. The subclass of each result tells the observer whether it
     * answers a deletion request or a permission request.
     */
    val accountOttJumpResultLiveData: SingleLiveData<AccountOttJumpResult> = SingleLiveData()

    /**
     * Feeds premiumLookAndFeelEnabled. A null value means no account is selected, and that yields
     * false.
     */
    val selectedAccountUuid: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * mapLatest cancels a lookup that is still running when the uuid changes, so a late result for
     * an earlier account is never published. WhileSubscribed(5000) keeps the upstream alive for 5
     * seconds after the last collector leaves, for example across a configuration change. The
     * value is false until the first lookup finishes.
     */
    val premiumLookAndFeelEnabled: StateFlow<Boolean> = selectedAccountUuid
        .mapLatest { uuid ->
            uuid?.let { isPremiumLookAndFeelEnabled(remoteConfigsRepository, it) } ?: false
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    internal val _shouldShowMailCategoryNotificationToggles = MutableStateFlow(false)
    /**
     * A MutableStateFlow can be written from any thread, including the backgroundDispatcher that
     * shouldShowMailCategoryNotificationToggles uses. asLiveData hands each value to observers on
     * the main thread.
     */
    val shouldShowMailCategoryNotificationTogglesLiveData = _shouldShowMailCategoryNotificationToggles.asLiveData()

    /**
     * Compared by value, so two states are equal only when both the flag and the count match.
     * hashCode is flagHash * 31 + unreadCount, which gives equal states equal hashes.
     */
    class AlertUIState(val unreadCount: Int, val isFeatureEnabled: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlertUIState) return false
            return isFeatureEnabled == other.isFeatureEnabled && unreadCount == other.unreadCount
        }

        override fun hashCode(): Int = isFeatureEnabled.hashCode() * 31 + unreadCount.hashCode()

        override fun toString(): String =
            "AlertUIState(isFeatureEnabled=$isFeatureEnabled, unreadCount=$unreadCount)"
    }

    /**
     * Null until a caller sets it. Both flows below filter out null, so they emit nothing before
     * the first account. Setting another account restarts their inner collection through
     * transformLatest.
     */
    val accountFlow = MutableStateFlow<Account?>(null)

    /**
     * For the current account, this emits true when the debug drawer bypass is on or the account
     * uuid is a pay-mail account. The pay-mail check runs again on every bypass emission. The type
     * is nullable, but only Boolean values are emitted.
     */
    val getIsPayMailOrBypassedLiveData: LiveData<Boolean?> =
        accountFlow.filterNotNull().transformLatest { account ->
            emitAll(
                flow = mailCategoryNotificationConfig.isBypassedByDebugDrawer()
                    .map { isBypassedByDebugDrawer ->
                        isBypassedByDebugDrawer || payMailManager.isPayMailAccount(account.uuid)
                    }
            )
        }.asLiveData()

    /**
     * Builds one flow for each of the five category keys and combines them into a key-to-enabled
     * map. For example, {GENERAL=true, ORDERS=false, ...} is emitted again whenever any one
     * category changes. combine waits until every category flow has emitted once. Until then, or
     * while nothing observes, the map shows every category as true. WhileSubscribed(0) stops the
     * upstream as soon as the last observer leaves.
     */
    val mailCategoryNotificationStatesLiveData = accountFlow.filterNotNull().transformLatest { account ->
        emitAll(
            flow = MailCategoryNotificationKeys.entries.map { key: MailCategoryNotificationKeys ->
                val isEnabledFlow = mailCategoryNotificationConfig.isCategoryEnabled(
                    key = key,
                    accountId = account.toAccountId()
                )

                // Pairing inside each flow keeps every value attached to its key, so the combined
                // array turns straight into a map.
                isEnabledFlow.map { isEnabled -> key to isEnabled }
            }.toTypedArray().let { flowList ->
                combine(*flowList) { states -> states.toMap() }
            }
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(0L),
        initialValue = MailCategoryNotificationKeys.entries.associateWith { true }
    ).asLiveData()

    /**
     * The setting is written before the toggle is tracked, so the event is sent only after
     * setCategoryEnabled returns. For example, enabling ORDERS tracks componentPath
     * "mail-notification-checkbox.orders" with componentResultState "activated". The when has no else
     * branch, so a new MailCategoryNotificationKeys entry will not compile until it gets a label
     * here.
     */
    fun setMailCategoryNotification(key: MailCategoryNotificationKeys, accountId: AccountId, value: Boolean) {
        // Launched in viewModelScope, so both the write and the tracking event are cancelled if
        // the view model is cleared first.
        viewModelScope.launch {
            mailCategoryNotificationConfig.setCategoryEnabled(key = key, accountId = accountId, enabled = value)

            track(
                event = Tracking2Event.AccountSettings.AccountSetting.mailCategoryNotificationToggleTap,
                accountId = accountId,
                trackingInfoContent = listOf(
                    UserInteractionInfo(
                        componentPath = "mail-notification-checkbox.${
                            when (key) {
                                MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_GENERAL_ENABLED -> "general"
                                MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_NEWSLETTER_ENABLED -> "newsletter"
                                MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_ORDERS_ENABLED -> "orders"
                                MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_CONTRACTS_ENABLED -> "contracts"
                                MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_SOCIAL_ENABLED -> "social"
                            }
                        }",
                        componentResultState = if (value) "activated" else "deactivated",
                        eventType = "tap"
                    )
                )
            )
        }
    }

    /**
     * Every tracking call in this class passes through here. It wraps the event in a
     * TrackerSection and hands the account and extra info to tracker.callTracker.
     */
    internal fun track(
        event: Tracking2Event,
        accountId: AccountId,
        trackingInfoContent: List<AdditionalTracking2Info>
    ) = tracker.callTracker(accountId, TrackerSection(event), trackingInfoContent)

    /**
     * The one counter fills both fields. For example, alertCounter 4 sends alertCount 4 and
     * alertUnreadCount 4.
     */
    fun trackAccountNotificationExposeEvent(accountId: AccountId, alertCounter: Int) =
        track(
            event = Tracking2Event.AccountSettings.AccountSetting.alertIconExposeEvent,
            accountId = accountId,
            trackingInfoContent = listOf(AlertInfo(alertCount = alertCounter, alertUnreadCount = alertCounter))
        )

    /**
     * Reports the quota row as the user sees it: the label and colour from accountStorageInfo, a
     * fixed product tag, and the media code the caller passes in.
     */
    fun trackMailQuotaExposeEvent(accountId: AccountId, accountStorageInfo: AccountStorageInfo, mediaCode: String) =
        track(
            event = Tracking2Event.AccountSettings.AccountSetting.mailQuotaExposeEvent,
            accountId = accountId,
            trackingInfoContent = listOf(
                UserInteractionInfo(
                    componentPath = "quota-mail",
                    componentLabel = accountStorageInfo.storageLabelText,
                    componentVariant = accountStorageInfo.storageColor
                ),
                ProductSalesInfo("mail_accountsettings"),
                MediaCode(mediaCode)
            )
        )

    /**
     * viewModelScope runs on the main thread, so the result can be assigned to the LiveData value
     * directly after the suspending getResult returns.
     */
    fun fetchAccountPermissionUrl(accountId: Long) {
        viewModelScope.launch {
            accountOttJumpResultLiveData.value =
                AccountOttJumpResult.AccountPermissionOttJumpResult(accountPermissionOttJumpResultProvider.getResult(accountId))
        }
    }

    /**
     * Works like fetchAccountPermissionUrl but uses the deletion provider and wraps the outcome as
     * a deletion result on the same LiveData.
     */
    fun fetchAccountDeletionUrl(
        accountId: Long,
    ) {
        viewModelScope.launch {
            accountOttJumpResultLiveData.value =
                AccountOttJumpResult.AccountDeletionOttJumpResult(accountDeletionOttJumpResultProvider.getResult(accountId))
        }
    }

    fun setupAccountName(accountId: Long) {
        // The action runs on backgroundDispatcher and receives this view model, so it can reach
        // the view model's internal members.
        viewModelScope.launch(backgroundDispatcher) {
            SetupAccountNameAction(this@AccountSettingsViewModel, accountId).execute()
        }
    }

    /** Progress is shown at once; it ends once the account is gone. */
    fun removeAccount(accountUuid: String) {
        // LiveData.value may only be set on the main thread, so this method must be called from
        // it. Progress is visible before the background removal even starts.
        accountRemovalProgress.value = Event(true)
        viewModelScope.launch(backgroundDispatcher) {
            RemoveAccountAction(this@AccountSettingsViewModel, accountUuid).execute()
        }
    }

    fun resolveAnaUri(uri: String, account: Account) {
        // Resolution runs off the main thread. The account and the raw uri go to
        // ResolveAnaUriAction unchanged.
        viewModelScope.launch(backgroundDispatcher) {
            ResolveAnaUriAction(this@AccountSettingsViewModel, account, uri).execute()
        }
    }

    fun shouldShowMailCategoryNotificationToggles(account: Account) {
        viewModelScope.launch(backgroundDispatcher) {
            updateShouldShowMailCategoryNotificationToggles(account)
        }
    }

    /**
     * Takes the unread count from the first pair, or 0 when the list is empty. The account
     * overload queries a single account id, so that first pair belongs to it.
     */
    suspend fun getAlertUiState(alertEnable: Boolean, unreadData: List<AccountUuidUnreadCountPair>) =
        AlertUIState(unreadData.firstOrNull()?.unreadCount ?: 0, alertEnable)

    /** The alert center row of this account: whether the feature is on, and the unread count. */
    fun getAlertUiState(account: Account): LiveData<AlertUIState> =
        combine(
            alertCenterRepository.isAlertCenterFeatureEnabledFlow(account.toAccountId()),
            alertCenterRepository.getUnreadCountFlow(listOf(account.toAccountId())),
        ) { enabled, unreadData -> getAlertUiState(enabled, unreadData) }.asLiveData()

    /**
     * Returns nothing and writes its answer to _entryPointInfo. When personalized entry points are
     * on and MAIL_ACCOUNT_SETTINGS is supported, it returns without writing and leaves that state
     * to listenForEntryPointInfo.
     */
    fun getShouldShowUpSelling(account: Account) {
        viewModelScope.launch {
            val isPayMailMizeEnabled = featureManager.isFeatureEnabled(FeatureEnum.PERSONALIZED_ENTRY_POINTS)
            // Personalized entry points replace the legacy upsell when supported
            if (isPayMailMizeEnabled &&
                EntryPoint.isEntryPointSupported(EntryPoint.MAIL_ACCOUNT_SETTINGS)
            ) {
                return@launch
            }

            val isUpsellPossible = upsellFeature.isUpsellPossible(AccountValue.AccountObject(account))

            val allowedToUpSell = isUpsellPossible && payMailManager.isUpsellingPossible(account)
            // The legacy upsell shows only when all of these hold: the upsell feature allows it,
            // PayMailManager allows it, the account is GMXNet or WEBDE, and the IAP entry point
            // chosen from isGMXCom is available. The && chain short-circuits, so the IAP lookup
            // runs only after the earlier checks pass.
            val shouldShowUpSellingLegacy = allowedToUpSell &&
                    (account.isGMXNet || account.isWEBDE) &&
                    iapWrapper.isEntryPointAvailable(
                        PremiumEntryPoint.getEntryPointForAccount(
                            account.isGMXCom,
                            PremiumEntryPoint.MAIL_ACCOUNT_SETTINGS,
                        ),
                    )

            // This state flow is shared with listenForEntryPointInfo, so whichever writes last
            // wins. The configuration is null because the legacy upsell carries none.
            _entryPointInfo.value = EntryPointInfo(
                configuration = null,
                display = shouldShowUpSellingLegacy,
                entryPoint = "legacy_upsell",
            )
        }
    }

    fun listenForEntryPointInfo(accountUuid: String) {
        // A new call replaces the collector of the previous one.
        entryPointInfoJob?.cancel()
        entryPointInfoJob = viewModelScope.launch {
            // Collection lasts until the next call or until the view model is cleared, and each
            // emitted info overwrites _entryPointInfo.
            entryPointManager.infoForEntryPoint(
                entryPoint = EntryPoint.MAIL_ACCOUNT_SETTINGS,
                accountUuid = accountUuid,
            ).collect { info ->
                _entryPointInfo.value = info
            }
        }
    }

    /**
     * Sealed, so a when over the result can be exhaustive. Both subclasses carry an OttJumpResult
     * and differ only in which fetch produced it.
     */
    sealed class AccountOttJumpResult {
        class AccountDeletionOttJumpResult(val result: OttJumpResult) : AccountOttJumpResult()
        class AccountPermissionOttJumpResult(val result: OttJumpResult) : AccountOttJumpResult()
    }
}
