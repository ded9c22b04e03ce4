/*
 * Builds ResourceOpener objects for Dagger from two providers, one for a CloudSnackbar and one for
 * a Tracker. The providers are stored once at construction. Each get() call takes a value from
 * both and passes them to newInstance, which callers that already hold the two values can also use
 * directly.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResourceOpener_Factory implements Factory<ResourceOpener> {
  private final Provider<CloudSnackbar> cloudSnackBarProvider;

  private final Provider<Tracker> trackerProvider;

  public ResourceOpener_Factory(Provider<CloudSnackbar> cloudSnackBarProvider,
      Provider<Tracker> trackerProvider) {
    this.cloudSnackBarProvider = cloudSnackBarProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ResourceOpener get() {
    // Nothing is cached here, so every call constructs a new ResourceOpener and queries both
    // providers again, the snackbar provider first.
    return newInstance(cloudSnackBarProvider.get(), trackerProvider.get());
  }

  public static ResourceOpener_Factory create(Provider<CloudSnackbar> cloudSnackBarProvider,
      Provider<Tracker> trackerProvider) {
    return new ResourceOpener_Factory(cloudSnackBarProvider, trackerProvider);
  }

  public static ResourceOpener newInstance(CloudSnackbar cloudSnackBar, Tracker tracker) {
    return new ResourceOpener(cloudSnackBar, tracker);
  }
}
