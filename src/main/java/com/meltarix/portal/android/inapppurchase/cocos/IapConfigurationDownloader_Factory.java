/*
 * Dagger factory that builds an IapConfigurationDownloader from six dependencies: request
 * executors, the products database, the Play Store data fetcher, a config validator, an IO
 * coroutine dispatcher and the crash manager. The component hands it one Provider per dependency
 * through create(). Each get() then resolves all six providers and passes the results to
 * newInstance(), which calls the constructor in the same argument order. The class holds no state
 * beyond those providers.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IAPScope name is recorded only as metadata; get() itself never caches, so any
 * single-instance behaviour inside the scope has to come from the component that holds this
 * factory.
 */
@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata
@DaggerGenerated
public final class IapConfigurationDownloader_Factory implements Factory<IapConfigurationDownloader> {
  private final Provider<CocosRequestExecutors> requestExecutorsProvider;

  private final Provider<ProductsDatabase> databaseProvider;

  private final Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider;

  private final Provider<ConfigValidator> configValidatorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public IapConfigurationDownloader_Factory(
      Provider<CocosRequestExecutors> requestExecutorsProvider,
      Provider<ProductsDatabase> databaseProvider,
      Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider,
      Provider<ConfigValidator> configValidatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.requestExecutorsProvider = requestExecutorsProvider;
    this.databaseProvider = databaseProvider;
    this.playStoreDataFetcherProvider = playStoreDataFetcherProvider;
    this.configValidatorProvider = configValidatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public IapConfigurationDownloader get() {
    // Every call asks each provider anew, in constructor order. Whether two calls share a database
    // or dispatcher depends entirely on how those providers are scoped, not on this factory.
    return newInstance(requestExecutorsProvider.get(), databaseProvider.get(), playStoreDataFetcherProvider.get(), configValidatorProvider.get(), ioDispatcherProvider.get(), crashManagerProvider.get());
  }

  /**
   * Static entry point used by components; it only stores the providers and resolves none of them,
   * so creating the factory never triggers the dependency graph.
   */
  public static IapConfigurationDownloader_Factory create(
      Provider<CocosRequestExecutors> requestExecutorsProvider,
      Provider<ProductsDatabase> databaseProvider,
      Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider,
      Provider<ConfigValidator> configValidatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new IapConfigurationDownloader_Factory(requestExecutorsProvider, databaseProvider, playStoreDataFetcherProvider, configValidatorProvider, ioDispatcherProvider, crashManagerProvider);
  }

  /**
   * Also usable without providers, for example to build a downloader by hand in a test; the
   * argument order must stay in step with the IapConfigurationDownloader constructor.
   */
  public static IapConfigurationDownloader newInstance(CocosRequestExecutors requestExecutors,
      ProductsDatabase database, PlayStoreDataFetcher playStoreDataFetcher,
      ConfigValidator configValidator, CoroutineDispatcher ioDispatcher,
      CrashManager crashManager) {
    return new IapConfigurationDownloader(requestExecutors, database, playStoreDataFetcher, configValidator, ioDispatcher, crashManager);
  }
}
