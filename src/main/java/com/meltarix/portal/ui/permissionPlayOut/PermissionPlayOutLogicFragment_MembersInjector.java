/*
 * Fills the two injected fields of a PermissionPlayOutLogicFragment, its view-model factory and
 * its tracker, from providers stored at construction. injectMembers resolves both providers and
 * assigns the results directly, while each static inject method sets a single field and can be
 * used separately.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionPlayOutLogicFragment_MembersInjector implements MembersInjector<PermissionPlayOutLogicFragment> {
  // Supplies the factory object the fragment keeps; each injectMembers call takes whatever this
  // provider returns at that moment.
  private final Provider<PermissionPlayOutLogicViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  public PermissionPlayOutLogicFragment_MembersInjector(
      Provider<PermissionPlayOutLogicViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PermissionPlayOutLogicFragment> create(
      Provider<PermissionPlayOutLogicViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    return new PermissionPlayOutLogicFragment_MembersInjector(viewModelFactoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(PermissionPlayOutLogicFragment instance) {
    // The view-model factory is assigned before the tracker; neither depends on the other, but if
    // the first provider throws, the tracker is never set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment.viewModelFactory")
  public static void injectViewModelFactory(PermissionPlayOutLogicFragment instance,
      PermissionPlayOutLogicViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment.tracker")
  public static void injectTracker(PermissionPlayOutLogicFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
