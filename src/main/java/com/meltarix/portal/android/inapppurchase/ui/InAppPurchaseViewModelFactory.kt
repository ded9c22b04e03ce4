/*
 * Creates InAppPurchaseViewModel instances for the Android ViewModelProvider from injected
 * repositories, billing, analytics, crash reporting and two coroutine contexts. The launch
 * parameters are read once, when the factory is constructed, into a State value. create then hands
 * that same State, plus every dependency, to each new view model. Nothing is built lazily, so all
 * constructor arguments must be ready when the factory is made.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.inapppurchase.LoadProductsFacadeUseCase
import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalytics
import com.meltarix.portal.android.inapppurchase.billing.BillingApi
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import kotlin.coroutines.CoroutineContext

@Suppress("LongParameterList")
class InAppPurchaseViewModelFactory(
    private val productsRepo: ProductsRepo,
    private val iapConfigDownloader: IapConfigurationDownloader,
    private val loadProductsFacadeUseCase: LoadProductsFacadeUseCase,
    private val googleBillingClient: BillingApi,
    private val crashManager: CrashManager,
    @Dispatcher(UipDispatchers.IO) private val ioDispatcher: CoroutineContext,
    @Dispatcher(UipDispatchers.Main) private val mainDispatcher: CoroutineContext,
    private val analytics: PremiumAnalytics,
    params: InAppPurchaseActivity.Params,
) : ViewModelProvider.Factory {
    /**
     * Source depends on the launch request type: Facade carries its accountUuid and Cocos carries
     * none. The when is exhaustive, so a new request type must be mapped here.
     */
    private val state = State(
        brandName = params.iapLaunchRequest.brandName,
        displayName = params.iapLaunchRequest.displayName,
        source = when (val iapLaunchRequest = params.iapLaunchRequest) {
            is IapLaunchRequest.Facade -> Source.Facade(iapLaunchRequest.accountUuid)
            is IapLaunchRequest.Cocos -> Source.Cocos
        },
        productOriginInfo = params.iapLaunchRequest.entryPointId,
        obfuscatedId = params.iapLaunchRequest.obfuscatedAccountId,
        activeProductId = params.iapLaunchRequest.activeProductId,
    )

    /**
     * modelClass is never read, and the result is cast unchecked to T, so the factory fits only
     * requests for InAppPurchaseViewModel or a supertype.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = InAppPurchaseViewModel(
        productsRepo = productsRepo,
        iapConfigDownloader = iapConfigDownloader,
        crashManager = crashManager,
        loadProductsFacadeUseCase = loadProductsFacadeUseCase,
        ioDispatcher = ioDispatcher,
        mainDispatcher = mainDispatcher,
        googleBillingClient = googleBillingClient,
        analytics = analytics,
        state = state,
    ) as T
}
