/*
 * Builds ActivityScreenTimeTracker instances from six providers. get resolves five of them on
 * every call, wraps the Tracker provider in a memoizing Lazy, and passes all six values to
 * newInstance. create only stores the providers, so nothing is resolved until get runs.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.util.TimeTracker;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, and get builds a new tracker on each call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityScreenTimeTracker_Factory implements Factory<ActivityScreenTimeTracker> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MailAppMonProxy> appMonProvider;

  private final Provider<ConsentStatusProvider> consentStorageProvider;

  private final Provider<Preferences> preferencesProvider;

  public ActivityScreenTimeTracker_Factory(Provider<FeatureManager> featureManagerProvider,
      Provider<TimeTracker> timeTrackerProvider, Provider<Tracker> trackerProvider,
      Provider<MailAppMonProxy> appMonProvider,
      Provider<ConsentStatusProvider> consentStorageProvider,
      Provider<Preferences> preferencesProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.appMonProvider = appMonProvider;
    this.consentStorageProvider = consentStorageProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ActivityScreenTimeTracker get() {
    // Each get pulls a fresh value from the feature manager, time tracker, app monitor, consent
    // and preferences providers at once. The tracker provider is not called here; DoubleCheck.lazy
    // defers it to the first Lazy.get and then caches that value.
    return newInstance(featureManagerProvider.get(), timeTrackerProvider.get(), DoubleCheck.lazy(
        trackerProvider), appMonProvider.get(), consentStorageProvider.get(), preferencesProvider.get());
  }

  /**
   * Stores the providers without calling any of them; the factory can therefore be built before
   * its dependencies are ready.
   */
  public static ActivityScreenTimeTracker_Factory create(
      Provider<FeatureManager> featureManagerProvider, Provider<TimeTracker> timeTrackerProvider,
      Provider<Tracker> trackerProvider, Provider<MailAppMonProxy> appMonProvider,
      Provider<ConsentStatusProvider> consentStorageProvider,
      Provider<Preferences> preferencesProvider) {
    return new ActivityScreenTimeTracker_Factory(featureManagerProvider, timeTrackerProvider, trackerProvider, appMonProvider, consentStorageProvider, preferencesProvider);
  }

  /**
   * Builds an instance from values already resolved, bypassing the providers, and is the single
   * path that both get and outside callers take to the constructor.
   */
  public static ActivityScreenTimeTracker newInstance(FeatureManager featureManager,
      TimeTracker timeTracker, Lazy<Tracker> tracker, MailAppMonProxy appMon,
      ConsentStatusProvider consentStorage, Preferences preferences) {
    return new ActivityScreenTimeTracker(timeTracker, appMon, consentStorage, preferences);
  }
}
