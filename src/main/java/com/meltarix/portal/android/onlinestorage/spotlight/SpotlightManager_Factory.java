/*
 * Builds SpotlightManager instances for Dagger by taking a SpotlightStore, an
 * OnlineStorageAccountManager and a UserInfoRepository from three providers and passing them to
 * the SpotlightManager constructor. The providers are fixed when the factory is built. Each get()
 * call resolves all three again and delegates to the static newInstance, which other code can also
 * call directly with arguments it already has.
 */
package com.meltarix.portal.android.onlinestorage.spotlight;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpotlightManager_Factory implements Factory<SpotlightManager> {
  private final Provider<SpotlightStore> storeProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public SpotlightManager_Factory(Provider<SpotlightStore> storeProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public SpotlightManager get() {
    // Providers are asked in constructor-parameter order, and each call creates a new
    // SpotlightManager. Whether the three dependencies are shared between managers depends on how
    // their providers are scoped.
    return newInstance(storeProvider.get(), onlineStorageAccountManagerProvider.get(), userInfoRepositoryProvider.get());
  }

  /**
   * Static entry point used instead of the constructor. It only wraps the providers and resolves
   * nothing yet.
   */
  public static SpotlightManager_Factory create(Provider<SpotlightStore> storeProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new SpotlightManager_Factory(storeProvider, onlineStorageAccountManagerProvider, userInfoRepositoryProvider);
  }

  public static SpotlightManager newInstance(SpotlightStore store,
      OnlineStorageAccountManager onlineStorageAccountManager,
      UserInfoRepository userInfoRepository) {
    return new SpotlightManager(store, onlineStorageAccountManager, userInfoRepository);
  }
}
