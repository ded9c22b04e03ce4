/*
 * Drives the in-app purchase screen: it loads landing-page content once, publishes screen and
 * toolbar state as StateFlows, and sends one-shot effects such as navigation, URLs and billing
 * launches through a SharedFlow that the UI collects. All user input enters through onAction;
 * purchase outcomes arrive separately from BillingOrchestrator.purchaseResults, which init
 * collects for the whole life of viewModelScope. Every analytics event is built from
 * currentTrackingState, which turns the current UiState plus the cached tracking and debug info
 * into MultiLandingPageUi or OnePagerUi. A successful Load has to come first, because the cached
 * offers, tracking info and any non-null tracking state only exist after it.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.analytics.IapTrackingSections
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalyticsImpl
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTracking2Info
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.Offer
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.android.inapppurchase.ui.UiContentBase
import com.meltarix.portal.android.inapppurchase.ui.MultiLandingPageUi
import com.meltarix.portal.android.inapppurchase.ui.OnePagerUi
import com.meltarix.portal.android.inapppurchase.ui.componentPath
import com.meltarix.portal.android.inapppurchase.ui.contentName
import com.meltarix.portal.android.inapppurchase.ui.extendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.ui.model.OnePagerToggle
import com.meltarix.portal.android.inapppurchase.ui.trackCurrentLandingPageView
import com.meltarix.portal.android.inapppurchase.ui.trackMultiLandingPageExpose
import com.meltarix.portal.android.inapppurchase.ui.trackPurchaseError
import com.meltarix.portal.android.inapppurchase.ui.trackPurchaseResult
import com.meltarix.portal.android.inapppurchasenew.domain.billing.BillingFlowCreationResult
import com.meltarix.portal.android.inapppurchasenew.domain.billing.BillingOrchestrator
import com.meltarix.portal.android.inapppurchasenew.domain.billing.PurchaseResult
import com.meltarix.portal.android.inapppurchasenew.domain.content.ContentLoader
import com.meltarix.portal.android.inapppurchasenew.domain.content.ContentResult
import com.meltarix.portal.android.inapppurchasenew.domain.mapping.TrackingStateMapper
import com.meltarix.portal.android.lib.string.StringValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for the new IAP flow.
 * Handles data loading, billing flow, UI state, and orchestrates tracking events.
 * Supports both MultiLandingPage and OnePager.
 */
class NewInAppPurchaseViewModel(
    private val premiumAnalytics: PremiumAnalyticsImpl,
    private val params: InAppPurchaseActivity.Params,
    private val billingOrchestrator: BillingOrchestrator,
    private val contentLoader: ContentLoader,
    private val trackingStateMapper: TrackingStateMapper,
) : ViewModel() {

    /**
     * Starts at Initial, and Load only proceeds from Initial. The state then goes to Loading and
     * then to the UI returned by the loader. If loading fails, the state stays at Loading while
     * NavigateBack is emitted.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Initial)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Built at construction with a null title, so it shows the default resource title and the
     * launch request's display name. A successful load replaces it with the title from the
     * response.
     */
    private val _toolbarState = MutableStateFlow(createTopAppBarState(null))
    val toolbarState: StateFlow<TopAppBarState> = _toolbarState.asStateFlow()

    // Hold infos from response to feed into UI
    private var trackingInfo: TrackingInfo? = null
    /**
     * These fields, together with trackingInfo above, are written only on a successful load. Until
     * then allOffers is null when it is handed to createBillingFlow, and currentTrackingState
     * fills the OnePager info with placeholders.
     */
    private var debugInfo: DebugInfo? = null
    private var allOffers: List<Offer>? = null

    /**
     * With no replay, an effect emitted while nothing collects is not delivered. The single extra
     * buffer slot lets one effect wait for a slow collector without suspending the emitter.
     */
    private val _effect = MutableSharedFlow<Effect>(extraBufferCapacity = 1)
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * This starts in the constructor, so a purchase result can arrive at any state. If no content
     * is shown, the tracking state read below is null.
     */
    init {
        viewModelScope.launch {
            billingOrchestrator.purchaseResults.collect { result ->
                when (result) {
                    is PurchaseResult.Success -> {
                        // The tracking state is rebuilt from uiState at the moment the result
                        // arrives, so it reflects the page and tab selected at that time.
                        val ui = currentTrackingState()
                        premiumAnalytics.trackPurchaseResult(PremiumTracking2Info.IapResult.SUCCESS, ui, result.billingPayload)
                        emitEffect(Effect.PurchaseSuccess(result.result))
                    }
                    is PurchaseResult.Error -> {
                        // Every error branch below records a FAILURE result with the billing
                        // payload. For ITEM_ALREADY_OWNED and all other codes, the message is also
                        // recorded as a purchase error. USER_CANCELED records only the failure
                        // result.
                        Timber.e("Purchase failed with code: ${result.code}, message: ${result.message}")
                        val ui = currentTrackingState()

                        when (result.code) {
                            BillingClient.BillingResponseCode.USER_CANCELED -> {
                                premiumAnalytics.trackPurchaseResult(PremiumTracking2Info.IapResult.FAILURE,
                                    ui,
                                    result.billingPayload,
                                )
                                ui?.let { extendedTrackingInfo(it) }
                            }

                            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                                premiumAnalytics.trackPurchaseResult(PremiumTracking2Info.IapResult.FAILURE,
                                    ui,
                                    result.billingPayload,
                                )
                                premiumAnalytics.trackPurchaseError(ui, result.message)
                            }

                            else -> {
                                premiumAnalytics.trackPurchaseResult(PremiumTracking2Info.IapResult.FAILURE,
                                    ui,
                                    result.billingPayload,
                                )
                                premiumAnalytics.trackPurchaseError(ui, result.message)
                            }
                        }
                        // Once the error is tracked, the landing page view and expose events are
                        // sent again. Then ShowError is emitted for every code, including a user
                        // cancel.
                        handleTrackingAfterError(ui)

                        emitEffect(Effect.ShowError(result.code, result.message))
                    }
                }
            }
        }
    }

    /**
     * Picks the title as follows: a null or blank response title gives
     * R.string.iap_premium_upgrade, and a title such as "Pro" is used as given. The subtitle is
     * always the display name from the launch request.
     */
    private fun createTopAppBarState(titleFromResponse: String?) = TopAppBarState(
        title = if (titleFromResponse != null) {
            // Use the title from the response, falling back to default if it's blank
            titleFromResponse.takeIf { it.isNotBlank() }?.let { StringValue.of(it) }
                ?: StringValue.of(R.string.iap_premium_upgrade)
        } else {
            // Use the default resource-based title
            StringValue.of(R.string.iap_premium_upgrade)
        },
        subtitle = StringValue.of(params.iapLaunchRequest.displayName),
    )

    /**
     * Single entry point for UI actions. Load and ButtonClicked do their work in viewModelScope
     * coroutines. The other actions update state and tracking directly on the calling thread.
     */
    fun onAction(action: Action) {
        when (action) {
            is Action.Load -> {
                // Guards against loading twice: any Load after the state has left Initial is
                // ignored. viewModelScope dispatches on Main.immediate, so when this is called on
                // the main thread the launch below sets Loading before onAction returns.
                if (_uiState.value !is UiState.Initial) return

                viewModelScope.launch {
                    _uiState.update { UiState.Loading }

                    when (val result = contentLoader.load(params)) {
                        is ContentResult.Success -> {
                            // The cached fields are assigned before uiState changes. This matters
                            // because currentTrackingState, called right after, combines the new
                            // content state with these values.
                            trackingInfo = result.trackingInfo
                            debugInfo = result.debugInfo
                            allOffers = result.allOffers
                            _toolbarState.value = createTopAppBarState(result.title)
                            _uiState.update { result.ui }

                            // A landing page view is tracked for both layouts. Only
                            // MultiLandingPage also gets an expose event here; OnePager exposes
                            // are sent later from OnePagerOfferButtonShown.
                            val trackingState = currentTrackingState()
                            premiumAnalytics.trackCurrentLandingPageView(trackingState)
                            if (trackingState is MultiLandingPageUi) {
                                premiumAnalytics.trackMultiLandingPageExpose(trackingState)
                            }
                        }

                        is ContentResult.Error -> {
                            // On a load error the only reaction is leaving the screen. No state
                            // change or tracking happens.
                            emitEffect(Effect.NavigateBack())
                        }
                    }
                }
            }

            is Action.Back -> {
                // Back emits only the navigation effect and sends no tracking.
                emitEffect(Effect.NavigateBack())
            }

            is Action.ButtonClicked -> {
                // Handle link-only buttons
                if (!action.data.link.isNullOrEmpty()) {
                    // A button with a non-empty link only opens the URL. It skips the account
                    // check, click tracking and billing entirely.
                    emitEffect(Effect.OpenUrl(action.data.link))
                    return
                }

                viewModelScope.launch {
                    // A blank account id from the launch request ends the flow with NavigateBack,
                    // before any tracking or billing happens.
                    val obfuscatedAccountId = params.iapLaunchRequest.obfuscatedAccountId
                    if (obfuscatedAccountId.isBlank()) {
                        emitEffect(Effect.NavigateBack())
                        return@launch
                    }

                    // This snapshot is taken once and reused for both the click event and the
                    // billing-error tracking below.
                    val trackingState = currentTrackingState()

                    // Track purchase click depending on page type (only if current tracking state is not placeholder data)
                    val productId = action.data.productId
                    val offerId = action.data.id
                    val uiVariant = action.data.uiVariant
                    val period = action.data.pricingPeriod
                    premiumAnalytics.apply {
                        // Click tracking is skipped when no content is shown (null) or when the
                        // state reports placeholder data. Billing still proceeds in both cases.
                        if (trackingState != null && !trackingState.isPlaceHolderData) {
                            when (trackingState) {
                                is MultiLandingPageUi -> {
                                    // For MultiLandingPage, totalPageCount is the number of
                                    // product cards and selectedPage is the current pager index.
                                    // For example, with 3 products while viewing index 1, the
                                    // event carries totalPageCount 3 and selectedPage 1. A missing
                                    // campaign id becomes -1L, and a missing campaign name becomes
                                    // an empty string.
                                    val selectedPage = trackingState.selectedPage
                                    val componentName = contentName(trackingState, offerId)
                                    val trackingInfo = trackingState.trackingInfo
                                    val campaign = trackingInfo?.campaign
                                    val totalPages = trackingState.productDataList.size
                                    val campaignId = trackingState.debugInfo?.campaignId ?: -1L
                                    val mediaCode = trackingState.mediaCode
                                    val extendedInfo = extendedTrackingInfo(trackingState)
                                    val extended = extendedInfo.copy(uiVariant = uiVariant)
                                    val componentPath = componentPath(period)
                                    // Track normal purchase click
                                    tracker.track(
                                        section = IapTrackingSections.PurchaseClickMultiLandingPage(contentName = componentName ?: ""),
                                        action = PremiumAnalyticsImpl.getLabel(extended),
                                        trackingInfos =
                                            listOf(
                                                PremiumTracking2Info.PremiumEvent.MultiLandingPage(
                                                    variant = null,
                                                    campaign = campaignId,
                                                    campaignName = campaign ?: "",
                                                    mediaCode = mediaCode,
                                                    productId = offerId.toString(),
                                                    isOffer = uiVariant,
                                                    productCode = productId,
                                                    totalPageCount = totalPages,
                                                    selectedPage = selectedPage,
                                                ),
                                                PremiumTracking2Info.UserInteractionInfo(
                                                    element = componentPath,
                                                    event = "tap",
                                                    timesTriggered = 1,
                                                ),
                                            ),
                                    )
                                }
                                is OnePagerUi -> {
                                    // For OnePager, selectedPage is fixed at 1 and totalPageCount
                                    // counts the cards in the selected tab. For example, a tab
                                    // with 4 cards gives totalPageCount 4.
                                    val selectedPage = 1 // no component selection for OnePager
                                    val componentName = contentName(trackingState, offerId)
                                    val trackingInfo = trackingState.trackingInfo
                                    val campaign = trackingInfo?.campaign
                                    // This needs selectedToggle to be a valid index into toggles.
                                    // The tab index is stored without a range check.
                                    val totalPages = trackingState.toggles[trackingState.selectedToggle].cards.size
                                    val campaignId = trackingState.debugInfo?.campaignId ?: -1L
                                    val mediaCode = trackingState.mediaCode
                                    val extendedInfo = extendedTrackingInfo(trackingState)
                                    val extended = extendedInfo.copy(uiVariant = uiVariant)
                                    val componentPath = componentPath(period) // Track normal purchase click
                                    tracker.track(
                                        section = IapTrackingSections.PurchaseClickOnePager(contentName = componentName ?: ""),
                                        action = PremiumAnalyticsImpl.getLabel(extended),
                                        trackingInfos =
                                            listOf(
                                                PremiumTracking2Info.PremiumEvent.OnePager(
                                                    variant = null,
                                                    campaign = campaignId,
                                                    campaignName = campaign ?: "",
                                                    mediaCode = mediaCode,
                                                    productId = offerId.toString(),
                                                    isOffer = uiVariant,
                                                    productCode = productId,
                                                    totalPageCount = totalPages,
                                                    selectedPage = selectedPage,
                                                ),
                                                PremiumTracking2Info.UserInteractionInfo(
                                                    element = componentPath,
                                                    event = "tap",
                                                    timesTriggered = 1,
                                                ),
                                            ),
                                    )
                                }
                            }
                        }
                    }

                    // Create billing flow
                    when (
                        val result = billingOrchestrator.createBillingFlow(action, obfuscatedAccountId, allOffers, params.iapLaunchRequest.accountUuid)
                    ) {
                        is BillingFlowCreationResult.Success -> {
                            // Success only emits LaunchBilling; the UI performs the actual launch.
                            // Its outcome comes back later through purchaseResults, which init
                            // collects.
                            emitEffect(
                                Effect.LaunchBilling(
                                    billingApi = result.billingApi,
                                    params = result.params,
                                    payload = result.payload,
                                ),
                            )
                        }

                        is BillingFlowCreationResult.Error -> {
                            Timber.e("Billing flow creation failed with code: ${result.code}")
                            // A message from the orchestrator takes priority. Without one, a known
                            // code maps to its name, so SERVICE_TIMEOUT gives "SERVICE_TIMEOUT",
                            // and any other code gives "Purchase failed (code: N)". NETWORK_ERROR
                            // is not in the list, so it falls to the generic text, which the
                            // snackbar branch below never shows.
                            val errorMessage = result.message ?: when (result.code) {
                                BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
                                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
                                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
                                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
                                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
                                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
                                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
                                BillingClient.BillingResponseCode.ERROR -> "ERROR"
                                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
                                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
                                else -> "Purchase failed (code: ${result.code})"
                            }
                            // Uses the snapshot taken before billing. With a null snapshot, the
                            // landing page view call still runs and the expose step does nothing.
                            premiumAnalytics.trackPurchaseError(trackingState, errorMessage)
                            handleTrackingAfterError(trackingState)
                            // A network error gets the dedicated snackbar. Every other code gets
                            // ShowError with the resolved message.
                            if (result.code == BillingClient.BillingResponseCode.NETWORK_ERROR) {
                                emitEffect(
                                    Effect.ShowNetworkErrorSnackbar,
                                )
                            } else {
                                emitEffect(
                                    Effect.ShowError(
                                        code = result.code,
                                        message = errorMessage,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
            is Action.OnePagerTabClicked -> {
                // Ignored unless a OnePager is shown. The index is stored as given, without a
                // bounds check.
                val newTabIndex = action.index
                val currentState = _uiState.value

                if (currentState is UiState.Content.OnePager) {
                    // Keeps the existing tabs and swaps only the selection. Because of this, the
                    // tracking state read next already reflects the new tab.
                    _uiState.update { UiState.Content.OnePager(currentState.tabs, newTabIndex) }

                    // Get current tracking state (already returns updated state)
                    val trackingState = currentTrackingState() as? OnePagerUi
                    // Null when the OnePager has no tabs, and then no tab tracking or expose is
                    // sent.
                    if (trackingState != null) {
                        // Tab click tracking with proper tab name
                        val selectedToggle = trackingState.toggles[trackingState.selectedToggle]
                        // The tab label becomes the interaction label. The first card's name
                        // becomes the content name, and it is an empty string when the tab has no
                        // cards or the name is null.
                        val selectedToggleName = selectedToggle.name
                        val productName = selectedToggle.cards.firstOrNull()?.name
                        val trackingInfo = trackingState.trackingInfo
                        val campaign = trackingInfo.campaign
                        val campaignId = trackingState.debugInfo.campaignId
                        val mediaCode = trackingState.mediaCode
                        val extendedTrackingInfo = extendedTrackingInfo(trackingState)
                        val tabName = selectedToggleName
                        val componentName = productName ?: ""
                        val totalPages = selectedToggle.cards.size
                        // The product fields are null because no offer is chosen on a tab click.
                        // selectedPage is 1 and totalPageCount is the card count of the new tab.
                        premiumAnalytics.tracker.track(
                            section = IapTrackingSections.TabClickOnePager(contentName = componentName),
                            action = PremiumAnalyticsImpl.getLabel(extendedTrackingInfo),
                            trackingInfos = listOf(
                                PremiumTracking2Info.PremiumEvent.OnePager(
                                    variant = null,
                                    campaign = campaignId,
                                    campaignName = campaign,
                                    mediaCode = mediaCode,
                                    productId = null,
                                    isOffer = null,
                                    productCode = null,
                                    totalPageCount = totalPages,
                                    selectedPage = 1,
                                ),
                                PremiumTracking2Info.UserInteractionInfo("tab-button", "tap", 1, label = tabName),
                            ),
                        )

                        // Auto-trigger landing page view after tab click
                        premiumAnalytics.trackCurrentLandingPageView(trackingState)

                        // Force tracking via effect when tab changes so UI can trigger tracking
                        emitEffect(Effect.ForceOnePagerExpose)
                    }
                }
            }
            is Action.OnePagerOfferButtonShown -> {
                // Sent when the UI shows an offer button. It is tracked only while a OnePager is
                // displayed.
                val offerData = action.data
                // Ensure we're in OnePager state
                val trackingState = currentTrackingState()

                if (trackingState is OnePagerUi) {
                    // Convert button data to UI offer via mapper
                    val uiOfferData = with(trackingStateMapper) { offerData.toUiOffer() }
                    val selectedToggle = trackingState.toggles[trackingState.selectedToggle]
                    val productName = selectedToggle.cards.firstOrNull()?.name
                    val trackingInfoOnePager = trackingState.trackingInfo
                    val campaign = trackingInfoOnePager.campaign
                    val variant = trackingInfoOnePager.variant
                    val campaignId = trackingState.debugInfo.campaignId
                    val mediaCode = trackingState.mediaCode
                    val extendedTrackingInfo = extendedTrackingInfo(trackingState)
                    val componentName = productName ?: ""
                    val totalPages = selectedToggle.cards.size
                    // Becomes an empty string when the offer has no pricing or period.
                    val componentPath = uiOfferData.pricing?.period?.let { componentPath(it) } ?: ""
                    // Unlike the click and tab events, this expose passes the variant from the
                    // tracking info. That is the placeholder value when the load returned no
                    // tracking info.
                    premiumAnalytics.tracker.track(
                        section = IapTrackingSections.ExposeOnePager(
                            contentName = componentName,
                        ),
                        action = PremiumAnalyticsImpl.getLabel(extendedTrackingInfo),
                        trackingInfos = listOf(
                            PremiumTracking2Info.PremiumEvent.OnePager(
                                variant = variant,
                                campaign = campaignId,
                                campaignName = campaign,
                                mediaCode = mediaCode,
                                productId = uiOfferData.offerId.toString(),
                                isOffer = uiOfferData.uiVariant,
                                productCode = uiOfferData.productId,
                                totalPageCount = totalPages,
                                selectedPage = 1,
                            ),
                            PremiumTracking2Info.UserInteractionInfo(componentPath, null, 5),
                        ),
                    )
                }
            }

            is Action.OnePagerDiscountShown -> {
                when (val trackingState = currentTrackingState()) {
                    is OnePagerUi -> {
                        extendedTrackingInfo(trackingState)
                    }
                    else -> Unit
                }
            }

            is Action.LinkClicked -> {
                // Opens the link without any tracking.
                emitEffect(Effect.OpenUrl(action.link))
            }

            is Action.MultiLandingPageChangedByUserScroll -> {
                // Ignored unless a MultiLandingPage is shown. The page index comes from the pager
                // as given.
                val newSelectedPage = action.selectedPage
                val state = _uiState.value

                if (state is UiState.Content.MultiLandingPage) {
                    // Keeps the product list and replaces only the selected page, so
                    // currentTrackingState below sees the new page.
                    val newState = UiState.Content.MultiLandingPage(state.products, newSelectedPage)
                    _uiState.update { newState }

                    // Get current tracking state (already return updated state)
                    val mappedCurrentState = currentTrackingState() as? MultiLandingPageUi

                    if (mappedCurrentState != null) {
                        // Swipe tracking
                        val product = mappedCurrentState.productDataList[mappedCurrentState.selectedPage]
                        val productName = product.name
                        val totalPages = mappedCurrentState.productDataList.size
                        val trackingInfo = mappedCurrentState.trackingInfo
                        val campaign = trackingInfo?.campaign
                        val campaignId = mappedCurrentState.debugInfo?.campaignId ?: -1L
                        val mediaCode = mappedCurrentState.mediaCode
                        val extendedTrackingInfo = extendedTrackingInfo(mappedCurrentState)
                        val componentName = productName ?: ""
                        // The swipe event carries only page and campaign data, not product id,
                        // offer flag or product code, and uses the element "multilandingpage" with
                        // the event "swipe".
                        premiumAnalytics.tracker.track(
                            section = IapTrackingSections.SwipeMultiLandingPage(
                                contentName = componentName,
                            ),
                            action = PremiumAnalyticsImpl.getLabel(extendedTrackingInfo),
                            trackingInfos = listOf(
                                PremiumTracking2Info.PremiumEvent.MultiLandingPage(
                                    variant = null,
                                    campaign = campaignId,
                                    campaignName = campaign ?: "",
                                    mediaCode = mediaCode,
                                    totalPageCount = totalPages,
                                    selectedPage = mappedCurrentState.selectedPage,
                                ),
                                PremiumTracking2Info.UserInteractionInfo(
                                    element = "multilandingpage",
                                    event = "swipe",
                                    timesTriggered = 1,
                                ),
                            ),
                        )

                        // Auto-trigger expose after swipe
                        premiumAnalytics.trackCurrentLandingPageView(mappedCurrentState)
                        // Each swipe re-sends both the landing page view and the expose for the
                        // newly selected page.
                        premiumAnalytics.trackMultiLandingPageExpose(mappedCurrentState)
                    }
                }
            }
        }
    }

    /**
     * Emits an effect to be collected by the UI layer.
     * Effects are one-time events that shouldn't be part of the state.
     */
    private fun emitEffect(effect: Effect) {
        // tryEmit never suspends. Its Boolean result is ignored, so an effect that finds the
        // one-slot buffer full is lost.
        _effect.tryEmit(effect)
    }

    /**
     * Maps the current ViewModel state to tracking UI state.
     * Converts raw data models to UI-friendly representations with all tracking info.
     */
    private fun currentTrackingState(): UiContentBase? =
        when (val state = uiState.value) {
            is UiState.Content -> {
                // A missing media code from the launch request becomes an empty string for every
                // tracking event.
                val mediaCode = params.iapLaunchRequest.mediaCode ?: ""

                when (state) {
                    is UiState.Content.MultiLandingPage -> {
                        // An empty product list returns null, which suppresses all tracking that
                        // depends on this state.
                        if (state.products.isEmpty()) return null
                        MultiLandingPageUi(
                            trackingInfo = trackingInfo,
                            debugInfo = debugInfo,
                            mediaCode = mediaCode,
                            productDataList = ArrayList(
                                state.products.map { productCard ->
                                    with(trackingStateMapper) { productCard.toLegacyProductCard() }
                                },
                            ),
                            selectedPage = state.selectedPage,
                        )
                    }

                    is UiState.Content.OnePager -> {
                        // The same applies with no tabs: null is returned and OnePager tracking is
                        // skipped.
                        if (state.tabs.isEmpty()) return null
                        // Unlike MultiLandingPageUi, which takes the nullable cached values
                        // directly, OnePagerUi always receives non-null info objects. That is why
                        // the OnePager branches in onAction read campaign and campaignId without
                        // null checks.
                        OnePagerUi(
                            // OnePager tracking needs non-null infos, so fall back to empty placeholders
                            trackingInfo = trackingInfo ?: TrackingInfo("", ""),
                            debugInfo = debugInfo ?: DebugInfo("", "", "", -1L, "", "", -1),
                            mediaCode = mediaCode,
                            toggles =
                                state.tabs.map { tab ->
                                    OnePagerToggle(
                                        name = tab.label,
                                        discountText = tab.discountText,
                                        cards =
                                            tab.cards.map { productCard ->
                                                with(trackingStateMapper) { productCard.toLegacyProductCard() }
                                            },
                                    )
                                },
                            selectedToggle = state.selectedTab,
                        )
                    }
                }
            }

            else -> null
        }

    /**
     * Handle tracking after error for placeholder-safe tracking.
     * Reuses the same logic as successful content loading.
     *
     * @param uiState Current UI state to track.
     */
    private fun handleTrackingAfterError(uiState: UiContentBase?) {
        // The view is tracked whatever the state, including null. The expose step differs by type:
        // MultiLandingPage is tracked here, while OnePager is handed to the UI through
        // ForceOnePagerExpose.
        premiumAnalytics.trackCurrentLandingPageView(uiState)
        when (uiState) {
            is MultiLandingPageUi -> premiumAnalytics.trackMultiLandingPageExpose(uiState)
            is OnePagerUi -> emitEffect(Effect.ForceOnePagerExpose)
            // With no content shown, nothing is exposed.
            null -> Unit
        }
    }
}
