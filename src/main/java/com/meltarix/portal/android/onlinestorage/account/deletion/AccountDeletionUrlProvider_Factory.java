/*
 * Builds AccountDeletionUrlProvider objects from three dependencies: an
 * AccountDeletionOttProvider, the account manager, and a coroutine dispatcher passed as the
 * background dispatcher. The providers are held until get is called; each is then asked for one
 * value, and the three values go to the constructor in that order through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.account.deletion;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountDeletionUrlProvider_Factory implements Factory<AccountDeletionUrlProvider> {
  /**
   * Despite its name, this field is a Provider that yields AccountDeletionOttProvider instances
   * rather than being one itself.
   */
  private final Provider<AccountDeletionOttProvider> accountDeletionOttProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public AccountDeletionUrlProvider_Factory(
      Provider<AccountDeletionOttProvider> accountDeletionOttProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.accountDeletionOttProvider = accountDeletionOttProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  /**
   * Resolves all three providers on every call and returns a new object each time; no instance is
   * kept here.
   */
  @Override
  public AccountDeletionUrlProvider get() {
    return newInstance(accountDeletionOttProvider.get(), onlineStorageAccountManagerProvider.get(), backgroundDispatcherProvider.get());
  }

  public static AccountDeletionUrlProvider_Factory create(
      Provider<AccountDeletionOttProvider> accountDeletionOttProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new AccountDeletionUrlProvider_Factory(accountDeletionOttProvider, onlineStorageAccountManagerProvider, backgroundDispatcherProvider);
  }

  /**
   * Takes resolved values directly, so callers that already hold the dependencies can construct
   * without providers; the arguments are passed in the constructor's order.
   */
  public static AccountDeletionUrlProvider newInstance(
      AccountDeletionOttProvider accountDeletionOttProvider,
      OnlineStorageAccountManager onlineStorageAccountManager,
      CoroutineDispatcher backgroundDispatcher) {
    return new AccountDeletionUrlProvider(accountDeletionOttProvider, onlineStorageAccountManager, backgroundDispatcher);
  }
}
