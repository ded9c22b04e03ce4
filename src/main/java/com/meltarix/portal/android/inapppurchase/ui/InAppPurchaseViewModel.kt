/*
 * Runs an in-app subscription purchase screen by holding one immutable State in a StateFlow that
 * the UI observes, and changing it only in response to actions passed to sendAction. Initial load
 * checks the account id, starts collecting billing purchase results, and then loads product
 * content. Depending on the Source in state, that content comes either from a local repository
 * plus a configuration download, or from a facade use case. A purchase click queries product
 * details on the IO dispatcher and hands the built billing flow parameters to the UI as a
 * navigation event. Navigation events and error codes stay set until the UI sends Navigated or
 * ErrorConsumed. Every analytics call reads campaign, variant and landing-page data from the
 * current state, so tracking done after an update sees the new values.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.meltarix.portal.android.inapppurchase.LoadProductsFacadeUseCase
import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalytics
import com.meltarix.portal.android.inapppurchase.billing.BillingApi
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeException
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.Label
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrorTypeLabel
import com.meltarix.portal.android.inapppurchase.ui.model.FacadeData
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Both dispatchers arrive as plain CoroutineContext values, and every launch and withContext below
 * uses them rather than a fixed dispatcher, so work runs wherever the caller points it.
 */
class InAppPurchaseViewModel(
    private val productsRepo: ProductsRepo,
    private val iapConfigDownloader: IapConfigurationDownloader,
    private val crashManager: CrashManager,
    private val loadProductsFacadeUseCase: LoadProductsFacadeUseCase,
    private val mainDispatcher: CoroutineContext,
    private val ioDispatcher: CoroutineContext,
    private val billingClient: BillingApi,
    private val analytics: PremiumAnalytics,
    state: State
) : ViewModel() {

    /**
     * Every change goes through update, which retries its lambda against the latest value, so
     * concurrent writes from the IO and main coroutines do not overwrite each other.
     */
    private val _state = MutableStateFlow(state)
    internal val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Navigation actions only set navigationEvent, and it keeps that value until Action.Navigated
     * resets it to None, so the UI must acknowledge each event it handles.
     */
    fun sendAction(action: Action) {
        when (action) {
            is Action.PurchaseClicked -> {
                onPurchaseClicked(action.productId, action.uiVariant)
            }
            is Action.InitialLoad -> {
                // Each InitialLoad goes through fetchProducts and therefore launches another
                // purchase-result collector in initBillingClient.
                fetchProducts()
            }

            is Action.RefreshProducts -> {
                // TODO find out if we always need to refresh or if there are valid use cases to
                //  not refresh
                refreshProducts(false)
            }

            is Action.ContractDownload -> {
                _state.update { it.copy(navigationEvent = NavigationEvent.OpenUrl(action.url)) }
            }

            is Action.Track -> track(action.trackAction)
            is Action.BackPressed -> {
                _state.update { it.copy(navigationEvent = NavigationEvent.NavigateBack) }
            }

            is Action.CloseActivity -> {
                _state.update { it.copy(navigationEvent = NavigationEvent.CloseActivity(action.result)) }
            }

            Action.OpenNetworkSettings -> {
                _state.update { it.copy(navigationEvent = NavigationEvent.NetworkSettings) }
            }

            Action.Navigated -> {
                _state.update { it.copy(navigationEvent = NavigationEvent.None) }
            }

            Action.ErrorConsumed -> {
                _state.update { it.copy(errorCode = null) }
            }

            is Action.MultiLandingPageChanged -> {
                // The change is dropped without tracking when no content is loaded yet or the
                // content reports itself as placeholder data.
                val uiContent = state.value.uiContent
                if (uiContent == null || uiContent.isPlaceHolderData()) {
                    return
                }
                // Only MultiLandingPageUi has a selected page, so any other content type makes
                // this action a no-op.
                val data = state.value.uiContent as? MultiLandingPageUi ?: return
                _state.update { it.copy(uiContent = data.copy(selectedPage = action.selectedPage)) }
                // Tracking runs after the update so createExtendedTrackingInfo reads the newly
                // selected page.
                track(TrackAction.VIEW_LANDING_PAGE)
            }

            Action.OnePagerDiscountShown -> {
                track(TrackAction.EVENT_DISCOUNT_SHOWN)
            }

            is Action.OnePagerTabChanged -> {
                // data is the content before the change; it is still valid for the label lookup
                // because copy leaves toggles unchanged.
                val data = _state.value.uiContent as? OnePagerUi ?: return
                _state.update {
                    it.copy(
                        uiContent = data.copy(selection = action.selection)
                    )
                }
                // action.selection must be a valid index into toggles; this lookup happens after
                // the state has already been updated.
                val tabLabel = data.toggles[action.selection].name
                trackOnePagerTabChanged(action.selection, tabLabel)
            }
        }
    }

    private fun fetchProducts() {
        val accountId = state.value.obfuscatedAccountId
        // Without an account id no products are loaded and the screen navigates back.
        if (accountId.isEmpty()) {
            _state.update { it.copy(navigationEvent = NavigationEvent.NavigateBack) }
            return
        }

        // The purchase-result collector is registered before any content loads.
        initBillingClient()
        refreshProducts(true)
    }

    private fun refreshProducts(activityStart: Boolean) {
        // if Facade is source only refresh on activity start
        if (!activityStart && state.value.source is Source.Facade) return
        viewModelScope.launch {
            // The source is read inside the coroutine, so it is whatever state holds when the
            // coroutine starts.
            when (val source = state.value.source) {
                is Source.Cocos -> loadProducts(state.value.entryPointId, activityStart)
                is Source.Facade -> {
                    loadProductsFromIAPS(source.accountUuid, state.value.entryPointId)
                }
            }
        }
    }

    /**
     * With refreshData true, the repository's current products are shown with the init flag set
     * while the configuration downloads, and then they are read again and shown as final content.
     */
    private suspend fun loadProducts(entryPointId: String, refreshData: Boolean) {
        try {
            withContext(ioDispatcher) {
                val trackingInfo = productsRepo.getTrackingInfoForEntryPoint(entryPointId)
                // Tracking info is stored first so that any event tracked during loading already
                // carries campaign and variant.
                _state.update { it.copy(trackingInfo = trackingInfo) }
                if (refreshData) {
                    // The first argument true marks the content as still loading.
                    _state.update { it.copy(uiContent = MultiLandingPageUi(true, productsRepo.getProductsForEntryPoint(entryPointId))) }
                    iapConfigDownloader.download()
                }
                val data = productsRepo.getProductsForEntryPoint(entryPointId)
                // For example, three cards with the third marked preselected show page 2, while an
                // empty list closes the screen with ERROR_NO_PRODUCTS.
                if (data.isNotEmpty()) { // only update when data is not an empty list
                    _state.update {
                        it.copy(
                            uiContent = MultiLandingPageUi(
                                initLoad = false,
                                data,
                                findPreselected(data)
                            )
                        )
                    }
                } else {
                    Timber.w("Loading products returned zero results, perhaps there's a misconfiguration?")
                    _state.update { it.copy(navigationEvent = NavigationEvent.CloseActivity(InAppPurchaseActivityResult.ERROR_NO_PRODUCTS)) }
                }
            }
        } catch (e: Exception) {
            // Any exception from the repository or the download closes the screen with
            // ERROR_EXCEPTION_THROWN instead of showing partial content.
            Timber.e(e, "An error occurred while trying to update the IAP data from network")
            _state.update { it.copy(navigationEvent = NavigationEvent.CloseActivity(InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN)) }
        }
    }

    /**
     * The built tracking info replaces whatever was stored before.
     */
    private fun initTracking(trackingBuilder: TrackingInfo.Builder) {
        _state.update { it.copy(trackingInfo = trackingBuilder.build()) }
    }

    private suspend fun loadProductsFromIAPS(obfuscatedId: String, entryPointId: String) {
        try {
            _state.update { it.copy(uiContent = MultiLandingPageUi(true, listOf(placeHolderProduct))) }
            val loadProductsFacadeResult = withContext(ioDispatcher) {
                loadProductsFacadeUseCase.invoke(entryPointId, obfuscatedId)
            }
            // Tracking info is set before the content so the display tracking below reads the new
            // campaign and variant.
            initTracking(loadProductsFacadeResult.trackingBuilder)
            when (loadProductsFacadeResult) {
                is FacadeData.MultiLandingPageData -> {
                    // Inside apply, this is the new content; the update runs first, so
                    // trackMultiLandingPage finds this content in state.value.
                    MultiLandingPageUi(false, loadProductsFacadeResult.productData, loadProductsFacadeResult.preselected, loadProductsFacadeResult.debugInfo).apply {
                        _state.update { it.copy(uiContent = this) }
                        trackMultiLandingPage(productDataList.size)
                    }
                }

                is FacadeData.OnePagerData -> _state.update {
                    it.copy(
                        uiContent = OnePagerUi(
                            initialLoad = false,
                            toggles = loadProductsFacadeResult.toggles,
                            selection = loadProductsFacadeResult.preselectedToggle
                        )
                    )
                }
            }
        } catch (e: FacadeException) {
            Timber.e(e, "Failed to get content: ${e.message}")
            trackFacadeError(Label.FacadeError(e.trackErrLabel))
            // A FacadeException keeps the screen open and sets error code 100, which stays until
            // ErrorConsumed clears it.
            _state.update { it.copy(errorCode = 100) }
        } catch (e: Exception) {
            Timber.e(e, "An error occurred while trying to update the IAP data from network")
            trackFacadeError(Label.FacadeError(ErrorTypeLabel.GENERAL_ERROR))
            // Other exceptions are reported as handled crashes and then close the screen.
            crashManager.submitHandledCrash(e, "General Error during getting data from facade service")

            _state.update { it.copy(navigationEvent = NavigationEvent.CloseActivity(InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN)) }
        }
    }

    private fun initBillingClient() {
        // register purchase result callback
        viewModelScope.launch(ioDispatcher) {
            // collect suspends for as long as the flow stays active, so this coroutine lives until
            // viewModelScope is cancelled.
            billingClient.purchaseResultFlow.collect { purchaseEvent: BillingApi.PurchaseResult ->
                val (billingResult) = purchaseEvent
                when (billingResult.responseCode) {
                    // OK closes the screen with PURCHASE_SUCCESS; every other outcome keeps it
                    // open and tracks a return to the landing page.
                    BillingClient.BillingResponseCode.OK -> { // all done!
                        track(TrackAction.EVENT_PURCHASE_SUCCESS)
                        _state.update { it.copy(navigationEvent = NavigationEvent.CloseActivity(InAppPurchaseActivityResult.PURCHASE_SUCCESS)) }
                    }

                    // A user cancel sets no error code, so the UI shows nothing beyond the landing
                    // page.
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        track(TrackAction.EVENT_PURCHASE_CANCELED_BY_USER)
                        track(TrackAction.VIEW_LANDING_PAGE)
                    }

                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        track(TrackAction.EVENT_PURCHASE_FAILED, getReadableError(billingResult))
                        track(TrackAction.VIEW_LANDING_PAGE)
                        // The raw billing response code becomes the error code, the same as in the
                        // else branch, which also logs it.
                        _state.update { it.copy(errorCode = billingResult.responseCode) }
                    }

                    else -> {
                        Timber.e(
                            "failed purchasing errorCode: %s message: %s",
                            billingResult.responseCode,
                            billingResult.debugMessage
                        )
                        track(TrackAction.EVENT_PURCHASE_FAILED, getReadableError(billingResult))
                        track(TrackAction.VIEW_LANDING_PAGE)
                        _state.update { it.copy(errorCode = billingResult.responseCode) }
                    }
                }
            }
        }
    }

    private fun onPurchaseClicked(productId: String, uiVariant: String) {
        // Click tracking and the state update run on mainDispatcher, and only the product query
        // moves to ioDispatcher.
        viewModelScope.launch(mainDispatcher) {
            trackPurchaseClick(uiVariant)
            // get the product info for the id
            Timber.i("Starting purchase flow for product: $productId")
            val productDetailsList = withContext(ioDispatcher) {
                // The query always asks for the product id as a subscription type.
                val productList = listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()

                @Suppress("DEPRECATION")
                val result = billingClient.queryProductDetails(params)
                // productDetailsList may be null or empty; both lead to the failure branch below.
                result.productDetailsList
            }

            val productDetails: ProductDetails? =
                productDetailsList?.firstOrNull()

            if (productDetails == null) {
                Timber.e("ProductDetails is null, purchase is not possible!")
                track(TrackAction.EVENT_PURCHASE_FAILED, "ProductDetails is null, purchase is not possible!")
                // Missing details close the screen with ERROR_NO_PRODUCTS, the same result as an
                // empty product list while loading.
                _state.update { it.copy(navigationEvent = NavigationEvent.CloseActivity(InAppPurchaseActivityResult.ERROR_NO_PRODUCTS)) }
            } else {
                // For subscriptions the first offer's token is used; other product types get no
                // token, and setOfferToken is skipped.
                val offerToken = productDetails.run {
                    if (productType == BillingClient.ProductType.SUBS) {
                        subscriptionOfferDetails!![0].offerToken
                    } else {
                        null
                    }
                }

                val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)

                if (offerToken != null) {
                    productDetailsParamsBuilder.setOfferToken(offerToken)
                }

                val productDetailParamsList =
                    listOf(productDetailsParamsBuilder.build())

                // The account id from state goes into the flow params, so it is the one
                // fetchProducts checked as non-empty.
                val desiredFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailParamsList)
                    .setObfuscatedAccountId(state.value.obfuscatedAccountId)
                    .build()

                // The flow is not launched here; the UI receives billingClient and the params in
                // the event and performs the launch.
                _state.update {
                    it.copy(
                        navigationEvent = NavigationEvent.LaunchBillingFlow(
                            billingClient = billingClient,
                            flowParams = desiredFlowParams
                        )
                    )
                }
            }
        }
    }

    /**
     * indexOfFirst gives -1 when no card is preselected, and takeIf maps that to 0; for example, a
     * preselected third card gives 2, and none gives 0.
     */
    private fun findPreselected(data: List<UiProductCard>): Int {
        return data.indexOfFirst { it.preselected }
            .takeIf { it > 0 } ?: 0
    }

    private fun trackOnePagerTabChanged(selection: Int, tabLabel: String?) {
        // For example, selection 1 with label "Yearly Plan" gives "tab1:yearly_plan", and a null
        // label gives "tab1:null".
        val preparedLabel = tabLabel?.lowercase()?.replace(' ', '_')
        val tabPosition = "tab$selection:$preparedLabel"
        track(TrackAction.EVENT_TOGGLE_CLICK, null, tabPosition)
    }

    /**
     * All events except facade errors, purchase clicks and landing-page displays build their
     * extended info here from the current state.
     */
    private fun track(trackAction: TrackAction, error: String? = null, contentPosition: String? = null) {
        analytics.trackAction(trackAction, createExtendedTrackingInfo(error = error, contentPosition = contentPosition))
    }

    private fun trackPurchaseClick(uiVariant: String) {
        analytics.trackAction(TrackAction.ACTION_PURCHASE, createExtendedTrackingInfo(uiVariant = uiVariant))
    }

    /**
     * Blank campaign or variant become null, and the card count and selected page are null unless
     * the content is MultiLandingPageUi.
     */
    private fun createExtendedTrackingInfo(uiVariant: String? = null, error: String? = null, contentPosition: String? = null): ExtendedTrackingInfo {
        val uiContent = state.value.uiContent

        return ExtendedTrackingInfo(
            campaign = state.value.trackingInfo?.campaign?.takeIf { it.isNotEmpty() },
            variant = state.value.trackingInfo?.variant?.takeIf { it.isNotEmpty() },
            multiLandingCardCount = (uiContent as? MultiLandingPageUi)?.productDataList?.size,
            selectedPage = (uiContent as? MultiLandingPageUi)?.selectedPage,
            contentPosition = contentPosition,
            uiVariant = uiVariant,
            error = error
        )
    }

    private fun trackFacadeError(label: Label) {
        // Facade errors send only the label's string form, without the extended tracking info.
        analytics.trackAction(TrackAction.EVENT_FACADE_ERROR, label.toString())
    }

    /**
     * Known codes map to their constant names for analytics, and any code not listed falls back to
     * its number as text.
     */
    private fun getReadableError(billingResult: BillingResult): String {
        return when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
            BillingClient.BillingResponseCode.OK -> "OK"
            BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            BillingClient.BillingResponseCode.ERROR -> "ERROR"
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            else -> billingResult.responseCode.toString()
        }
    }

    private fun trackMultiLandingPage(cardsAvailable: Int) {
        // Zero cards sends nothing, one card sends a single-page event, and two or more send a
        // multi-page event.
        if (cardsAvailable <= 0) return

        when (cardsAvailable) {
            1 -> trackSingleLandingPage(state.value)
            else -> trackMultiLandingPage(state.value)
        }
    }

    private fun trackMultiLandingPage(currentState: State) {
        val uiData = currentState.uiContent as? MultiLandingPageUi ?: return
        // The selected card's name is sent as uxVersion, so selectedPage must index into
        // productDataList.
        val trackingData = uiData.productDataList[uiData.selectedPage]
        // A missing or blank campaign or variant is sent as an empty string here, unlike the null
        // used in createExtendedTrackingInfo.
        val promotionId = currentState.trackingInfo?.campaign?.takeIf { it.isNotEmpty() } ?: ""
        val variantId = currentState.trackingInfo?.variant?.takeIf { it.isNotEmpty() } ?: ""
        val multiLandingCardCount = uiData.productDataList.size
        val selectedPage = uiData.selectedPage
        // Without debug info or a campaign id, no display event is sent.
        val debugInfo = (currentState.uiContent as MultiLandingPageUi).debugInfo?.campaignId ?: return

        analytics.trackMultiLandingPageDisplayed(
            uxVersion = trackingData.name,
            extendedTrackingInfo = createExtendedTrackingInfo(),
            action = "load",
            variantId = variantId,
            campaignId = debugInfo.toString(),
            promotionId = promotionId,
            multiLandingCardCount = multiLandingCardCount,
            selectedPage = selectedPage
        )
    }

    private fun trackSingleLandingPage(currentState: State) {
        val uiData = currentState.uiContent as? MultiLandingPageUi ?: return
        val trackingData = uiData.productDataList[uiData.selectedPage]
        val promotionId = currentState.trackingInfo?.campaign?.takeIf { it.isNotEmpty() } ?: ""
        val variantId = currentState.trackingInfo?.variant?.takeIf { it.isNotEmpty() } ?: ""
        // The same campaign-id rule as the multi-page event applies: without it, nothing is
        // tracked.
        val debugInfo = (currentState.uiContent as MultiLandingPageUi).debugInfo?.campaignId ?: return

        analytics.trackSingleLandingPageDisplayed(
            uxVersion = trackingData.name,
            extendedTrackingInfo = createExtendedTrackingInfo(),
            action = "load",
            variantId = variantId,
            campaignId = debugInfo.toString(),
            promotionId = promotionId
        )
    }
}
