/*
 * Fills the four injectable fields of an ExternalSharesFragment from Dagger providers. The
 * constructor and create only store one Provider per dependency. injectMembers then calls get() on
 * each provider and passes the value to a matching static setter, which assigns the fragment's
 * field directly. Fields are written in a fixed order: view-model factory, exception helper,
 * account manager, host API. Each static setter can also be called on its own to set a single
 * field without building an injector.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExternalSharesFragment_MembersInjector implements MembersInjector<ExternalSharesFragment> {
  /**
   * Each provider is queried once per injectMembers call; whether get() returns a shared or fresh
   * object depends on how the provider is bound, not on this class.
   */
  private final Provider<ExternalSharesViewModelFactory> externalSharesViewModelFactoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  public ExternalSharesFragment_MembersInjector(
      Provider<ExternalSharesViewModelFactory> externalSharesViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    this.externalSharesViewModelFactoryProvider = externalSharesViewModelFactoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.hostApiProvider = hostApiProvider;
  }

  /**
   * Equivalent to the constructor and keeps no cache, so every call returns a new injector that
   * holds the same providers.
   */
  public static MembersInjector<ExternalSharesFragment> create(
      Provider<ExternalSharesViewModelFactory> externalSharesViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    return new ExternalSharesFragment_MembersInjector(externalSharesViewModelFactoryProvider, exceptionHelperProvider, onlineStorageAccountManagerProvider, hostApiProvider);
  }

  @Override
  public void injectMembers(ExternalSharesFragment instance) {
    injectExternalSharesViewModelFactory(instance, externalSharesViewModelFactoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
  }

  /**
   * A plain field write with no null check, so a null from the provider is stored as is. The
   * target field must be visible from this package.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment.externalSharesViewModelFactory")
  public static void injectExternalSharesViewModelFactory(ExternalSharesFragment instance,
      ExternalSharesViewModelFactory externalSharesViewModelFactory) {
    instance.externalSharesViewModelFactory = externalSharesViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment.exceptionHelper")
  public static void injectExceptionHelper(ExternalSharesFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  /**
   * Called with a value from a provider that is separate from the view-model factory's own
   * account-manager provider; whether both yield the same object depends on the bindings.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(ExternalSharesFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  /**
   * Last in injectMembers, so it is skipped if any earlier provider throws.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment.hostApi")
  public static void injectHostApi(ExternalSharesFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }
}
