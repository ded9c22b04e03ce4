/*
 * Supplies a FolderManagementTrackerManager whose tracker list holds only the pixel tracker. get()
 * resolves the PixelFolderManagementTracker and hands it to the static builder, which wraps it in
 * a list and constructs the manager directly. No scope is recorded, so each request builds a new
 * manager.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.tracking.foldermanagement.FolderManagementTrackerManager;
import com.meltarix.portal.tracking.foldermanagement.PixelFolderManagementTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Collections;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideFolderManagementTrackerManagerFactory implements Factory<FolderManagementTrackerManager> {
  private final ApplicationModule module;

  private final Provider<PixelFolderManagementTracker> trackerProvider;

  public ApplicationModule_ProvideFolderManagementTrackerManagerFactory(ApplicationModule module,
      Provider<PixelFolderManagementTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FolderManagementTrackerManager get() {
    return provideFolderManagementTrackerManager(module, trackerProvider.get());
  }

  public static ApplicationModule_ProvideFolderManagementTrackerManagerFactory create(
      ApplicationModule module,
      Provider<PixelFolderManagementTracker> trackerProvider) {
    return new ApplicationModule_ProvideFolderManagementTrackerManagerFactory(module, trackerProvider);
  }

  public static FolderManagementTrackerManager provideFolderManagementTrackerManager(
      ApplicationModule instance, PixelFolderManagementTracker tracker) {
    // Collections.singletonList gives an immutable list of exactly one element, so an add or
    // remove on the list passed in throws UnsupportedOperationException. Sending events to a
    // second tracker means building a larger list here.
    return Preconditions.checkNotNullFromProvides(new FolderManagementTrackerManager(Collections.singletonList(tracker)));
  }
}
