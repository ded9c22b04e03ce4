/*
 * Dagger factory that assembles an IapConfigurationDownloaderImpl from the cocos request
 * executors, the products database, a Play Store data fetcher, a config validator and an I/O
 * coroutine context. The fetcher and validator come from concrete sibling factories that construct
 * new objects on each call. The executors and database come from whichever providers are injected.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher;
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher_Factory;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class IapConfigurationDownloaderImpl_Factory implements Factory {
  public final Provider<CocosRequestExecutors> requestExecutorsProvider;

  public final Provider<ProductsDatabase> databaseProvider;

  public final Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider;

  public final Provider<ConfigValidator> configValidatorProvider;

  /**
   * Holds the I/O coroutine context as an untyped InstanceFactory, so get() must cast it.
   */
  public final InstanceFactory ioDispatcherProvider;

  public IapConfigurationDownloaderImpl_Factory(
      Provider requestExecutorsProvider,
      Provider databaseProvider,
      PlayStoreDataFetcher_Factory playStoreDataFetcherProvider,
      ConfigValidator_Factory configValidatorProvider,
      InstanceFactory ioDispatcherProvider) {
    this.requestExecutorsProvider = requestExecutorsProvider;
    this.databaseProvider = databaseProvider;
    this.playStoreDataFetcherProvider = playStoreDataFetcherProvider;
    this.configValidatorProvider = configValidatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public final Object get() {
    // Arguments are pulled in constructor order, and only the dispatcher needs a cast, which
    // throws ClassCastException if the bound value is not a CoroutineContext.
    return new IapConfigurationDownloaderImpl(requestExecutorsProvider.get(), databaseProvider.get(), playStoreDataFetcherProvider.get(), configValidatorProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
  }
}
