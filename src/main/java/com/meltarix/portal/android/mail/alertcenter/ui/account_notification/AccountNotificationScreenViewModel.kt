/*
 * Drives the alert-center list for one account: it loads alert items from the repository into a
 * state flow split into active and archived cards, updates alert states on the server as cards are
 * seen or archived, and resolves a card's target into a navigation result emitted on a shared
 * flow. Each tap and each first exposure of a card also sends a tracking event built from the
 * affected cards. Card dates are stored as text in the pattern dd.MM.yyyy HH:mm:ss and parsed back
 * with that same pattern whenever the code sorts or tracks by time, so both sides must stay in
 * step. When the ViewModel is cleared, unread counters are renewed for all accounts.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest
import com.meltarix.portal.android.mail.alertcenter.domain.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.domain.AlertState
import com.meltarix.portal.android.mail.alertcenter.domain.toAlertState
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterResponseError
import com.meltarix.portal.android.mail.alertcenter.tracking.AlertCenterTracker
import com.meltarix.portal.android.mail.ana.channel.Ignore
import com.meltarix.portal.android.mail.ana.channel.IgnoreReason
import com.meltarix.portal.android.mail.ana.channel.Resolution
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.ana.uri.toTargetUri
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.AlertInfo
import com.meltarix.portal.android.mail.tracking2.model.AlertItem
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class AccountNotificationScreenViewModel(
    handle: SavedStateHandle,
    private val accountManager: AccountManager,
    internal val alertCenterRepository: AlertCenterRepository,
    private val alertCenterTracker: AlertCenterTracker,
    private val anaGeneralResolver: AnaGeneralResolver
) : ViewModel() {

    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Read from the saved state under the key "account"; construction fails with
     * IllegalArgumentException if it is absent, so every later call can rely on a non-null id.
     */
    internal val accountId =
        handle.get<AccountId>("account") ?: throw IllegalArgumentException("Account id not provided")
    /**
     * Starts as Loading and is replaced as a whole on every load or archive; the UI only sees the
     * read-only view below.
     */
    internal val _alertsState = MutableStateFlow<AlertCenterState>(AlertCenterState.Loading)
    val alertsState = _alertsState.asStateFlow()
    /**
     * Has no replay or buffer, so emit suspends until current collectors take the value, and if
     * nothing is collecting the navigation request is dropped.
     */
    private val _launchAnaNavigate = MutableSharedFlow<Pair<AlertItemCard, Resolution>>()
    val launchAnaNavigate = _launchAnaNavigate.asSharedFlow()
    /**
     * Name-target pairs already reported as exposed in the active list, so each card is tracked
     * and marked read once for the life of this ViewModel, even across refreshes.
     */
    private val viewedItems = mutableSetOf<Pair<String, String>>()
    /**
     * Same deduplication for the archive list, kept separate so a card can be reported once in
     * each list.
     */
    private val archivedViewedItems = mutableSetOf<Pair<String, String>>()

    /**
     * Starts the first load as soon as the ViewModel exists; the UI sees Loading until it
     * finishes.
     */
    init {
        viewModelScope.launch(mainDispatcher) {
            loadAlertItems(accountId)
        }
    }

    @Suppress("SimpleDateFormat")
    internal fun trackRegularEvent(
        eventName: Tracking2Event,
        screenViewEvent: Tracking2Event.AlertCenterEvent,
        cardList: List<AlertItemCard>? = null,
        userInteractionInfo: UserInteractionInfo? = null
    ) {
        // Alert info is only attached when cards are passed; for three cards of which one is
        // UNREAD it carries alertCount 3 and alertUnreadCount 1.
        val alertInfo = cardList?.let {
            val itemCount = it.size
            val unreadCount = it.count { card ->
                card.state == AlertState.UNREAD
            }
            // The target loses a leading "urn:" only, so "urn:UPP:x" is reported as "UPP:x"; the
            // date must match the pattern written by loadAlertItems or parse throws before
            // anything is tracked.
            val alertItems = it.map { card ->
                AlertItem(
                    alertName = card.name,
                    alertLabel = card.title,
                    alertType = card.target.removePrefix("urn:"),
                    alertUpdateTimestamp = SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse(card.date).time,
                    alertState = card.state.name,
                    alertCategory = card.category
                )
            }
            AlertInfo(alertItems = alertItems, alertCount = itemCount, alertUnreadCount = unreadCount)
        }
        // Null parts are dropped, so a call with neither interaction info nor cards sends an empty
        // info list.
        val list = listOfNotNull<AdditionalTracking2Info>(userInteractionInfo, alertInfo)
        // Tracking runs in viewModelScope, so events still pending when the ViewModel is cleared
        // are cancelled.
        viewModelScope.launch {
            alertCenterTracker.trackRegularEvent(
                accountId = accountId,
                alertCenterEvent = screenViewEvent,
                event = eventName,
                tracking2Infos = ArrayList(list)
            )
        }
    }

    fun trackScreenViewEvent(alertCenterEvent: Tracking2Event.AlertCenterEvent, info: EventType?) {
        viewModelScope.launch {
            alertCenterTracker.trackScreenViewEvent(
                accountId = accountId,
                alertCenterEvent = alertCenterEvent,
                ArrayList<AdditionalTracking2Info>(listOfNotNull(info))
            )
        }
    }

    fun alertItemButtonClicked(alertItemCard: AlertItemCard) {
        // Any screen other than AlertsDisplay is treated as the archive when picking the
        // button-tap event.
        val event = if (alertItemCard.screenViewEvent == Tracking2Event.AlertCenterEvent.AlertsDisplay) {
            Tracking2Event.AlertCenterEvent.AlertsDisplay.alertButtonTap
        } else {
            Tracking2Event.AlertCenterEvent.ArchiveDisplay.alertButtonTap
        }
        trackRegularEvent(
            eventName = event,
            screenViewEvent = alertItemCard.screenViewEvent,
            cardList = listOf(alertItemCard),
            userInteractionInfo = UserInteractionInfo(
                componentPath = "alertlist.alertitem.button",
                eventType = "tap"
            )
        )
        // Tracking and CTA resolution run as separate coroutines; the tracking call is only queued
        // here, not awaited.
        viewModelScope.launch(mainDispatcher) {
            triggerCTA(alertItemCard)
        }
    }

    suspend fun loadAlertItems(accountId: AccountId) {
        // Reset to Loading first, so a refresh also shows the loading state rather than stale
        // data.
        _alertsState.value = AlertCenterState.Loading
        alertCenterRepository.getAlertItems(accountId).onSuccess {
            val list =
                it.orEmpty().map {
                    AlertItemCard(
                        it.name,
                        it.title,
                        it.text,
                        it.ctaText,
                        SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMAN).format(Date(it.creationTimestamp)),
                        it.priority,
                        it.state.toAlertState(),
                        it.target,
                        it.category
                    )
                }
                    .sortedByDescending { it.priority }
            // partition keeps the priority order, so active cards stay highest priority first;
            // archived cards are then re-sorted newest first by their formatted date, which holds
            // whole seconds only, so cards with equal times keep priority order because the sort
            // is stable.
            val (active, archived) = list.partition { it.state != AlertState.ARCHIVED }
            val sortedArchived = archived.sortedByDescending {
                SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse(it.date).time
            }

            _alertsState.value = AlertCenterState.Success(active, sortedArchived)
        }.onFailure {
            // Repository errors pass through unchanged; any other failure becomes UnknownError so
            // the UI handles a single error type.
            val toError = when (it) {
                is AlertCenterResponseError -> it
                else -> AlertCenterResponseError.UnknownError()
            }
            _alertsState.value = AlertCenterState.Failed(toError)
        }
    }

    fun onCardItemClicked(alertItemCard: AlertItemCard) {
        // Always reported as an AlertsDisplay tap, with the card's own screen passed as context.
        trackRegularEvent(
            eventName = Tracking2Event.AlertCenterEvent.AlertsDisplay.alertTap,
            screenViewEvent = alertItemCard.screenViewEvent,
            cardList = listOf(alertItemCard),
            userInteractionInfo = UserInteractionInfo(
                componentPath = "alertlist.alertitem",
                eventType = "tap"
            )
        )
        viewModelScope.launch(mainDispatcher) {
            triggerCTA(alertItemCard)
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onCleared() {
        // viewModelScope is already cancelled at this point, so GlobalScope lets the renewal of
        // unread counters for every account run after the screen is gone.
        GlobalScope.launch(mainDispatcher) {
            val accountIds = accountManager.getAccounts().map { it.accountId }
            alertCenterRepository.renewAlertCenterUnreadCounters(accountIds)
        }
    }

    /**
     * isActive selects whether the passed cards belong to the active list or the archive list.
     */
    fun updateVisibility(it: List<AlertItemCard>, isActive: Boolean) {
        it.forEach {
            val alertIdentifier = it.name to it.target
            if (isActive) {
                val exposeEvent = Tracking2Event.AlertCenterEvent.AlertsDisplay.AlertListExposeOrUpdate
                if (!viewedItems.contains(alertIdentifier)) {
                    viewedItems.add(alertIdentifier)
                    trackRegularEvent(exposeEvent, it.screenViewEvent, listOf(it))
                    // New active cards are marked READ on the server unless OVERDUE; local state
                    // is not changed, so the card keeps its shown state until the next load.
                    if (it.state != AlertState.OVERDUE) {
                        viewModelScope.launch(mainDispatcher) {
                            alertCenterRepository.updateAlertItems(
                                accountId = accountId,
                                updateAlert = UpdateAlertStateRequest(
                                    name = it.name,
                                    target = it.target,
                                    state = AlertState.READ
                                )
                            )
                        }
                    }
                }
            } else {
                val exposeEvent = Tracking2Event.AlertCenterEvent.ArchiveDisplay.ArchiveListExposeOrUpdate
                // Archived cards are only tracked; nothing is sent to the server for them.
                if (!archivedViewedItems.contains(alertIdentifier)) {
                    archivedViewedItems.add(alertIdentifier)
                    trackRegularEvent(exposeEvent, it.screenViewEvent, listOf(it))
                }
            }
        }
    }

    private suspend fun triggerCTA(card: AlertItemCard) {
        val ctaTarget = card.target
        // Everything that can throw, including account lookup, the brand branch, the required
        // account fields and resolution, sits inside runCatching, so a failure ends as an Ignore
        // result rather than an exception.
        val uri = runCatching {
            val account = accountManager.getAccount(accountId)
            val accountInterface = account.accountInterfaceJava
            val brand = account.brand
            // Only targets starting with urn:UPP:, in any letter case, are wrapped into a
            // brand-specific showContent link that carries the full urn; brands without a link
            // throw and take the failure path.
            val target =
                if (ctaTarget.startsWith("urn:UPP:", ignoreCase = true)) {
                    // Branches are keyed by the declaration order of AccountBrand
                    when (brand.ordinal) {
                        1 -> "https://link.brand-delta.example" + "/upp/showContent?forceContent=" + ctaTarget
                        2 -> "https://link.brand-gamma.example" + "/upp/showContent?forceContent=" + ctaTarget
                        3 -> error("should it be https://link.brand-epsilon.example?")
                        5 -> "https://link.brand-alpha.example" + "/upp/showContent?forceContent=" + ctaTarget
                        6 -> "https://link.brand-beta.example" + "/upp/showContent?forceContent=" + ctaTarget
                        else -> error("Unknown brand")
                    }
                } else {
                    ctaTarget
                }
            // These values go to the resolver with the target; requireNotNull turns a missing
            // email or IAP id into a failure.
            val accountParams = mapOf(
                "accountUuid" to accountId.uuid,
                "displayName" to requireNotNull(accountInterface.email),
                "obfuscatedAccountId" to
                    requireNotNull(accountInterface.obfuscatedUserIdForIAP),
                "brandName" to account.brand.name
            )
            anaGeneralResolver.resolve(target.toTargetUri(), accountParams)
        }

        // Exactly one navigation result is emitted per call, either the resolved one or an Ignore
        // carrying the error.
        uri.onSuccess {
            _launchAnaNavigate.emit(card to it)
        }
        uri.onFailure {
            Timber.e("Destination could not be found for: $ctaTarget")
            _launchAnaNavigate.emit(
                card to Ignore(IgnoreReason.Error(it))
            )
        }
    }

    /**
     * Flag for the purchase-success dialog, changed through setShowInAppPurchaseSuccessDialog or
     * by code in the same module.
     */
    internal val _showInAppPurchaseSuccessDialog = MutableStateFlow(false)
    val showInAppPurchaseSuccesDialog = _showInAppPurchaseSuccessDialog.asStateFlow()

    /**
     * Full reload through loadAlertItems, so the list passes through Loading again.
     */
    suspend fun refresh() {
        loadAlertItems(accountId)
    }

    /**
     * Sends ARCHIVED to the server, ignoring its result, then patches the current Success state
     * locally instead of reloading; in any other state only the server call happens.
     */
    suspend fun doArchive(it: AlertItemCard) {
        val alertTarget = it.target
        val alertName = it.name
        alertCenterRepository.updateAlertItems(
            accountId = accountId,
            updateAlert = UpdateAlertStateRequest(
                name = alertName,
                target = alertTarget,
                state = AlertState.ARCHIVED
            )
        )
        val s = alertsState.value
        if (s is AlertCenterState.Success) {
            // Removes active cards with this name and target unless already ARCHIVED; a card with
            // the same name but another target stays.
            val newList = s.activeAlerts.filter { item ->
                val typeMatch = if (item.name == alertName) {
                    item.target != alertTarget || item.state == AlertState.ARCHIVED
                } else {
                    true
                }
                typeMatch
            }
            // A new card with state ARCHIVED is appended and the list re-sorted newest first by
            // date, as loadAlertItems does.
            val newArchived = s.archivedAlerts + AlertItemCard(
                date = it.date,
                name = alertName,
                title = it.title,
                text = it.text,
                ctaText = it.ctaText,
                priority = it.priority,
                state = AlertState.ARCHIVED,
                target = alertTarget,
                category = it.category
            )
            _alertsState.value =
                AlertCenterState.Success(
                    newList,
                    newArchived.sortedByDescending {
                        SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse(it.date).time
                    }
                )
        }
    }

    fun setShowInAppPurchaseSuccessDialog(visible: Boolean) {
        _showInAppPurchaseSuccessDialog.value = visible
    }
}
