/*
 * Supplies the AccountDataCleaner binding declared by AccountCleanupModule. The component creates
 * the factory through create with the module instance and 26 providers. Each get resolves them all
 * and passes the values to the static provideAccountDataCleaner, which calls the module's method
 * and rejects a null result. The qualifier metadata names javax.inject.Named, so some of these
 * inputs are chosen by name as well as type, as set on the module method's parameters.
 */
package com.meltarix.portal.injection.modules;

import androidx.core.app.NotificationManagerCompat;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.cleaning.AccountDeletionHelper;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepositoryImpl;
import com.meltarix.portal.android.mail.account.manager.CleanAccountData;
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.ui.preferences.CameraHelper;
import com.meltarix.portal.network.MobileContextCacheCleaner;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AccountCleanupModule_ProvideAccountDataCleanerFactory implements Factory<AccountDataCleaner> {
  // The module method is an instance method, so the factory keeps the very module object the
  // component was given and calls the method on it.
  private final AccountCleanupModule module;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<Preferences> preferencesProvider;

  // A plain String is a common type, so this input is told apart from other String bindings only
  // by whatever qualifier the module method puts on its uuid parameter.
  private final Provider<String> uuidProvider;

  // A Set binding collects every contribution to that set in the graph. The cleaner receives the
  // whole set at construction, so a holder contributed by another module reaches it without any
  // change here.
  private final Provider<Set<AccountDataHolder>> accountDataHoldersProvider;

  // Same multibinding rule as the holders set. Any CleanAccountData task contributed anywhere in
  // the graph is included in the set the cleaner is given.
  private final Provider<Set<CleanAccountData>> cleanAccountDataTasksProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private final Provider<NewsPreferenceManager> newsPreferenceManagerProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private final Provider<AccountDeletionHelper> accountDeletionHelperProvider;

  // Which dispatcher arrives here is decided by the binding's key, including any qualifier, not by
  // this field's name.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  // The key is the nested Enqueuer type of AccountDataCleanerPostWorker, so the graph must bind
  // that exact nested type.
  private final Provider<AccountDataCleanerPostWorker.Enqueuer> accountDataCleanerPostWorkerEnqueuerProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<InboxAdDao> inboxAdDaoProvider;

  private final Provider<SecurityPushSubscriber> securityPushSubscriberProvider;

  private final Provider<CrashManager> crashManagerProvider;

  // The key is the concrete AccountAvatarRepositoryImpl class. The graph must bind or be able to
  // construct that class itself; a binding only for an interface it implements would not satisfy
  // it.
  private final Provider<AccountAvatarRepositoryImpl> accountAvatarRepositoryProvider;

  private final Provider<MobileContextCacheCleaner> mobileContextCacheCleanerProvider;

  private final Provider<CameraHelper> cameraHelperProvider;

  // The bound type's own name ends in Provider, so get here returns a NetworkCommunicatorProvider
  // object.
  private final Provider<NetworkCommunicatorProvider> networkCommunicatorProviderProvider;

  // The constructor only stores providers and resolves none of them, so creating the factory
  // constructs none of the dependencies. All work happens in get.
  public AccountCleanupModule_ProvideAccountDataCleanerFactory(AccountCleanupModule module,
      Provider<MailApplication> mailApplicationProvider,
      Provider<Preferences> preferencesProvider,
      Provider<String> uuidProvider,
      Provider<Set<AccountDataHolder>> accountDataHoldersProvider,
      Provider<Set<CleanAccountData>> cleanAccountDataTasksProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<NewsPreferenceManager> newsPreferenceManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<AccountDeletionHelper> accountDeletionHelperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<AccountDataCleanerPostWorker.Enqueuer> accountDataCleanerPostWorkerEnqueuerProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AccountAvatarRepositoryImpl> accountAvatarRepositoryProvider,
      Provider<MobileContextCacheCleaner> mobileContextCacheCleanerProvider,
      Provider<CameraHelper> cameraHelperProvider,
      Provider<NetworkCommunicatorProvider> networkCommunicatorProviderProvider) {
    this.module = module;
    this.mailApplicationProvider = mailApplicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.uuidProvider = uuidProvider;
    this.accountDataHoldersProvider = accountDataHoldersProvider;
    this.cleanAccountDataTasksProvider = cleanAccountDataTasksProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.newsPushAccountManagerProvider = newsPushAccountManagerProvider;
    this.newsPreferenceManagerProvider = newsPreferenceManagerProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.oAuth2LoginControllerProvider = oAuth2LoginControllerProvider;
    this.accountDeletionHelperProvider = accountDeletionHelperProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.accountDataCleanerPostWorkerEnqueuerProvider = accountDataCleanerPostWorkerEnqueuerProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.inboxAdDaoProvider = inboxAdDaoProvider;
    this.securityPushSubscriberProvider = securityPushSubscriberProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.accountAvatarRepositoryProvider = accountAvatarRepositoryProvider;
    this.mobileContextCacheCleanerProvider = mobileContextCacheCleanerProvider;
    this.cameraHelperProvider = cameraHelperProvider;
    this.networkCommunicatorProviderProvider = networkCommunicatorProviderProvider;
  }

  @Override
  public AccountDataCleaner get() {
    // Each call resolves all 26 providers before the module method runs, even those the cleaner
    // may never use. It yields a new cleaner every time unless the component wraps this factory in
    // a scope. Arguments follow the module method's parameter order, and moving one breaks that
    // match.
    return provideAccountDataCleaner(module, mailApplicationProvider.get(), preferencesProvider.get(), uuidProvider.get(), accountDataHoldersProvider.get(), cleanAccountDataTasksProvider.get(), pushManagerProvider.get(), newsPushAccountManagerProvider.get(), newsPreferenceManagerProvider.get(), notificationManagerCompatProvider.get(), notificationChannelManagerProvider.get(), oAuth2LoginControllerProvider.get(), accountDeletionHelperProvider.get(), backgroundDispatcherProvider.get(), accountDataCleanerPostWorkerEnqueuerProvider.get(), identityRepoProvider.get(), folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), mailRepositoryProvider.get(), attachmentRepositoryProvider.get(), inboxAdDaoProvider.get(), securityPushSubscriberProvider.get(), crashManagerProvider.get(), accountAvatarRepositoryProvider.get(), mobileContextCacheCleanerProvider.get(), cameraHelperProvider.get(), networkCommunicatorProviderProvider.get());
  }

  // Takes the same 27 arguments in the same order as the constructor. Callers must keep that
  // order, since several providers differ only by their type argument.
  public static AccountCleanupModule_ProvideAccountDataCleanerFactory create(
      AccountCleanupModule module,
      Provider<MailApplication> mailApplicationProvider,
      Provider<Preferences> preferencesProvider,
      Provider<String> uuidProvider,
      Provider<Set<AccountDataHolder>> accountDataHoldersProvider,
      Provider<Set<CleanAccountData>> cleanAccountDataTasksProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<NewsPreferenceManager> newsPreferenceManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<AccountDeletionHelper> accountDeletionHelperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<AccountDataCleanerPostWorker.Enqueuer> accountDataCleanerPostWorkerEnqueuerProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AccountAvatarRepositoryImpl> accountAvatarRepositoryProvider,
      Provider<MobileContextCacheCleaner> mobileContextCacheCleanerProvider,
      Provider<CameraHelper> cameraHelperProvider,
      Provider<NetworkCommunicatorProvider> networkCommunicatorProviderProvider) {
    return new AccountCleanupModule_ProvideAccountDataCleanerFactory(module, mailApplicationProvider, preferencesProvider, uuidProvider, accountDataHoldersProvider, cleanAccountDataTasksProvider, pushManagerProvider, newsPushAccountManagerProvider, newsPreferenceManagerProvider, notificationManagerCompatProvider, notificationChannelManagerProvider, oAuth2LoginControllerProvider, accountDeletionHelperProvider, backgroundDispatcherProvider, accountDataCleanerPostWorkerEnqueuerProvider, identityRepoProvider, folderRepositoryProvider, virtualFolderRepositoryProvider, mailRepositoryProvider, attachmentRepositoryProvider, inboxAdDaoProvider, securityPushSubscriberProvider, crashManagerProvider, accountAvatarRepositoryProvider, mobileContextCacheCleanerProvider, cameraHelperProvider, networkCommunicatorProviderProvider);
  }

  // Lets a caller that already holds the 26 resolved values and the module build a cleaner without
  // providers. The parameter order mirrors the module method and must stay in step with it.
  public static AccountDataCleaner provideAccountDataCleaner(AccountCleanupModule instance,
      MailApplication mailApplication,
      Preferences preferences,
      String uuid,
      Set<AccountDataHolder> accountDataHolders,
      Set<CleanAccountData> cleanAccountDataTasks,
      PushManager pushManager,
      NewsPushAccountManager newsPushAccountManager,
      NewsPreferenceManager newsPreferenceManager,
      NotificationManagerCompat notificationManagerCompat,
      NotificationChannelManager notificationChannelManager,
      OAuth2LoginController oAuth2LoginController,
      AccountDeletionHelper accountDeletionHelper,
      CoroutineDispatcher backgroundDispatcher,
      AccountDataCleanerPostWorker.Enqueuer accountDataCleanerPostWorkerEnqueuer,
      IdentityRepo identityRepo,
      FolderRepository folderRepository,
      VirtualFolderRepository virtualFolderRepository,
      MailRepository mailRepository,
      AttachmentRepository attachmentRepository,
      InboxAdDao inboxAdDao,
      SecurityPushSubscriber securityPushSubscriber,
      CrashManager crashManager,
      AccountAvatarRepositoryImpl accountAvatarRepository,
      MobileContextCacheCleaner mobileContextCacheCleaner,
      CameraHelper cameraHelper,
      NetworkCommunicatorProvider networkCommunicatorProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // because the binding is not marked nullable. That error appears at the point of injection,
    // not inside the module.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDataCleaner(mailApplication, preferences, uuid, accountDataHolders, cleanAccountDataTasks, pushManager, newsPushAccountManager, newsPreferenceManager, notificationManagerCompat, notificationChannelManager, oAuth2LoginController, accountDeletionHelper, backgroundDispatcher, accountDataCleanerPostWorkerEnqueuer, identityRepo, folderRepository, virtualFolderRepository, mailRepository, attachmentRepository, inboxAdDao, securityPushSubscriber, crashManager, accountAvatarRepository, mobileContextCacheCleaner, cameraHelper, networkCommunicatorProvider));
  }
}
