/*
 * Fills the eleven injectable fields of an OnAppUpdatedReceiver, such as the mail provider client,
 * tracker, push manager and config updater, from javax.inject providers. Each dependency has its
 * own provider field, set once in the constructor. injectMembers calls get on every provider in
 * declaration order and hands each result to a static setter that writes the matching field on the
 * receiver instance. The setters are public and static, so a single field can also be set on its
 * own.
 */
package com.meltarix.portal.receiver;

import android.content.Context;

import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Keeps only the providers as state, so a single injector can be reused for any number of receiver
 * instances; each injection asks every provider again.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnAppUpdatedReceiver_MembersInjector implements MembersInjector<OnAppUpdatedReceiver> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  // Typed as plain Context, so the receiver's context field takes whatever Context the binding
  // supplies rather than a specific application class.
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PushManager> pushManagerProvider;

  // Supplies an OnboardingWizardConfigSharedPrefWrapper, which ends up in the receiver field named
  // onboardingWizardConfig.
  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  // Supplies the nested OutboxSyncWorker.Enqueuer type, not the worker itself.
  private final Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider;

  private final Provider<SecurityPushSubscriber> securityPushSubscriberProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  // Arguments are stored as given with no null checks; a null provider surfaces as a
  // NullPointerException only once injectMembers reaches it, after the earlier fields have already
  // been set.
  public OnAppUpdatedReceiver_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.onboardingWizardConfigProvider = onboardingWizardConfigProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.configUpdaterProvider = configUpdaterProvider;
    this.outboxSyncWorkerEnqueuerProvider = outboxSyncWorkerEnqueuerProvider;
    this.securityPushSubscriberProvider = securityPushSubscriberProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
  }

  // Builds an injector from the same eleven providers in the constructor's order and returns it
  // through the MembersInjector interface, so callers see only injectMembers.
  public static MembersInjector<OnAppUpdatedReceiver> create(
      Provider<MailProviderClient> mailProviderClientProvider, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider) {
    return new OnAppUpdatedReceiver_MembersInjector(mailProviderClientProvider, contextProvider, preferencesProvider, trackerProvider, pushManagerProvider, onboardingWizardConfigProvider, playStoreAvailabilityHelperProvider, configUpdaterProvider, outboxSyncWorkerEnqueuerProvider, securityPushSubscriberProvider, accountCapabilitiesProvider);
  }

  // Runs the eleven setters in a fixed order, starting with mailProviderClient and ending with
  // accountCapabilities; if any get call throws, fields before it stay assigned and the rest keep
  // their previous values, leaving the receiver partly filled.
  @Override
  public void injectMembers(OnAppUpdatedReceiver instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectOnboardingWizardConfig(instance, onboardingWizardConfigProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectConfigUpdater(instance, configUpdaterProvider.get());
    injectOutboxSyncWorkerEnqueuer(instance, outboxSyncWorkerEnqueuerProvider.get());
    injectSecurityPushSubscriber(instance, securityPushSubscriberProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
  }

  // Like every setter here, writes the field directly with no check, so the field must be visible
  // from this package and a null value is stored as null.
  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.mailProviderClient")
  public static void injectMailProviderClient(OnAppUpdatedReceiver instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.context")
  public static void injectContext(OnAppUpdatedReceiver instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.preferences")
  public static void injectPreferences(OnAppUpdatedReceiver instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.tracker")
  public static void injectTracker(OnAppUpdatedReceiver instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.pushManager")
  public static void injectPushManager(OnAppUpdatedReceiver instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  // The parameter type is the shared-preference wrapper even though the field name says config;
  // the object is stored as received.
  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.onboardingWizardConfig")
  public static void injectOnboardingWizardConfig(OnAppUpdatedReceiver instance,
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfig) {
    instance.onboardingWizardConfig = onboardingWizardConfig;
  }

  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.playStoreAvailabilityHelper")
  public static void injectPlayStoreAvailabilityHelper(OnAppUpdatedReceiver instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.configUpdater")
  public static void injectConfigUpdater(OnAppUpdatedReceiver instance,
      ConfigUpdater configUpdater) {
    instance.configUpdater = configUpdater;
  }

  // Stores the enqueuer instance; any work it schedules happens only when the receiver later uses
  // it, not during injection.
  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.outboxSyncWorkerEnqueuer")
  public static void injectOutboxSyncWorkerEnqueuer(OnAppUpdatedReceiver instance,
      OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer) {
    instance.outboxSyncWorkerEnqueuer = outboxSyncWorkerEnqueuer;
  }

  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.securityPushSubscriber")
  public static void injectSecurityPushSubscriber(OnAppUpdatedReceiver instance,
      SecurityPushSubscriber securityPushSubscriber) {
    instance.securityPushSubscriber = securityPushSubscriber;
  }

  // Last assignment in injectMembers, so a fully injected receiver is only guaranteed once this
  // setter has returned.
  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.accountCapabilities")
  public static void injectAccountCapabilities(OnAppUpdatedReceiver instance,
      AccountCapabilities accountCapabilities) {
    instance.accountCapabilities = accountCapabilities;
  }
}
