/*
 * Supplies SpotlightControllerViewModelFactory objects from a single Tracker provider. The
 * provider is resolved only inside get(), and its value is passed to newInstance.
 */
package com.meltarix.portal.mail.maillist.view.spotlight;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpotlightControllerViewModelFactory_Factory implements Factory<SpotlightControllerViewModelFactory> {
  private final Provider<Tracker> trackerProvider;

  public SpotlightControllerViewModelFactory_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SpotlightControllerViewModelFactory get() {
    // Each call builds a new SpotlightControllerViewModelFactory around whatever Tracker the
    // provider returns at that moment.
    return newInstance(trackerProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() runs.
   */
  public static SpotlightControllerViewModelFactory_Factory create(
      Provider<Tracker> trackerProvider) {
    return new SpotlightControllerViewModelFactory_Factory(trackerProvider);
  }

  public static SpotlightControllerViewModelFactory newInstance(Tracker tracker) {
    return new SpotlightControllerViewModelFactory(tracker);
  }
}
