/*
 * Builds ConnectedSharesRepository objects from four collaborators: the account manager, a share
 * expiry decider, an event bus for altered external shares and the user-info repository. The
 * factory keeps only providers, and nothing is built until get() runs. get() resolves all four
 * providers and forwards the results to newInstance. create() and the public constructor are two
 * equivalent ways to wire the providers.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectedSharesRepository_Factory implements Factory<ConnectedSharesRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * When ShareExpirityDecider_Factory backs this provider, every get() here receives a newly built
   * decider.
   */
  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public ConnectedSharesRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.externalShareAlteredEventBusProvider = externalShareAlteredEventBusProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public ConnectedSharesRepository get() {
    // All four providers are queried in field order on each call. If any of them throws, no
    // repository is created and the exception reaches the caller.
    return newInstance(onlineStorageAccountManagerProvider.get(), shareExpirityDeciderProvider.get(), externalShareAlteredEventBusProvider.get(), userInfoRepositoryProvider.get());
  }

  /**
   * This is a static shorthand for the constructor and returns a new factory on every call, unlike
   * ShareExpirityDecider_Factory.create(), which reuses one instance.
   */
  public static ConnectedSharesRepository_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new ConnectedSharesRepository_Factory(onlineStorageAccountManagerProvider, shareExpirityDeciderProvider, externalShareAlteredEventBusProvider, userInfoRepositoryProvider);
  }

  /**
   * Builds a repository from dependencies that already exist, without touching any provider. The
   * argument order mirrors the repository constructor and the order used in get().
   */
  public static ConnectedSharesRepository newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      ShareExpirityDecider shareExpirityDecider,
      ExternalShareAlteredEventBus externalShareAlteredEventBus,
      UserInfoRepository userInfoRepository) {
    return new ConnectedSharesRepository(onlineStorageAccountManager, shareExpirityDecider, externalShareAlteredEventBus, userInfoRepository);
  }
}
