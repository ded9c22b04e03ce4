/*
 * Builds PermissionPlayOutLogicViewModelFactory objects from nine providers. Each get() call pulls
 * one value from every provider in constructor-parameter order and hands them to newInstance,
 * which calls the constructor directly. No instance is cached here, so any reuse depends on how
 * the providers were bound. create() is the static way to obtain this factory, and newInstance
 * lets callers that already hold the nine values bypass the providers entirely.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.util.TimeTracker;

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
public final class PermissionPlayOutLogicViewModelFactory_Factory implements Factory<PermissionPlayOutLogicViewModelFactory> {
  // Providers are held rather than resolved, so building this factory triggers no dependency
  // lookups; they happen only inside get().
  private final Provider<Preferences> preferencesProvider;

  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<MailAppMonProxy> appMonProxyProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<FakePermissionPlayout> fakePermissionPlayoutProvider;

  public PermissionPlayOutLogicViewModelFactory_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<MailAppMonProxy> appMonProxyProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<FakePermissionPlayout> fakePermissionPlayoutProvider) {
    this.preferencesProvider = preferencesProvider;
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
    this.trackerProvider = trackerProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.fakePermissionPlayoutProvider = fakePermissionPlayoutProvider;
  }

  // Resolves all nine providers on each call, so two get() calls give two separate
  // PermissionPlayOutLogicViewModelFactory objects; a provider that throws aborts the call before
  // the constructor runs, and values already fetched are dropped.
  @Override
  public PermissionPlayOutLogicViewModelFactory get() {
    return newInstance(preferencesProvider.get(), permissionPlayOutHelperProvider.get(), trackerProvider.get(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), appMonProxyProvider.get(), featureManagerProvider.get(), crashManagerProvider.get(), fakePermissionPlayoutProvider.get());
  }

  // Returns a new factory on every call, unlike the parameterless FakePermissionPlayout factory,
  // which hands out one shared factory instance.
  public static PermissionPlayOutLogicViewModelFactory_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<MailAppMonProxy> appMonProxyProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<FakePermissionPlayout> fakePermissionPlayoutProvider) {
    return new PermissionPlayOutLogicViewModelFactory_Factory(preferencesProvider, permissionPlayOutHelperProvider, trackerProvider, connectivityManagerWrapperProvider, timeTrackerProvider, appMonProxyProvider, featureManagerProvider, crashManagerProvider, fakePermissionPlayoutProvider);
  }

  // Values are forwarded by position, so the parameter order must match the
  // PermissionPlayOutLogicViewModelFactory constructor exactly; swapping two parameters of
  // different types fails to compile.
  public static PermissionPlayOutLogicViewModelFactory newInstance(Preferences preferences,
      PermissionPlayOutHelper permissionPlayOutHelper, Tracker tracker,
      ConnectivityManagerWrapper connectivityManagerWrapper, TimeTracker timeTracker,
      MailAppMonProxy appMonProxy, FeatureManager featureManager, CrashManager crashManager,
      FakePermissionPlayout fakePermissionPlayout) {
    return new PermissionPlayOutLogicViewModelFactory(preferences, permissionPlayOutHelper, tracker, connectivityManagerWrapper, timeTracker, appMonProxy, featureManager, crashManager, fakePermissionPlayout);
  }
}
