/*
 * Provides MediaDetailViewModelFactory objects from four providers: a ResourceRepository, an
 * ExifDataManager, a ResourceNameDialogEventBus and a TimelineAlteredEventBus. create or the
 * constructor stores the providers. get() pulls one value from each provider, and newInstance
 * reorders those values for the MediaDetailViewModelFactory constructor. Each get() builds a new
 * factory object; the collaborators it receives are whatever their providers return.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail;

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaDetailViewModelFactory_Factory implements Factory<MediaDetailViewModelFactory> {
  /**
   * The ExifDataManager provider may itself be an ExifDataManager_Factory, in which case each
   * get() here also creates a new ExifDataManager.
   */
  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<ExifDataManager> exifDataManagerProvider;

  private final Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

  private final Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

  public MediaDetailViewModelFactory_Factory(
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<ExifDataManager> exifDataManagerProvider,
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider) {
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.exifDataManagerProvider = exifDataManagerProvider;
    this.resourceNameDialogEventBusProvider = resourceNameDialogEventBusProvider;
    this.timelineAlteredEventBusProvider = timelineAlteredEventBusProvider;
  }

  @Override
  public MediaDetailViewModelFactory get() {
    // Providers are resolved only here, in newInstance parameter order. This factory can therefore be
    // created before its dependencies are ready. A throwing provider aborts the build before the
    // constructor runs.
    return newInstance(resourceRepositoryProvider.get(), exifDataManagerProvider.get(), resourceNameDialogEventBusProvider.get(), timelineAlteredEventBusProvider.get());
  }

  /**
   * Parameters follow the newInstance order, not the MediaDetailViewModelFactory constructor
   * order.
   */
  public static MediaDetailViewModelFactory_Factory create(
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<ExifDataManager> exifDataManagerProvider,
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider) {
    return new MediaDetailViewModelFactory_Factory(resourceRepositoryProvider, exifDataManagerProvider, resourceNameDialogEventBusProvider, timelineAlteredEventBusProvider);
  }

  public static MediaDetailViewModelFactory newInstance(ResourceRepository resourceRepository,
      ExifDataManager exifDataManager, ResourceNameDialogEventBus resourceNameDialogEventBus,
      TimelineAlteredEventBus timelineAlteredEventBus) {
    // The constructor takes the dialog event bus first and the repository third, the reverse of
    // this method's first and third parameters. Keep that mapping when adding or moving arguments;
    // the ExifDataManager and TimelineAlteredEventBus keep positions two and four.
    return new MediaDetailViewModelFactory(resourceNameDialogEventBus, exifDataManager, resourceRepository, timelineAlteredEventBus);
  }
}
