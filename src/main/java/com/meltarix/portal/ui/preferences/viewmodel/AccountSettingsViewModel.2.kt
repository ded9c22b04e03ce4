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
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.mail.account.data.AccountId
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
import com.meltarix.portal.featuretoggle.FeatureManager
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class AccountSettingsViewModel(
    private val backgroundDispatcher: CoroutineContext,
    private val accountRemover: AccountRemover,
    private val tracker: Tracker,
    private val payMailManager: PayMailManager,
    private val iapWrapper: IapWrapper,
    private val entryPointManager: EntryPointManager,
    private val featureManager: FeatureManager,
    private val identityRepo: IdentityRepo,
    private val crashManager: CrashManager,
    private val accountDeletionOttJumpResultProvider: AccountDeletionOttJumpResultProvider,
    private val accountPermissionOttJumpResultProvider: AccountPermissionOttJumpResultProvider,
    private val alertCenterRepository: AlertCenterRepository,
    private val mailCategoryNotificationConfig: MailCategoryNotificationConfig,
    private val anaGeneralResolver: AnaGeneralResolver,
    private val iapEntryPointDataCreator: IAPEntryPointDataCreator,
    private val oneInboxSupportProvider: OneInboxSupportProvider,
    private val upsellFeature: UpsellFeature,
    private val remoteConfigsRepository: RemoteConfigsRepository
) : ViewModel() {
    private var entryPointInfoJob: Job? = null

    private val _entryPointInfo = MutableStateFlow(EntryPointInfo(null, false, "placeholder"))

    private val _accountNameLiveData = MutableLiveData<String>()

    init {
        SingleLiveData<Int>().value = -1
    }

    val accountRemovalProgress: MutableLiveData<Event<Boolean>> = MutableLiveData()

    private val anaResolutionLiveData: SingleLiveData<Resolution> = SingleLiveData()

    private val accountOttJumpResultLiveData: SingleLiveData<AccountOttJumpResult> = SingleLiveData()

    /**
     * Null means no account is selected, and premiumLookAndFeelEnabled then reports false.
     */
    val selectedAccountUuid: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * With no selected uuid this is false, and mapLatest cancels a lookup still running for an
     * older uuid. WhileSubscribed(5000L) keeps the upstream running for 5 s after the last
     * collector leaves, so a short gap in collection does not restart it.
     */
    val premiumLookAndFeelEnabled: StateFlow<Boolean> = selectedAccountUuid
        .mapLatest { uuid ->
            uuid?.let { isPremiumLookAndFeelEnabled(remoteConfigsRepository, it) } ?: false
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    private val _shouldShowMailCategoryNotificationToggles = MutableStateFlow(false)
    val shouldShowMailCategoryNotificationTogglesLiveData = _shouldShowMailCategoryNotificationToggles.asLiveData()

    /**
     * Equality compares both fields by value, so two states with the same count and flag are
     * equal. hashCode uses the same two fields to stay consistent with equals. For example, true
     * and 2 give 1231 * 31 + 2 = 38163.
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
     * Null until an account is set. Flows built on this skip the null value.
     */
    val accountFlow = MutableStateFlow<Account?>(null)

    /**
     * Null accounts are filtered out, so this holds no value until an account is set. The result
     * is true if the debug-drawer bypass is on, or if the current account is a PayMail account.
     * Changing the account cancels the previous bypass subscription.
     */
    val getIsPayMailOrBypassedLiveData: LiveData<Boolean?> =
        accountFlow.filterNotNull().transformLatest { account ->
            emitAll(
                flow = mailCategoryNotificationConfig.isBypassedByDebugDrawer()
                    .map { isBypassedByDebugDrawer ->
                        isBypassedByDebugDrawer || payMailManager.isPayMailAccount(account)
                    }
            )
        }.asLiveData()

    /**
     * One flow per category key is combined into a single map, and transformLatest drops the
     * previous account's flows whenever accountFlow changes. combine emits only after every key's
     * flow has emitted once. Until then, and before any account is set, the state reports every
     * category as enabled. WhileSubscribed(0L) stops the upstream as soon as the last observer
     * leaves.
     */
    val mailCategoryNotificationStatesLiveData = accountFlow.filterNotNull().transformLatest { account ->
        emitAll(
            flow = MailCategoryNotificationKeys.entries.map { key: MailCategoryNotificationKeys ->
                val isEnabledFlow = mailCategoryNotificationConfig.isCategoryEnabled(
                    key = key,
                    accountId = account.toAccountId()
                )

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
     * setCategoryEnabled returns. For example, enabling ORDERS tracks elementId
     * "mail-notification-checkbox.orders" with elementValue "activated". The when has no else
     * branch, so a new MailCategoryNotificationKeys entry will not compile until it gets a label
     * here.
     */
    fun setMailCategoryNotification(key: MailCategoryNotificationKeys, accountId: AccountId, value: Boolean) {
        viewModelScope.launch {
            mailCategoryNotificationConfig.setCategoryEnabled(key = key, accountId = accountId, value = value)

            track(
                event = Tracking2Event.AccountSettings.AccountSetting.mailCategoryNotificationToggleTap,
                accountId = accountId,
                trackingInfoContent = listOf(
                    UserInteractionInfo(
                        elementId = "mail-notification-checkbox.${
                            when (key) {
                                MailCategoryNotificationKeys.GENERAL -> "general"
                                MailCategoryNotificationKeys.NEWSLETTER -> "newsletter"
                                MailCategoryNotificationKeys.ORDERS -> "orders"
                                MailCategoryNotificationKeys.CONTRACTS -> "contracts"
                                MailCategoryNotificationKeys.SOCIAL -> "social"
                            }
                        }",
                        elementValue = if (value) "activated" else "deactivated",
                        action = "tap"
                    )
                )
            )
        }
    }

    /**
     * All tracking in this class goes through here, which pairs the event's section with the
     * account it belongs to.
     */
    private fun track(
        event: Tracking2Event,
        accountId: AccountId,
        trackingInfoContent: List<AdditionalTracking2Info>
    ) = tracker.callTracker(accountId, TrackerSection(event), trackingInfoContent)

    fun trackAccountNotificationExposeEvent(accountId: AccountId, alertCounter: Int) =
        track(
            event = Tracking2Event.AccountSettings.AccountSetting.alertIconExposeEvent,
            accountId = accountId,
            trackingInfoContent = listOf(AlertInfo(3, alertCounter))
        )

    /**
     * This sends one expose event with three payloads: the quota element with the storage label
     * and color shown to the user, the sales context, and the given media code.
     */
    fun trackMailQuotaExposeEvent(accountId: AccountId, accountStorageInfo: AccountStorageInfo, mediaCode: String) =
        track(
            event = Tracking2Event.AccountSettings.AccountSetting.mailQuotaExposeEvent,
            accountId = accountId,
            trackingInfoContent = listOf(
                UserInteractionInfo(
                    elementId = "quota-mail",
                    elementName = accountStorageInfo.storageLabelText,
                    elementColor = accountStorageInfo.storageColor
                ),
                ProductSalesInfo("mail_accountsettings"),
                MediaCode(mediaCode)
            )
        )

    /**
     * Both subtypes carry the same OttJumpResult type, so the subtype is the only thing that tells
     * the deletion and permission jumps apart.
     */
    sealed class AccountOttJumpResult {
        class AccountDeletionOttJumpResult(val result: OttJumpResult) : AccountOttJumpResult()
        class AccountPermissionOttJumpResult(val result: OttJumpResult) : AccountOttJumpResult()
    }
}
