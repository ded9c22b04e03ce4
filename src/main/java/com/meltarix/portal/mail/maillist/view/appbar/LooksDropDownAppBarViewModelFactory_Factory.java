/*
 * Builds LooksDropDownAppBarViewModelFactory objects for Dagger from two providers: a Tracker
 * provider and a OneInboxDropdownStateRepository provider. The providers are stored at
 * construction and resolved only when get() runs, which then hands both values to newInstance.
 */
package com.meltarix.portal.mail.maillist.view.appbar;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.repository.OneInboxDropdownStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LooksDropDownAppBarViewModelFactory_Factory implements Factory<LooksDropDownAppBarViewModelFactory> {
  /**
   * Resolved again on every get() call, so whether callers share one Tracker depends on the
   * provider passed in.
   */
  private final Provider<Tracker> trackerProvider;

  private final Provider<OneInboxDropdownStateRepository> oneInboxDropdownStateRepositoryProvider;

  public LooksDropDownAppBarViewModelFactory_Factory(
      Provider<Tracker> trackerProvider,
      Provider<OneInboxDropdownStateRepository> oneInboxDropdownStateRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.oneInboxDropdownStateRepositoryProvider = oneInboxDropdownStateRepositoryProvider;
  }

  @Override
  public LooksDropDownAppBarViewModelFactory get() {
    // The tracker provider is asked first, then the repository provider, and each call builds a
    // new LooksDropDownAppBarViewModelFactory, so two get() calls give two distinct objects.
    return newInstance(trackerProvider.get(), oneInboxDropdownStateRepositoryProvider.get());
  }

  public static LooksDropDownAppBarViewModelFactory_Factory create(
      Provider<Tracker> trackerProvider,
      Provider<OneInboxDropdownStateRepository> oneInboxDropdownStateRepositoryProvider) {
    return new LooksDropDownAppBarViewModelFactory_Factory(trackerProvider, oneInboxDropdownStateRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the object directly, without going
   * through the providers.
   */
  public static LooksDropDownAppBarViewModelFactory newInstance(Tracker tracker,
      OneInboxDropdownStateRepository oneInboxDropdownStateRepository) {
    return new LooksDropDownAppBarViewModelFactory(tracker, oneInboxDropdownStateRepository);
  }
}
