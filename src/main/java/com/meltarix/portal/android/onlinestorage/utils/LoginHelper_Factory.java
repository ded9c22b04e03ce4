/*
 * Assembles LoginHelper objects from the HostApi, the account manager and the NavigationStore. The
 * three Providers are stored at construction. get() resolves them in that order and passes the
 * values to newInstance, which calls the LoginHelper constructor, so each get() gives a new
 * helper.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginHelper_Factory implements Factory<LoginHelper> {
  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<NavigationStore> navigationStoreProvider;

  public LoginHelper_Factory(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<NavigationStore> navigationStoreProvider) {
    this.hostApiProvider = hostApiProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.navigationStoreProvider = navigationStoreProvider;
  }

  @Override
  public LoginHelper get() {
    // A NavigationStore is fetched again on each call. Whether separate helpers share one depends
    // on the scope bound for NavigationStore.
    return newInstance(hostApiProvider.get(), onlineStorageAccountManagerProvider.get(), navigationStoreProvider.get());
  }

  public static LoginHelper_Factory create(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<NavigationStore> navigationStoreProvider) {
    // Because the factory stores Providers rather than values, it can exist before any of its
    // dependencies is first requested.
    return new LoginHelper_Factory(hostApiProvider, onlineStorageAccountManagerProvider, navigationStoreProvider);
  }

  public static LoginHelper newInstance(HostApi hostApi,
      OnlineStorageAccountManager onlineStorageAccountManager, NavigationStore navigationStore) {
    return new LoginHelper(hostApi, onlineStorageAccountManager, navigationStore);
  }
}
