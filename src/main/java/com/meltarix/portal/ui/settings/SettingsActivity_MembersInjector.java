/*
 * Fills the injectable fields of a SettingsActivity that already exists. The activity is created
 * by Android, not through its constructor by Dagger, so its dependencies are set afterwards. The
 * injector keeps one Provider per dependency. injectMembers calls get() on a provider and hands
 * the result to the matching static inject method, which writes straight into the activity's
 * non-private field. Those static methods can also be called on their own by code that already
 * holds a value.
 */
package com.meltarix.portal.ui.settings;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Providers are kept instead of resolved objects, so every value is fetched only when
   * injectMembers runs. Whether get() returns a new or a shared object depends on the scope of the
   * provider's binding.
   */
  private final Provider<SettingsViewModelFactory> settingsViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public SettingsActivity_MembersInjector(
      Provider<SettingsViewModelFactory> settingsViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<PinLockManager> pinLockManagerProvider,
      Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.settingsViewModelFactoryProvider = settingsViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.inAppUpdateSnackbarHelperProvider = inAppUpdateSnackbarHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Static factory with the same parameters, in the same order, as the constructor. It only wraps
   * them in a new injector.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsViewModelFactory> settingsViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<PinLockManager> pinLockManagerProvider,
      Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new SettingsActivity_MembersInjector(settingsViewModelFactoryProvider, trackerProvider, pinLockManagerProvider, inAppUpdateSnackbarHelperProvider, featureManagerProvider);
  }

  /**
   * Each provider's get() is called once per call of this method, so an unscoped binding gives a
   * fresh object for every activity injected. The activity's fields stay null until this has run.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    // The order of these calls is the order of assignment. If one get() throws, the fields after
    // it are left unset.
    injectSettingsViewModelFactory(instance, settingsViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectPinLockManager(instance, pinLockManagerProvider.get());
    injectInAppUpdateSnackbarHelper(instance, inAppUpdateSnackbarHelperProvider.get());
  }

  /**
   * The annotation names the fully qualified field this setter writes. The value is stored as
   * given, with no null check.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.settings.SettingsActivity.settingsViewModelFactory")
  public static void injectSettingsViewModelFactory(SettingsActivity instance,
      SettingsViewModelFactory settingsViewModelFactory) {
    instance.settingsViewModelFactory = settingsViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.settings.SettingsActivity.tracker")
  public static void injectTracker(SettingsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.settings.SettingsActivity.pinLockManager")
  public static void injectPinLockManager(SettingsActivity instance, PinLockManager pinLockManager) {
    instance.pinLockManager = pinLockManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.settings.SettingsActivity.inAppUpdateSnackbarHelper")
  public static void injectInAppUpdateSnackbarHelper(SettingsActivity instance,
      InAppUpdateSnackbarHelper inAppUpdateSnackbarHelper) {
    instance.inAppUpdateSnackbarHelper = inAppUpdateSnackbarHelper;
  }
}
