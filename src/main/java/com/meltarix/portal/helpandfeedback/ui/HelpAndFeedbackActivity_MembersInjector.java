/*
 * Sets four injected fields of an already created HelpAndFeedbackActivity for Dagger. create and
 * the constructor only store providers. injectMembers resolves each one and passes the value to a
 * static inject method that assigns the matching field. The static methods can also be called
 * alone to set one field without any provider. Because they write the fields directly, those
 * fields must be visible from this package.
 */
package com.meltarix.portal.helpandfeedback.ui;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpAndFeedbackActivity_MembersInjector implements MembersInjector<HelpAndFeedbackActivity> {
  // Each provider is held unresolved; a value is fetched only when injectMembers runs, once per
  // call.
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<HelpAndFeedbackViewModelFactory> helpAndFeedbackViewModelFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public HelpAndFeedbackActivity_MembersInjector(
      Provider<FeatureManager> featureManagerProvider, Provider<Tracker> trackerProvider,
      Provider<HelpAndFeedbackViewModelFactory> helpAndFeedbackViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.trackerProvider = trackerProvider;
    this.helpAndFeedbackViewModelFactoryProvider = helpAndFeedbackViewModelFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  // Returns the injector through the MembersInjector interface and resolves nothing yet.
  public static MembersInjector<HelpAndFeedbackActivity> create(
      Provider<FeatureManager> featureManagerProvider, Provider<Tracker> trackerProvider,
      Provider<HelpAndFeedbackViewModelFactory> helpAndFeedbackViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new HelpAndFeedbackActivity_MembersInjector(featureManagerProvider, trackerProvider, helpAndFeedbackViewModelFactoryProvider, customTabsLauncherProvider);
  }

  // Fields are set in a fixed order: feature manager, tracker, view model factory, custom tabs
  // launcher. A second call on the same activity fetches new values and overwrites all four. An
  // exception from a provider leaves the earlier fields set and the later ones untouched.
  @Override
  public void injectMembers(HelpAndFeedbackActivity instance) {
    injectFeatureManager(instance, featureManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectHelpAndFeedbackViewModelFactory(instance, helpAndFeedbackViewModelFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  // The annotation names the exact field written below; the assignment has no null check, so a
  // null argument simply clears the field.
  @InjectedFieldSignature("com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity.featureManager")
  public static void injectFeatureManager(HelpAndFeedbackActivity instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity.tracker")
  public static void injectTracker(HelpAndFeedbackActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity.helpAndFeedbackViewModelFactory")
  public static void injectHelpAndFeedbackViewModelFactory(HelpAndFeedbackActivity instance,
      HelpAndFeedbackViewModelFactory helpAndFeedbackViewModelFactory) {
    instance.helpAndFeedbackViewModelFactory = helpAndFeedbackViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(HelpAndFeedbackActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
