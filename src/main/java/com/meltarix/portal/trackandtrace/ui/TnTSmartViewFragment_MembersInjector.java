/*
 * Fills the injected fields of a TnTSmartViewFragment that already exists. injectMembers reads the
 * tracker, the view-model factory and the Custom Tabs launcher from their providers and writes
 * each into its matching field through a static inject method.
 */
package com.meltarix.portal.trackandtrace.ui;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TnTSmartViewFragment_MembersInjector implements MembersInjector<TnTSmartViewFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<TnTSmartViewFragmentViewModelFactory> tnTSmartViewFragmentViewModelFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public TnTSmartViewFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<TnTSmartViewFragmentViewModelFactory> tnTSmartViewFragmentViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.trackerProvider = trackerProvider;
    this.tnTSmartViewFragmentViewModelFactoryProvider = tnTSmartViewFragmentViewModelFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<TnTSmartViewFragment> create(Provider<Tracker> trackerProvider,
      Provider<TnTSmartViewFragmentViewModelFactory> tnTSmartViewFragmentViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new TnTSmartViewFragment_MembersInjector(trackerProvider, tnTSmartViewFragmentViewModelFactoryProvider, customTabsLauncherProvider);
  }

  /**
   * Fields are set in a fixed order: tracker, then view-model factory, then launcher. Every call
   * asks all three providers again, so injecting the same fragment twice overwrites all three
   * references.
   */
  @Override
  public void injectMembers(TnTSmartViewFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectTnTSmartViewFragmentViewModelFactory(instance, tnTSmartViewFragmentViewModelFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  /**
   * The static inject methods assign the fragment's fields directly, so those fields must stay
   * visible to this package. The annotation string records the field that each method targets.
   */
  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment.tracker")
  public static void injectTracker(TnTSmartViewFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment.tnTSmartViewFragmentViewModelFactory")
  public static void injectTnTSmartViewFragmentViewModelFactory(TnTSmartViewFragment instance,
      TnTSmartViewFragmentViewModelFactory tnTSmartViewFragmentViewModelFactory) {
    instance.tnTSmartViewFragmentViewModelFactory = tnTSmartViewFragmentViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(TnTSmartViewFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
