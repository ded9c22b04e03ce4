/*
 * Builds the content of the in-app purchase screen as a ContentResult for each of the three launch
 * request kinds. load first reads a premium look-and-feel flag from remote config; a failed read
 * only turns it to false. It then sends the request to the loader for its source, and every loader
 * passes the flag and brand on to ProductCardMapper. Facade, fallback and raw JSON data go through
 * toUi, which builds either a multi-landing-page or a tabbed one-pager state, while Cocos products
 * from ProductsRepo always become a multi-landing page. Errors become ContentResult.Error at two
 * levels, and a failed facade load can fall back to the fallback JSON from the params.
 */
package com.meltarix.portal.android.inapppurchasenew.domain.content

import com.meltarix.portal.android.inapppurchase.LoadProductsFacadeUseCase
import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalyticsImpl
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeException
import com.meltarix.portal.android.inapppurchase.helper.formatPriceAndPeriod
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.android.inapppurchase.ui.model.FacadeData
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.inapppurchasenew.domain.mapping.ProductCardMapper
import com.meltarix.portal.android.inapppurchasenew.domain.mapping.pricingPeriodStringValue
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.OnePagerTab
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.UiState
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.ThemeConfig
import com.meltarix.portal.trackingcrashes.CrashManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import timber.log.Timber

/**
 * Holds no mutable state, so concurrent load calls do not share results; premiumAnalytics is a
 * plain constructor parameter and is not kept as a property.
 */
class ContentLoader(
    private val productsRepo: ProductsRepo,
    private val facadeUseCase: LoadProductsFacadeUseCase,
    private val productCardMapper: ProductCardMapper,
    private val crashManager: CrashManager,
    premiumAnalytics: PremiumAnalyticsImpl,
    private val remoteConfigsRepository: RemoteConfigsRepository,
) {

    suspend fun load(params: InAppPurchaseActivity.Params): ContentResult {
        // timeouts count as failures, any other cancellation is passed on
        val themeConfigResult = try {
            val accountUuid = params.iapLaunchRequest.accountUuid
            Result.success(
                remoteConfigsRepository.getUserConfig(accountUuid, ThemeConfig::class)
                    .isPremiumLookAndFeelEnabled
            )
        } catch (exception: TimeoutCancellationException) {
            // This catch must stay above the CancellationException one, because
            // TimeoutCancellationException is a subclass of it and would otherwise be rethrown.
            Result.failure(exception)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
        // A failed config read is logged and the screen loads without the premium look, so the
        // theme lookup never stops content loading except by a rethrown cancellation.
        val isPremiumFromRemoteConfigs = themeConfigResult.getOrElse { exception ->
            Timber.tag("ThemeConfig").w(exception, "Unable to read ThemeConfig")
            false
        }

        return try {
            // Each branch reaches the outer catch only with what it does not handle itself: raw
            // JSON errors, and errors from the facade fallback load, end up as
            // ContentError.Generic; that catch takes Exception, so Errors still propagate.
            when (val launchData = params.iapLaunchRequest) {
                is IapLaunchRequest.Cocos -> try {
                    // Every Throwable from the Cocos path is logged and mapped to ExceptionThrown,
                    // so nothing from it reaches the outer catch.
                    loadFromCocos(
                        launchData.entryPointId,
                        params.brandName,
                        isPremiumFromRemoteConfigs
                    )
                } catch (exception: Throwable) {
                    Timber.e(exception, "An error occurred while trying to update the IAP data from network")
                    ContentResult.Error(ContentError.ExceptionThrown)
                }

                is IapLaunchRequest.Facade -> try {
                    loadFromFacade(
                        launchData.accountUuid,
                        launchData.entryPointId,
                        params.brandName,
                        isPremiumFromRemoteConfigs
                    )
                } catch (exception: Throwable) {
                    // FacadeException is only logged, while any other failure is also sent to the
                    // crash manager; both then take the same fallback decision below.
                    when (exception) {
                        is FacadeException -> {
                            Timber.e(exception, "Failed to get content: ${exception.message}")
                            exception.trackErrLabel
                        }

                        else -> {
                            Timber.e(
                                exception,
                                "An error occurred while trying to update the IAP data from network"
                            )
                            // The 1.0f is passed as given for every unexpected facade failure.
                            crashManager.submitHandledCrash(
                                exception,
                                "General Error during getting data from facade service",
                                1.0f
                            )
                        }
                    }

                    // The fallback is tried only when the request allows it; if parsing the
                    // fallback JSON also throws, the outer catch returns ContentError.Generic.
                    if (!launchData.fallbackEnabled) {
                        ContentResult.Error(ContentError.ExceptionThrown)
                    } else {
                        loadFallback(params.fallbackJson, params.brandName, isPremiumFromRemoteConfigs)
                    }
                }

                is IapLaunchRequest.RawJson -> loadFromRawJson(
                    launchData.rawJson,
                    params.brandName,
                    isPremiumFromRemoteConfigs
                )
            }
        } catch (exception: Exception) {
            // any other failure is reported as a generic error
            ContentResult.Error(ContentError.Generic)
        }
    }

    /**
     * Converts parsed facade data into UI state; the brand and premium flag only reach the card
     * mapper.
     */
    private fun toUi(
        data: FacadeData,
        brand: String,
        isPremiumFromRemoteConfigs: Boolean
    ): UiState.Content = when (data) {
        is FacadeData.MultiLandingPageData ->
            UiState.Content.MultiLandingPage(
                products = data.productData.map {
                    productCardMapper.mapProductCard(it, brand, isPremiumFromRemoteConfigs)
                },
                selectedPage = data.preselected,
            )

        is FacadeData.OnePagerData -> {
            UiState.Content.OnePager(
                tabs = data.toggles.map { toggle ->
                    val cards = toggle.cards.map {
                        productCardMapper.mapProductCard(it, brand, isPremiumFromRemoteConfigs)
                    }
                    // we need these two for the tab title and the tab badge
                    // Find the price and period which can later be used for formatting
                    val firstPricing = toggle.cards.firstOrNull()?.offerList?.firstOrNull()?.pricing
                    // The safe-call chain yields null price and period when the toggle has no
                    // cards, or its first card has no offers, so formatPriceAndPeriod gets nulls
                    // in that case.
                    val firstPrice = firstPricing?.price
                    val firstPeriod = firstPricing?.pricingPeriodStringValue()
                        ?.resolve(productCardMapper.resources)
                    // A null toggle name becomes an empty label, but a null discountText stays
                    // null; cards are copied into an ArrayList for the tab.
                    OnePagerTab(
                        label = toggle.name.orEmpty()
                            .formatPriceAndPeriod(firstPrice, firstPeriod),
                        discountText = toggle.discountText
                            ?.formatPriceAndPeriod(firstPrice, firstPeriod),
                        cards = ArrayList(cards),
                    )
                },
                selectedTab = data.preselectedToggle,
            )
        }
    }

    /**
     * Same result shape as a facade load, with the title included; parse errors are not caught
     * here.
     */
    private suspend fun loadFromRawJson(
        rawJson: String,
        brand: String,
        isPremiumFromRemoteConfigs: Boolean
    ): ContentResult {
        val data = facadeUseCase.getContentFromRawJson(rawJson)
        return ContentResult.Success(
            ui = toUi(data, brand, isPremiumFromRemoteConfigs),
            trackingInfo = data.trackingInfo,
            debugInfo = data.debugInfo,
            title = data.title,
            allOffers = data.allOffers
        )
    }

    /**
     * Unlike the facade and raw JSON loaders, this result passes no title.
     */
    private suspend fun loadFallback(
        fallbackJson: String,
        brand: String,
        isPremiumFromRemoteConfigs: Boolean
    ): ContentResult {
        val data = facadeUseCase.getFallbackContent(fallbackJson)
        return ContentResult.Success(
            ui = toUi(data, brand, isPremiumFromRemoteConfigs),
            trackingInfo = data.trackingInfo,
            debugInfo = data.debugInfo,
            allOffers = data.allOffers
        )
    }

    /**
     * Builds the page from locally configured products, without facade data, so the result carries
     * only UI state and tracking info.
     */
    private suspend fun loadFromCocos(
        entryPointId: String,
        brand: String,
        isPremiumFromRemoteConfigs: Boolean
    ): ContentResult {
        // Tracking info is fetched before the empty check, so it is requested even when the load
        // ends in NoProducts.
        val trackingInfo = productsRepo.getTrackingInfoForEntryPoint(entryPointId)
        val configProducts = productsRepo.getProductsForEntryPoint(entryPointId)
        // An empty product list is an expected misconfiguration, returned as NoProducts rather
        // than thrown.
        if (configProducts.isEmpty()) {
            Timber.w("Loading products returned zero results, perhaps there's a misconfiguration?")
            return ContentResult.Error(ContentError.NoProducts)
        }

        val productCards =
            configProducts.map { productCardMapper.mapProductCard(it, brand, isPremiumFromRemoteConfigs) }
        // indexOfFirst returns -1 when no product is preselected, and the let turns that into 0;
        // flags [false, true, false] give 1, while all false give -1 and then 0.
        val preselectedIndex = configProducts.indexOfFirst { it.preselected }.let { if (it > 0) it else 0 }
        val data = UiState.Content.MultiLandingPage(
            products = productCards,
            selectedPage = preselectedIndex
        )

        return ContentResult.Success(
            ui = data,
            trackingInfo = trackingInfo,
        )
    }

    // facade loading from network
    private suspend fun loadFromFacade(
        accountUuid: String,
        entryPointId: String,
        brand: String,
        isPremiumFromRemoteConfigs: Boolean
    ): ContentResult.Success {
        // The use case takes the entry point first and the account second, the reverse of this
        // method's parameters; any failure propagates to load's facade catch.
        val data = facadeUseCase(entryPointId, accountUuid)
        return ContentResult.Success(
            ui = toUi(data, brand, isPremiumFromRemoteConfigs),
            trackingInfo = data.trackingInfo,
            debugInfo = data.debugInfo,
            title = data.title,
            allOffers = data.allOffers
        )
    }


}
