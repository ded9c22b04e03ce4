/*
 * Builds a TimelineViewModelFactoryWrapper from sixteen services. These cover uploads and photo
 * backup, the resource and user-info repositories, the persisted and in-memory timeline data
 * sources, the timeline search event bus, transfers, resource opening, spotlight, analytics,
 * developer preferences and the host API. create or the constructor only stores one provider per
 * service. A call to get resolves all of them and hands them to newInstance, which is the only
 * place the wrapper is constructed. Because every path funnels through newInstance, a change to
 * the wrapper's constructor signature affects newInstance first and then the callers that feed it.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.photobackup.repository.PhotoBackupRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies TimelineViewModelFactoryWrapper with sixteen dependencies. Adding or removing one means
 * changing the field list, the constructor, create, get and newInstance, all at the same position,
 * because each passes them on strictly by position.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimelineViewModelFactoryWrapper_Factory implements Factory<TimelineViewModelFactoryWrapper> {
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  /**
   * The name differs from the Provider<CloudPclProvider> pattern used elsewhere. newInstance
   * receives its value as cloudPclProvider, the third argument.
   */
  private final Provider<CloudPclProvider> pclProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

  /**
   * The persisted and in-memory timeline data sources arrive as separate providers, and the
   * wrapper receives both. They sit next to each other as the seventh and eighth arguments.
   */
  private final Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider;

  private final Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<SpotlightManager> spotlightManagerProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  private final Provider<PhotoBackupRepository> photoBackupRepositoryProvider;

  /**
   * Holds the CloudAnalyticsHelper provider under a tracker-based name; its value becomes the
   * wrapper's cloudTrackerHelper argument, fourteenth in order.
   */
  private final Provider<CloudAnalyticsHelper> cloudTrackerHelperProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  /**
   * The host API is the last of the sixteen, so it is asked for last in get. A failure in any
   * earlier provider means it is never requested.
   */
  private final Provider<HostApi> hostApiProvider;

  public TimelineViewModelFactoryWrapper_Factory(
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<CloudPclProvider> pclProvider, Provider<ContainerEvents> containerEventsProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<TimelineSearchEventBus> timelineSearchEventBusProvider,
      Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider,
      Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<SpotlightManager> spotlightManagerProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider,
      Provider<PhotoBackupRepository> photoBackupRepositoryProvider,
      Provider<CloudAnalyticsHelper> cloudTrackerHelperProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<HostApi> hostApiProvider) {
    // Assignments only: no provider is called and no argument is checked. Building this object
    // therefore succeeds even when a dependency could not yet be created, and a null provider only
    // fails later, inside get.
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.pclProvider = pclProvider;
    this.containerEventsProvider = containerEventsProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.timelineSearchEventBusProvider = timelineSearchEventBusProvider;
    this.timelinePersistedDataSourceProvider = timelinePersistedDataSourceProvider;
    this.timelineMemoryDataSourceProvider = timelineMemoryDataSourceProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.spotlightManagerProvider = spotlightManagerProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
    this.photoBackupRepositoryProvider = photoBackupRepositoryProvider;
    this.cloudTrackerHelperProvider = cloudTrackerHelperProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.hostApiProvider = hostApiProvider;
  }

  /**
   * Each call creates a new wrapper and asks all sixteen providers again. Arguments are evaluated
   * left to right before the constructor runs. If any provider throws, no wrapper is built, and
   * the providers after it are not asked.
   */
  @Override
  public TimelineViewModelFactoryWrapper get() {
    return newInstance(autoUploadManagerProvider.get(), resourceRepositoryProvider.get(), pclProvider.get(), containerEventsProvider.get(), transferHelperProvider.get(), timelineSearchEventBusProvider.get(), timelinePersistedDataSourceProvider.get(), timelineMemoryDataSourceProvider.get(), onlineStorageAccountManagerProvider.get(), userInfoRepositoryProvider.get(), spotlightManagerProvider.get(), resourceOpenerDeciderProvider.get(), photoBackupRepositoryProvider.get(), cloudTrackerHelperProvider.get(), developerPreferencesProvider.get(), hostApiProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same sixteen providers in the same
   * order. Each call returns a new object that shares the given provider references.
   */
  public static TimelineViewModelFactoryWrapper_Factory create(
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<CloudPclProvider> pclProvider, Provider<ContainerEvents> containerEventsProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<TimelineSearchEventBus> timelineSearchEventBusProvider,
      Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider,
      Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<SpotlightManager> spotlightManagerProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider,
      Provider<PhotoBackupRepository> photoBackupRepositoryProvider,
      Provider<CloudAnalyticsHelper> cloudTrackerHelperProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<HostApi> hostApiProvider) {
    return new TimelineViewModelFactoryWrapper_Factory(autoUploadManagerProvider, resourceRepositoryProvider, pclProvider, containerEventsProvider, transferHelperProvider, timelineSearchEventBusProvider, timelinePersistedDataSourceProvider, timelineMemoryDataSourceProvider, onlineStorageAccountManagerProvider, userInfoRepositoryProvider, spotlightManagerProvider, resourceOpenerDeciderProvider, photoBackupRepositoryProvider, cloudTrackerHelperProvider, developerPreferencesProvider, hostApiProvider);
  }

  /**
   * Skips the providers and constructs the wrapper straight from resolved values, so it can build
   * a wrapper outside the injection graph. The argument list must follow the wrapper constructor's
   * order exactly. For example, the data sources are seventh and eighth, and the account manager
   * is ninth. The constructor runs once per call, so every call yields a distinct wrapper.
   */
  public static TimelineViewModelFactoryWrapper newInstance(
      AutoUploadManager autoUploadManager,
      ResourceRepository resourceRepository, CloudPclProvider cloudPclProvider,
      ContainerEvents containerEvents, TransferHelper transferHelper,
      TimelineSearchEventBus timelineSearchEventBus,
      TimelinePersistedDataSource timelinePersistedDataSource,
      TimelineMemoryDataSource timelineMemoryDataSource,
      OnlineStorageAccountManager onlineStorageAccountManager,
      UserInfoRepository userInfoRepository, SpotlightManager spotlightManager,
      ResourceOpenerDecider resourceOpenerDecider, PhotoBackupRepository photoBackupRepository,
      CloudAnalyticsHelper cloudTrackerHelper, DeveloperPreferences developerPreferences,
      HostApi hostApi) {
    return new TimelineViewModelFactoryWrapper(autoUploadManager, resourceRepository, cloudPclProvider, containerEvents, transferHelper, timelineSearchEventBus, timelinePersistedDataSource, timelineMemoryDataSource, onlineStorageAccountManager, userInfoRepository, spotlightManager, resourceOpenerDecider, photoBackupRepository, cloudTrackerHelper, developerPreferences, hostApi);
  }
}
