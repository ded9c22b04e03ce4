/*
 * Fills the dependency fields of an already constructed MessageNotificationIntentHandlingService.
 * create stores six providers; injectMembers then asks each provider for a value and assigns it to
 * the matching field through the static inject methods, in the fixed order prefs, tracker, mail
 * provider client, launcher badge, command enqueuer, notification manager. The service must go
 * through injectMembers before it reads any of these fields, since this class is what sets them.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.notifications.message.MessageNotificationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MessageNotificationIntentHandlingService_MembersInjector implements MembersInjector<MessageNotificationIntentHandlingService> {
  /**
   * Each provider field is final and set once in the constructor; the values they yield are
   * fetched anew on every injectMembers call and are not cached here.
   */
  private final Provider<Preferences> prefsProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<LauncherBadge> launcherBadgeProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MessageNotificationManager> messageNotificationManagerProvider;

  public MessageNotificationIntentHandlingService_MembersInjector(
      Provider<Preferences> prefsProvider, Provider<Tracker> trackerHelperProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MessageNotificationManager> messageNotificationManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.launcherBadgeProvider = launcherBadgeProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.messageNotificationManagerProvider = messageNotificationManagerProvider;
  }

  /**
   * Returns the interface type so callers depend only on MembersInjector; the arguments keep the
   * same order as the constructor's six providers.
   */
  public static MembersInjector<MessageNotificationIntentHandlingService> create(
      Provider<Preferences> prefsProvider, Provider<Tracker> trackerHelperProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MessageNotificationManager> messageNotificationManagerProvider) {
    return new MessageNotificationIntentHandlingService_MembersInjector(prefsProvider, trackerHelperProvider, mailProviderClientProvider, launcherBadgeProvider, persistentCommandEnqueuerProvider, messageNotificationManagerProvider);
  }

  @Override
  public void injectMembers(MessageNotificationIntentHandlingService instance) {
    injectPrefs(instance, prefsProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectLauncherBadge(instance, launcherBadgeProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    injectMessageNotificationManager(instance, messageNotificationManagerProvider.get());
  }

  /**
   * Each static inject method writes one field directly, so that field must be visible from this
   * package; the InjectedFieldSignature names the field being written, and component code may call
   * these helpers on their own instead of injectMembers.
   */
  @InjectedFieldSignature("com.meltarix.portal.service.MessageNotificationIntentHandlingService.prefs")
  public static void injectPrefs(MessageNotificationIntentHandlingService instance,
      Preferences prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("com.meltarix.portal.service.MessageNotificationIntentHandlingService.trackerHelper")
  public static void injectTrackerHelper(MessageNotificationIntentHandlingService instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.service.MessageNotificationIntentHandlingService.mailProviderClient")
  public static void injectMailProviderClient(MessageNotificationIntentHandlingService instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.service.MessageNotificationIntentHandlingService.launcherBadge")
  public static void injectLauncherBadge(MessageNotificationIntentHandlingService instance,
      LauncherBadge launcherBadge) {
    instance.launcherBadge = launcherBadge;
  }

  /**
   * PersistentCommandEnqueuer is used here without an import, so it lives in the same package as
   * the service.
   */
  @InjectedFieldSignature("com.meltarix.portal.service.MessageNotificationIntentHandlingService.persistentCommandEnqueuer")
  public static void injectPersistentCommandEnqueuer(
      MessageNotificationIntentHandlingService instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }

  /**
   * The assignment takes whatever the provider returned, including null, since none of these
   * helpers check their argument.
   */
  @InjectedFieldSignature("com.meltarix.portal.service.MessageNotificationIntentHandlingService.messageNotificationManager")
  public static void injectMessageNotificationManager(
      MessageNotificationIntentHandlingService instance,
      MessageNotificationManager messageNotificationManager) {
    instance.messageNotificationManager = messageNotificationManager;
  }
}
