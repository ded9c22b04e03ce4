package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds AccountInfoActivityViewModelFactory from three providers. Nothing is cached here, so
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
  private final Provider<Tracker> trackerProvider;

  private final Provider<AccountDeletionUrlProvider> accountDeletionUrlProvider;

  private final Provider<HostApi> hostApiProvider;

  public AccountInfoActivityViewModelFactory_Factory(Provider<Tracker> trackerProvider,
      Provider<AccountDeletionUrlProvider> accountDeletionUrlProvider,
      Provider<HostApi> hostApiProvider) {
    this.trackerProvider = trackerProvider;
    this.accountDeletionUrlProvider = accountDeletionUrlProvider;
    this.hostApiProvider = hostApiProvider;
  }

  // Every call asks each provider again, in constructor-argument order, and returns a new factory
  // object.
  @Override
  public AccountInfoActivityViewModelFactory get() {
    return newInstance(trackerProvider.get(), accountDeletionUrlProvider.get(), hostApiProvider.get());
  }

  public static AccountInfoActivityViewModelFactory_Factory create(
      Provider<Tracker> trackerProvider,
      Provider<AccountDeletionUrlProvider> accountDeletionUrlProvider,
      Provider<HostApi> hostApiProvider) {
    return new AccountInfoActivityViewModelFactory_Factory(trackerProvider, accountDeletionUrlProvider, hostApiProvider);
  }

  // Lets callers that already hold the three dependencies build the object without wrapping them
  // in providers.
  public static AccountInfoActivityViewModelFactory newInstance(Tracker tracker,
      AccountDeletionUrlProvider accountDeletionUrlProvider, HostApi hostApi) {
    return new AccountInfoActivityViewModelFactory(tracker, accountDeletionUrlProvider, hostApi);
  }
}
