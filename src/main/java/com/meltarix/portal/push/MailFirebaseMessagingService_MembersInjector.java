/*
 * Fills seven fields of an already-constructed MailFirebaseMessagingService: folder repository,
 * application, mail refresher provider, push problem tracker, preferences, message notification
 * builder and security notification manager. Each dependency arrives as a provider stored by the
 * constructor or by create. injectMembers resolves the providers one at a time and passes each
 * value to a matching static method that assigns the field directly. The static methods can also
 * be called on their own to set a single field without any providers.
 */
package com.meltarix.portal.push;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MailFirebaseMessagingService_MembersInjector implements MembersInjector<MailFirebaseMessagingService> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailApplication> applicationProvider;

  /**
   * get() on this yields a MailRefresherProvider object, which is then stored in the service's
   * mailRefresherProvider field.
   */
  private final Provider<MailRefresherProvider> mailRefresherProvider;

  private final Provider<PushProblemTracker> pushProblemTrackerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  /**
   * All seven providers are stored without being called, so building the injector does not create
   * any of the dependencies.
   */
  public MailFirebaseMessagingService_MembersInjector(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailApplication> applicationProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.mailRefresherProvider = mailRefresherProvider;
    this.pushProblemTrackerProvider = pushProblemTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.messageNotificationBuilderProvider = messageNotificationBuilderProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
  }

  /**
   * Static counterpart of the constructor, returned as the MembersInjector interface type. The
   * seven providers are taken in the same order as the constructor's parameters.
   */
  public static MembersInjector<MailFirebaseMessagingService> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailApplication> applicationProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    return new MailFirebaseMessagingService_MembersInjector(folderRepositoryProvider, applicationProvider, mailRefresherProvider, pushProblemTrackerProvider, preferencesProvider, messageNotificationBuilderProvider, securityNotificationManagerProvider);
  }

  @Override
  public void injectMembers(MailFirebaseMessagingService instance) {
    // Fields are set in the listed order, and each provider is resolved just before its own
    // assignment. If one provider throws, the fields before it are already set on the service and
    // the ones after it keep their previous values.
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectMailRefresherProvider(instance, mailRefresherProvider.get());
    injectPushProblemTracker(instance, pushProblemTrackerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMessageNotificationBuilder(instance, messageNotificationBuilderProvider.get());
    injectSecurityNotificationManager(instance, securityNotificationManagerProvider.get());
  }

  /**
   * Each static inject method below writes one field with no check, so passing null clears that
   * field. The field must stay accessible from this package for the assignment to compile.
   */
  @InjectedFieldSignature("com.meltarix.portal.push.MailFirebaseMessagingService.folderRepository")
  public static void injectFolderRepository(MailFirebaseMessagingService instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.push.MailFirebaseMessagingService.application")
  public static void injectApplication(MailFirebaseMessagingService instance,
      MailApplication application) {
    instance.application = application;
  }

  /**
   * As on each inject method here, the InjectedFieldSignature string gives the fully qualified
   * name of the field being written, here mailRefresherProvider.
   */
  @InjectedFieldSignature("com.meltarix.portal.push.MailFirebaseMessagingService.mailRefresherProvider")
  public static void injectMailRefresherProvider(MailFirebaseMessagingService instance,
      MailRefresherProvider mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.push.MailFirebaseMessagingService.pushProblemTracker")
  public static void injectPushProblemTracker(MailFirebaseMessagingService instance,
      PushProblemTracker pushProblemTracker) {
    instance.pushProblemTracker = pushProblemTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.push.MailFirebaseMessagingService.preferences")
  public static void injectPreferences(MailFirebaseMessagingService instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.push.MailFirebaseMessagingService.messageNotificationBuilder")
  public static void injectMessageNotificationBuilder(MailFirebaseMessagingService instance,
      MessageNotificationBuilder messageNotificationBuilder) {
    instance.messageNotificationBuilder = messageNotificationBuilder;
  }

  @InjectedFieldSignature("com.meltarix.portal.push.MailFirebaseMessagingService.securityNotificationManager")
  public static void injectSecurityNotificationManager(MailFirebaseMessagingService instance,
      SecurityNotificationManager securityNotificationManager) {
    instance.securityNotificationManager = securityNotificationManager;
  }
}
