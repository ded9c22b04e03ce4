/*
 * Injects the three fields of an AboutPreferenceFragment: its view-model factory, tracker and
 * custom-tabs launcher. The values come from providers stored at construction. Unlike the activity
 * injectors, no base-class setters run first, so injectMembers only writes fields declared on the
 * fragment itself.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AboutPreferenceFragment_MembersInjector implements MembersInjector<AboutPreferenceFragment> {
  private final Provider<AboutPreferencesViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  // Holds the providers without calling them; values are fetched later, once per injectMembers
  // call.
  public AboutPreferenceFragment_MembersInjector(
      Provider<AboutPreferencesViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<AboutPreferenceFragment> create(
      Provider<AboutPreferencesViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new AboutPreferenceFragment_MembersInjector(viewModelFactoryProvider, trackerProvider, customTabsLauncherProvider);
  }

  // The order of these lines is the order of the get() calls, so objects behind the providers are
  // created in this sequence. Injecting the same fragment twice overwrites each field with a fresh
  // get() result.
  @Override
  public void injectMembers(AboutPreferenceFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  // Direct field write: the target field must be visible from this package, and the value is
  // stored as passed, null included.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AboutPreferenceFragment.viewModelFactory")
  public static void injectViewModelFactory(AboutPreferenceFragment instance,
      AboutPreferencesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AboutPreferenceFragment.tracker")
  public static void injectTracker(AboutPreferenceFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  // Same direct write for the launcher; a null instance throws NullPointerException here.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AboutPreferenceFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(AboutPreferenceFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
