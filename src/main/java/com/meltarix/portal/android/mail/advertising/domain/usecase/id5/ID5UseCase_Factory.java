/*
 * Builds an ID5UseCase on demand for Dagger by pulling one value from each injected provider or
 * module factory and passing them, in constructor order, to the use case. The constructor only
 * stores its eight arguments, and nothing is resolved until get() runs. Every call to get() asks
 * each source again, so whether that yields shared or fresh objects is decided by those sources.
 */
package com.meltarix.portal.android.mail.advertising.domain.usecase.id5;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.advertising.data.network.id5.ID5ApiService_Factory;
import com.meltarix.portal.android.mail.advertising.data.preferences.ID5Cache_Factory;
import com.meltarix.portal.android.mail.advertising.di.AdvertisingInjectionModule_MainDispatcherFactory;
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class ID5UseCase_Factory implements Factory<ID5UseCase> {
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final AdvertisingInjectionModule_MainDispatcherFactory mainDispatcherProvider;

  public final ID5Cache_Factory id5CacheProvider;

  public final ID5ApiService_Factory id5ApiServiceProvider;

  public final Provider<AdDependencyProvider> adDependencyProvider;

  public final Provider<Context> contextProvider;

  public ID5UseCase_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      AdvertisingInjectionModule_MainDispatcherFactory mainDispatcherProvider,
      ID5Cache_Factory id5CacheProvider, ID5ApiService_Factory id5ApiServiceProvider,
      Provider<AdDependencyProvider> adDependencyProvider, Provider<Context> contextProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.id5CacheProvider = id5CacheProvider;
    this.id5ApiServiceProvider = id5ApiServiceProvider;
    this.adDependencyProvider = adDependencyProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ID5UseCase get() {
    // Values are pulled in the same order as the ID5UseCase parameters. ioDispatcher and
    // mainDispatcher share the type CoroutineDispatcher, so swapping them would still compile.
    AccountManager accountManager = accountManagerProvider.get();
    RemoteConfigsRepository remoteConfigsRepository = remoteConfigsRepositoryProvider.get();
    CoroutineDispatcher ioDispatcher = ioDispatcherProvider.get();
    // Main dispatcher is taken straight from the coroutines main dispatcher loader
    CoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
    // Throws a NullPointerException when the loader holds null, so the use case is never built
    // with a null main dispatcher.
    Preconditions.checkNotNullFromProvides(mainDispatcher);
    // The two concrete factories for the cache and the API service are called through their own
    // get(), just like the Provider fields.
    return new ID5UseCase(accountManager, remoteConfigsRepository, ioDispatcher, mainDispatcher, id5CacheProvider.get(), id5ApiServiceProvider.get(), adDependencyProvider.get(), contextProvider.get());
  }
}
