/*
 * Builds SharingPickerViewModelFactory objects. On each get() it asks six stored providers for
 * their values and passes them, in constructor order, through newInstance. When the CompatibleApps
 * provider is backed by CompatibleApps_Factory, one get() here also builds a new CompatibleApps,
 * which in turn pulls a retriever and a store from their own providers. No instance is kept, so
 * each call returns a new view model factory.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharingPickerViewModelFactory_Factory implements Factory<SharingPickerViewModelFactory> {
  // The result of this provider becomes the first constructor argument; the other five follow in
  // the order of the fields below.
  private final Provider<CompatibleApps> compatibleAppsProvider;

  private final Provider<ShareUrlConstructor> shareUrlConstructorProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<SharesRepository> sharesRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  // Providers are only stored; none is invoked here, so creating this factory builds no
  // dependency.
  public SharingPickerViewModelFactory_Factory(Provider<CompatibleApps> compatibleAppsProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<SharesRepository> sharesRepositoryProvider, Provider<Tracker> trackerProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    this.compatibleAppsProvider = compatibleAppsProvider;
    this.shareUrlConstructorProvider = shareUrlConstructorProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.sharesRepositoryProvider = sharesRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
  }

  @Override
  public SharingPickerViewModelFactory get() {
    // All six providers are consulted on every call, left to right in argument order. A throwing
    // provider stops construction before any later provider is asked.
    return newInstance(compatibleAppsProvider.get(), shareUrlConstructorProvider.get(), shareExpirityDeciderProvider.get(), sharesRepositoryProvider.get(), trackerProvider.get(), resourceOpenerDeciderProvider.get());
  }

  // Static counterpart of the constructor, taking the same six providers in the same order.
  public static SharingPickerViewModelFactory_Factory create(
      Provider<CompatibleApps> compatibleAppsProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<SharesRepository> sharesRepositoryProvider, Provider<Tracker> trackerProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    return new SharingPickerViewModelFactory_Factory(compatibleAppsProvider, shareUrlConstructorProvider, shareExpirityDeciderProvider, sharesRepositoryProvider, trackerProvider, resourceOpenerDeciderProvider);
  }

  // Takes ready-made collaborators and bypasses the providers entirely. The argument order must
  // match the six constructor parameters, and two swapped arguments of different types would not
  // compile.
  public static SharingPickerViewModelFactory newInstance(CompatibleApps compatibleApps,
      ShareUrlConstructor shareUrlConstructor, ShareExpirityDecider shareExpirityDecider,
      SharesRepository sharesRepository, Tracker tracker,
      ResourceOpenerDecider resourceOpenerDecider) {
    return new SharingPickerViewModelFactory(compatibleApps, shareUrlConstructor, shareExpirityDecider, sharesRepository, tracker, resourceOpenerDecider);
  }
}
