/*
 * Field-injects six dependencies into a LocalPCLWorker. The constructor or create stores one
 * javax.inject Provider per dependency. injectMembers calls each provider's get() once and passes
 * the result to a public static inject method that writes the matching field. The providers are
 * the injector's only state and never change, so one injector can fill many workers in turn.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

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
public final class LocalPCLWorker_MembersInjector implements MembersInjector<LocalPCLWorker> {
  // Supplies the worker's preferences field, the first one written by injectMembers.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // Supplies the NotificationChannelManager. Like the others, it is queried only when
  // injectMembers runs.
  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<PclHandler> pclHandlerProvider;

  // Supplies the worker's tracker field, the last one written.
  private final Provider<Tracker> trackerProvider;

  // Stores the six providers without calling them or checking for null. A null provider only
  // fails, with a NullPointerException, inside injectMembers.
  public LocalPCLWorker_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider, Provider<Tracker> trackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.pclHandlerProvider = pclHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  // Same six providers in the same order as the constructor. Most have different types, so the
  // compiler rejects a swapped pair.
  public static MembersInjector<LocalPCLWorker> create(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider, Provider<Tracker> trackerProvider) {
    return new LocalPCLWorker_MembersInjector(
        preferencesProvider, 
        featureManagerProvider, 
        notificationChannelManagerProvider, 
        playStoreAvailabilityHelperProvider, 
        pclHandlerProvider, 
        trackerProvider);
  }

  // Assigns in a fixed order: preferences, featureManager, notificationChannelManager,
  // playStoreAvailabilityHelper, pclHandler and then tracker. If, for example,
  // pclHandlerProvider.get() throws, the first four fields are already set and tracker keeps its
  // previous value. Each call fetches new results from all six providers and overwrites every
  // field.
  @Override
  public void injectMembers(LocalPCLWorker instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    // The PclHandler is fetched here, after the four earlier fields are already assigned.
    injectPclHandler(instance, pclHandlerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.LocalPCLWorker.preferences")
  public static void injectPreferences(LocalPCLWorker instance, Preferences preferences) {
    // Stores the value as given, null included. The field must be reachable from this package.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.LocalPCLWorker.featureManager")
  public static void injectFeatureManager(LocalPCLWorker instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.LocalPCLWorker.notificationChannelManager")
  public static void injectNotificationChannelManager(LocalPCLWorker instance,
      NotificationChannelManager notificationChannelManager) {
    instance.notificationChannelManager = notificationChannelManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.LocalPCLWorker.playStoreAvailabilityHelper")
  public static void injectPlayStoreAvailabilityHelper(LocalPCLWorker instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.LocalPCLWorker.pclHandler")
  public static void injectPclHandler(LocalPCLWorker instance, PclHandler pclHandler) {
    // Plain assignment with no copy, so the worker shares whatever object the provider returned.
    instance.pclHandler = pclHandler;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.LocalPCLWorker.tracker")
  public static void injectTracker(LocalPCLWorker instance, Tracker tracker) {
    // Final step of injectMembers. Only once it runs are all six fields set by the current call.
    instance.tracker = tracker;
  }
}
