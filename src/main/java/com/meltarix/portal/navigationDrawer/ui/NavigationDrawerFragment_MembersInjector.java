/*
 * Fills the eight dependency fields of an existing NavigationDrawerFragment. Each value comes from
 * a javax.inject Provider that is handed in at construction. create and the constructor only store
 * the providers. injectMembers then asks each provider for a value in a fixed order and passes it
 * to a static per-field setter, which writes the field directly. The static setters hold no state,
 * so other code can call one on its own to set a single field without building this injector.
 */
package com.meltarix.portal.navigationDrawer.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Keeps no state beyond its final provider references, so one injector can fill any number of
 * fragments. Each injectMembers call asks every provider again. Whether that returns a shared
 * object or a fresh one depends on how that provider is bound.
 */
@DaggerGenerated
@QualifierMetadata
public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SelectedStateRepository> selectedStateRepositoryProvider;

  private final Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs. A null provider is not checked here; it only shows up as a NullPointerException on the
   * first injection that reaches it.
   */
  public NavigationDrawerFragment_MembersInjector(
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<SelectedStateRepository> selectedStateRepositoryProvider,
      Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.selectedStateRepositoryProvider = selectedStateRepositoryProvider;
    this.iapEntryPointDataCreatorProvider = iapEntryPointDataCreatorProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  /**
   * Static entry point that does the same as the constructor. It is typed as the MembersInjector
   * interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<NavigationDrawerFragment> create(
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<SelectedStateRepository> selectedStateRepositoryProvider,
      Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new NavigationDrawerFragment_MembersInjector(trackerHelperProvider, pinLockManagerProvider, featureManagerProvider, payMailManagerProvider, preferencesProvider, selectedStateRepositoryProvider, iapEntryPointDataCreatorProvider, crashManagerProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    // Values are fetched and written one at a time in this order. If a provider throws, the fields
    // set before it keep their new values and the later fields keep their old ones. A null
    // instance throws on the first assignment, after trackerHelperProvider has already been asked
    // for a value.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPinLockManager(instance, pinLockManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSelectedStateRepository(instance, selectedStateRepositoryProvider.get());
    injectIapEntryPointDataCreator(instance, iapEntryPointDataCreatorProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  /**
   * Each static setter writes straight to the field named in its InjectedFieldSignature string, so
   * those fields cannot be private. Renaming a field means changing both the setter and the
   * string. No null check is done, so a null value is stored as it is.
   */
  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment.trackerHelper")
  public static void injectTrackerHelper(NavigationDrawerFragment instance,
      MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment.pinLockManager")
  public static void injectPinLockManager(NavigationDrawerFragment instance,
      PinLockManager pinLockManager) {
    instance.pinLockManager = pinLockManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment.featureManager")
  public static void injectFeatureManager(NavigationDrawerFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment.payMailManager")
  public static void injectPayMailManager(NavigationDrawerFragment instance,
      PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment.preferences")
  public static void injectPreferences(NavigationDrawerFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment.selectedStateRepository")
  public static void injectSelectedStateRepository(NavigationDrawerFragment instance,
      SelectedStateRepository selectedStateRepository) {
    instance.selectedStateRepository = selectedStateRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment.iapEntryPointDataCreator")
  public static void injectIapEntryPointDataCreator(NavigationDrawerFragment instance,
      IAPEntryPointDataCreator iapEntryPointDataCreator) {
    instance.iapEntryPointDataCreator = iapEntryPointDataCreator;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment.crashManager")
  public static void injectCrashManager(NavigationDrawerFragment instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
