/*
 * Produces MailAdvertisementStatusCoordinatorFactory objects for Dagger from four dependencies:
 * the AccountManager, the status source factory, the status callback and a coroutine dispatcher.
 * create() keeps one provider per dependency. get() resolves all four in constructor order and
 * passes them to newInstance. The class metadata ties the binding to AdvertisementStatusScope, but
 * this factory keeps no instance of its own, so every get() constructs a new object.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.premium.advertisementstatus.AdvertisementStatusCallback;
import com.meltarix.portal.android.mail.premium.advertisementstatus.datasource.AdvertisementStatusSourceFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope name is recorded here only as metadata; nothing in this class reads it or caches by
 * it.
 */
@ScopeMetadata("com.meltarix.portal.android.mail.premium.advertisementstatus.di.AdvertisementStatusScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailAdvertisementStatusCoordinatorFactory_Factory implements Factory<MailAdvertisementStatusCoordinatorFactory> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AdvertisementStatusSourceFactory> advertisementStatusSourceFactoryProvider;

  private final Provider<AdvertisementStatusCallback> statusCallbackProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  // This constructor only assigns fields and touches no provider, so a dependency that fails to
  // build surfaces on get(), not on create().
  private MailAdvertisementStatusCoordinatorFactory_Factory(
      Provider<AccountManager> accountManagerProvider,
      Provider<AdvertisementStatusSourceFactory> advertisementStatusSourceFactoryProvider,
      Provider<AdvertisementStatusCallback> statusCallbackProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.advertisementStatusSourceFactoryProvider = advertisementStatusSourceFactoryProvider;
    this.statusCallbackProvider = statusCallbackProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public MailAdvertisementStatusCoordinatorFactory get() {
    // Arguments are evaluated left to right, so the providers are queried in the order account
    // manager, source factory, callback, dispatcher. If one throws, the later ones are not queried
    // and no coordinator factory is made.
    return newInstance(accountManagerProvider.get(), advertisementStatusSourceFactoryProvider.get(), statusCallbackProvider.get(), coroutineDispatcherProvider.get());
  }

  public static MailAdvertisementStatusCoordinatorFactory_Factory create(
      Provider<AccountManager> accountManagerProvider,
      Provider<AdvertisementStatusSourceFactory> advertisementStatusSourceFactoryProvider,
      Provider<AdvertisementStatusCallback> statusCallbackProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new MailAdvertisementStatusCoordinatorFactory_Factory(accountManagerProvider, advertisementStatusSourceFactoryProvider, statusCallbackProvider, coroutineDispatcherProvider);
  }

  public static MailAdvertisementStatusCoordinatorFactory newInstance(
      AccountManager accountManager,
      AdvertisementStatusSourceFactory advertisementStatusSourceFactory,
      AdvertisementStatusCallback statusCallback, CoroutineDispatcher coroutineDispatcher) {
    return new MailAdvertisementStatusCoordinatorFactory(accountManager, advertisementStatusSourceFactory, statusCallback, coroutineDispatcher);
  }
}
