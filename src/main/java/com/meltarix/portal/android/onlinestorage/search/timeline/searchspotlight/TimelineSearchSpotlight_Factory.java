/*
 * Supplies TimelineSearchSpotlight instances by combining four dependencies: the spotlight store,
 * a current-time source, the account manager and the user-info repository. The four providers are
 * fixed when the factory is built, either through the constructor or through create(). Each get()
 * then asks every provider for an instance and passes the results, in constructor order, to
 * newInstance. newInstance can also be called directly with ready objects, and then no provider is
 * used.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimelineSearchSpotlight_Factory implements Factory<TimelineSearchSpotlight> {
  private final Provider<TimelineSearchSpotlightStore> storeProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public TimelineSearchSpotlight_Factory(
      Provider<TimelineSearchSpotlightStore> storeProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public TimelineSearchSpotlight get() {
    // Providers are resolved in parameter order on every call, so a provider that throws stops
    // creation before the later providers are asked. No instance is kept between calls.
    return newInstance(storeProvider.get(), currentTimeProvider.get(), onlineStorageAccountManagerProvider.get(), userInfoRepositoryProvider.get());
  }

  public static TimelineSearchSpotlight_Factory create(
      Provider<TimelineSearchSpotlightStore> storeProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new TimelineSearchSpotlight_Factory(storeProvider, currentTimeProvider, onlineStorageAccountManagerProvider, userInfoRepositoryProvider);
  }

  /**
   * The argument order must match the TimelineSearchSpotlight constructor, and get() relies on
   * that same order when it forwards the provider results.
   */
  public static TimelineSearchSpotlight newInstance(TimelineSearchSpotlightStore store,
      CurrentTime currentTime, OnlineStorageAccountManager onlineStorageAccountManager,
      UserInfoRepository userInfoRepository) {
    return new TimelineSearchSpotlight(store, currentTime, onlineStorageAccountManager, userInfoRepository);
  }
}
