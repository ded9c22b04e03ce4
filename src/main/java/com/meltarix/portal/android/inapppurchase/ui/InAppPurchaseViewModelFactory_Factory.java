/*
 * Builds an InAppPurchaseViewModelFactory from nine dependencies: the products repository, the
 * configuration downloader, the product-loading use case, the billing API, the crash manager, two
 * coroutine contexts, analytics and the activity's Params. get() resolves every provider in
 * constructor order and passes the values to newInstance, which calls the constructor directly.
 * Unlike the module-backed factories, no null check is applied here.
 */
package com.meltarix.portal.android.inapppurchase.ui;

import com.meltarix.portal.android.inapppurchase.LoadProductsFacadeUseCase;
import com.meltarix.portal.android.inapppurchase.ProductsRepo;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalytics;
import com.meltarix.portal.android.inapppurchase.billing.BillingApi;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
public final class InAppPurchaseViewModelFactory_Factory implements Factory<InAppPurchaseViewModelFactory> {
  private final Provider<ProductsRepo> productsRepoProvider;

  private final Provider<IapConfigurationDownloader> iapConfigDownloaderProvider;

  private final Provider<LoadProductsFacadeUseCase> loadProductsFacadeUseCaseProvider;

  private final Provider<BillingApi> googleBillingClientProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Holds the CoroutineContext bound under the Dispatcher qualifier for IO work; the type system
   * alone would not catch it being swapped with the main one.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  /**
   * Holds the main-thread CoroutineContext; it must stay in the seventh constructor position,
   * after the IO context, because the two share a type.
   */
  private final Provider<CoroutineContext> mainDispatcherProvider;

  private final Provider<PremiumAnalytics> analyticsProvider;

  /**
   * Params is resolved again on every get(), so each new view-model factory receives the value the
   * provider holds at that moment.
   */
  private final Provider<InAppPurchaseActivity.Params> paramsProvider;

  public InAppPurchaseViewModelFactory_Factory(Provider<ProductsRepo> productsRepoProvider,
      Provider<IapConfigurationDownloader> iapConfigDownloaderProvider,
      Provider<LoadProductsFacadeUseCase> loadProductsFacadeUseCaseProvider,
      Provider<BillingApi> googleBillingClientProvider, Provider<CrashManager> crashManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider,
      Provider<CoroutineContext> mainDispatcherProvider,
      Provider<PremiumAnalytics> analyticsProvider,
      Provider<InAppPurchaseActivity.Params> paramsProvider) {
    this.productsRepoProvider = productsRepoProvider;
    this.iapConfigDownloaderProvider = iapConfigDownloaderProvider;
    this.loadProductsFacadeUseCaseProvider = loadProductsFacadeUseCaseProvider;
    this.googleBillingClientProvider = googleBillingClientProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public InAppPurchaseViewModelFactory get() {
    // All nine providers are called before construction, in this order; a failure in any one of
    // them means no factory is built.
    return newInstance(productsRepoProvider.get(), iapConfigDownloaderProvider.get(), loadProductsFacadeUseCaseProvider.get(), googleBillingClientProvider.get(), crashManagerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), analyticsProvider.get(), paramsProvider.get());
  }

  public static InAppPurchaseViewModelFactory_Factory create(
      Provider<ProductsRepo> productsRepoProvider,
      Provider<IapConfigurationDownloader> iapConfigDownloaderProvider,
      Provider<LoadProductsFacadeUseCase> loadProductsFacadeUseCaseProvider,
      Provider<BillingApi> googleBillingClientProvider, Provider<CrashManager> crashManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider,
      Provider<CoroutineContext> mainDispatcherProvider,
      Provider<PremiumAnalytics> analyticsProvider,
      Provider<InAppPurchaseActivity.Params> paramsProvider) {
    return new InAppPurchaseViewModelFactory_Factory(productsRepoProvider, iapConfigDownloaderProvider, loadProductsFacadeUseCaseProvider, googleBillingClientProvider, crashManagerProvider, ioDispatcherProvider, mainDispatcherProvider, analyticsProvider, paramsProvider);
  }

  /**
   * Callers that already hold resolved dependencies can build the factory directly with this
   * method; the arguments must follow the constructor order, with the IO context before the main
   * context.
   */
  public static InAppPurchaseViewModelFactory newInstance(ProductsRepo productsRepo,
      IapConfigurationDownloader iapConfigDownloader,
      LoadProductsFacadeUseCase loadProductsFacadeUseCase, BillingApi googleBillingClient,
      CrashManager crashManager, CoroutineContext ioDispatcher, CoroutineContext mainDispatcher,
      PremiumAnalytics analytics, InAppPurchaseActivity.Params params) {
    return new InAppPurchaseViewModelFactory(productsRepo, iapConfigDownloader, loadProductsFacadeUseCase, googleBillingClient, crashManager, ioDispatcher, mainDispatcher, analytics, params);
  }
}
