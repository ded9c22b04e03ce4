/*
 * Dagger factory that produces AccountInfoActivityViewModelFactory objects. A caller obtains it
 * through create with four providers. Each call to get then pulls one value from every provider
 * and passes them to newInstance, which runs the constructor. The providers are read only inside
 * get and never at construction, so building this factory resolves no dependency.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Builds AccountInfoActivityViewModelFactory from four providers. Nothing is cached here, so
 * whether instances are shared depends on how the providers are scoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountInfoActivityViewModelFactory_Factory implements Factory<AccountInfoActivityViewModelFactory> {
  private final Provider<AccountDeletionUrlProvider> accountDeletionUrlProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<AccountAvatarRepository> accountAvatarRepositoryProvider;

  // Supplies the coroutine context that the constructor receives as its ioDispatcher argument.
  private final Provider<CoroutineContext> ioDispatcherProvider;

  public AccountInfoActivityViewModelFactory_Factory(
      Provider<AccountDeletionUrlProvider> accountDeletionUrlProvider,
      Provider<HostApi> hostApiProvider,
      Provider<AccountAvatarRepository> accountAvatarRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.accountDeletionUrlProvider = accountDeletionUrlProvider;
    this.hostApiProvider = hostApiProvider;
    this.accountAvatarRepositoryProvider = accountAvatarRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AccountInfoActivityViewModelFactory get() {
    // Providers are queried in constructor-parameter order: deletion URL provider, host API,
    // avatar repository, then I/O context. If one throws, the later ones are not asked and no
    // object is built.
    return newInstance(accountDeletionUrlProvider.get(), hostApiProvider.get(), accountAvatarRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  // Static alternative to the public constructor; it stores the providers without calling any of
  // them.
  public static AccountInfoActivityViewModelFactory_Factory create(
      Provider<AccountDeletionUrlProvider> accountDeletionUrlProvider,
      Provider<HostApi> hostApiProvider,
      Provider<AccountAvatarRepository> accountAvatarRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new AccountInfoActivityViewModelFactory_Factory(accountDeletionUrlProvider, hostApiProvider, accountAvatarRepositoryProvider, ioDispatcherProvider);
  }

  // Lets callers that already hold the four dependencies build the object without wrapping them
  // in providers.
  public static AccountInfoActivityViewModelFactory newInstance(
      AccountDeletionUrlProvider accountDeletionUrlProvider, HostApi hostApi,
      AccountAvatarRepository accountAvatarRepository, CoroutineContext ioDispatcher) {
    return new AccountInfoActivityViewModelFactory(accountDeletionUrlProvider, hostApi, accountAvatarRepository, ioDispatcher);
  }
}
