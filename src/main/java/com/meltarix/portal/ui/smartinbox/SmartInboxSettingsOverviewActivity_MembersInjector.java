/*
 * Injects six dependencies into a SmartInboxSettingsOverviewActivity that already exists: a
 * tracker, a connectivity wrapper, a SmartInboxAccountProvider, preferences, a feature manager and
 * a navigation drawer manager. The injector keeps one Provider for each. injectMembers asks every
 * provider once, in declaration order, and hands each value to a static inject method that assigns
 * the matching activity field. Each static method can be called alone when the caller already
 * holds that value.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SmartInboxSettingsOverviewActivity_MembersInjector implements MembersInjector<SmartInboxSettingsOverviewActivity> {
  /**
   * The name follows the activity field trackerHelper, while the type it supplies is Tracker.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  /**
   * This field is a Provider whose product is itself a SmartInboxAccountProvider. Its name matches
   * the activity field it fills, not the usual name-plus-Provider pattern of the other fields.
   */
  private final Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  /**
   * Only stores the six providers. None is called until injectMembers runs.
   */
  public SmartInboxSettingsOverviewActivity_MembersInjector(
      Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<SmartInboxAccountProvider> smartInboxAccountProvider,
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.smartInboxAccountProvider = smartInboxAccountProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
  }

  /**
   * Static factory that builds the injector with the same six providers, in constructor order.
   */
  public static MembersInjector<SmartInboxSettingsOverviewActivity> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<SmartInboxAccountProvider> smartInboxAccountProvider,
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    return new SmartInboxSettingsOverviewActivity_MembersInjector(trackerHelperProvider, connectivityManagerWrapperProvider, smartInboxAccountProvider, preferencesProvider, featureManagerProvider, navigationDrawerManagerProvider);
  }

  /**
   * Every provider's get() is called exactly once per call, in the order below. If one throws, the
   * fields after it keep their null default. With unscoped bindings each injected activity
   * receives new objects.
   */
  @Override
  public void injectMembers(SmartInboxSettingsOverviewActivity instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    // The value from get() is a SmartInboxAccountProvider object. It is stored in the field of the
    // same name and is not the Provider wrapper.
    injectSmartInboxAccountProvider(instance, smartInboxAccountProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity.trackerHelper")
  public static void injectTrackerHelper(SmartInboxSettingsOverviewActivity instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity.connectivityManagerWrapper")
  public static void injectConnectivityManagerWrapper(
      SmartInboxSettingsOverviewActivity instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }

  /**
   * The annotation records the target field. The SmartInboxAccountProvider is assigned as given,
   * with no null check.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity.smartInboxAccountProvider")
  public static void injectSmartInboxAccountProvider(
      SmartInboxSettingsOverviewActivity instance,
      SmartInboxAccountProvider smartInboxAccountProvider) {
    instance.smartInboxAccountProvider = smartInboxAccountProvider;
  }

  /**
   * The Preferences object is written directly to the field, and null is not checked.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity.preferences")
  public static void injectPreferences(SmartInboxSettingsOverviewActivity instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity.featureManager")
  public static void injectFeatureManager(SmartInboxSettingsOverviewActivity instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  /**
   * The last setter called by injectMembers. Like the others, it assigns the value without checks.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity.navigationDrawerManager")
  public static void injectNavigationDrawerManager(
      SmartInboxSettingsOverviewActivity instance,
      NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }
}
