/*
 * Builds AuthenticationModuleAdapterImpl objects for dependency injection from seventeen
 * providers. The constructor and create only store the providers, and nothing is resolved until
 * get is called. At that point get resolves thirteen dependencies immediately and wraps the other
 * four in Lazy handles. It then passes all seventeen to newInstance in the exact parameter order
 * of the AuthenticationModuleAdapterImpl constructor. The FirebaseHelper and CommandsHelper types
 * come from this package, and each has a factory here that takes no inputs.
 */
package com.meltarix.portal.gradlemoduleadapter;

import com.meltarix.DavSyncInitializer;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.android.mail.mailsync.commands.MailFolderTreeRefresher;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationModuleAdapterImpl_Factory implements Factory<AuthenticationModuleAdapterImpl> {
  /**
   * Supplies the MailApplication passed as the first constructor argument; like the other directly
   * called providers, it runs once per get.
   */
  private final Provider<MailApplication> applicationProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  /**
   * This provider and those for securityPushSubscriber, mailFolderTreeRefresher,
   * notificationChannelManager is handed over as Lazy by get().
   * The rest are called directly.
   */
  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private final Provider<SecurityPushSubscriber> securityPushSubscriberProvider;

  private final Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<ObfuscatedUserIdWorker.Enqueuer> obfuscatedUserIdWorkerEnqueuerProvider;

  private final Provider<MailAppMonProxy> appMonProxyProvider;

  /**
   * FirebaseHelper_Factory in this package builds a FirebaseHelper with no inputs, and
   * commandsHelperProvider below works the same way for CommandsHelper; both are resolved eagerly.
   */
  private final Provider<FirebaseHelper> firebaseHelperProvider;

  private final Provider<CommandsHelper> commandsHelperProvider;

  private final Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

  private final Provider<DavSyncInitializer> davSyncInitializerProvider;

  /**
   * Only stores the providers and calls none of them, so a binding that is missing or throws shows
   * up at the first get rather than when the factory is built.
   */
  public AuthenticationModuleAdapterImpl_Factory(Provider<MailApplication> applicationProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<ObfuscatedUserIdWorker.Enqueuer> obfuscatedUserIdWorkerEnqueuerProvider,
      Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<FirebaseHelper> firebaseHelperProvider,
      Provider<CommandsHelper> commandsHelperProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<DavSyncInitializer> davSyncInitializerProvider) {
    this.applicationProvider = applicationProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.userActionServiceHelperProvider = userActionServiceHelperProvider;
    this.securityPushSubscriberProvider = securityPushSubscriberProvider;
    this.mailFolderTreeRefresherProvider = mailFolderTreeRefresherProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.obfuscatedUserIdWorkerEnqueuerProvider = obfuscatedUserIdWorkerEnqueuerProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
    this.commandsHelperProvider = commandsHelperProvider;
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.davSyncInitializerProvider = davSyncInitializerProvider;
  }

  /**
   * Each call produces a separate adapter. If any eagerly resolved provider throws, no adapter is
   * created and the exception propagates to the caller.
   */
  @Override
  public AuthenticationModuleAdapterImpl get() {
    // Arguments run left to right, so the eager providers fire in parameter order: application,
    // crash manager, Play Store helper, and so on. DoubleCheck.lazy wraps a provider without
    // calling it. The first Lazy.get invokes the provider and caches the result under a lock, so
    // later calls from any thread reuse that object. New wrappers are made on every factory get,
    // so each adapter keeps its own cache, and a lazily supplied object is never built unless that
    // adapter asks for it.
    return newInstance(applicationProvider.get(), crashManagerProvider.get(), playStoreAvailabilityHelperProvider.get(), DoubleCheck.lazy(identityRepoProvider), userActionServiceHelperProvider.get(), DoubleCheck.lazy(securityPushSubscriberProvider), DoubleCheck.lazy(mailFolderTreeRefresherProvider), navigationDrawerManagerProvider.get(), persistentCommandEnqueuerProvider.get(), folderRepositoryProvider.get(), DoubleCheck.lazy(notificationChannelManagerProvider), obfuscatedUserIdWorkerEnqueuerProvider.get(), appMonProxyProvider.get(), firebaseHelperProvider.get(), commandsHelperProvider.get(), jsonAuthorityConfigFactoryFactoryProvider.get(), davSyncInitializerProvider.get());
  }

  /**
   * Equivalent to the constructor but offered as a static entry point. Every parameter is a
   * Provider of a distinct type, so passing providers in the wrong order fails to compile.
   */
  public static AuthenticationModuleAdapterImpl_Factory create(
      Provider<MailApplication> applicationProvider, Provider<CrashManager> crashManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<ObfuscatedUserIdWorker.Enqueuer> obfuscatedUserIdWorkerEnqueuerProvider,
      Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<FirebaseHelper> firebaseHelperProvider,
      Provider<CommandsHelper> commandsHelperProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<DavSyncInitializer> davSyncInitializerProvider) {
    return new AuthenticationModuleAdapterImpl_Factory(applicationProvider, crashManagerProvider, playStoreAvailabilityHelperProvider, identityRepoProvider, userActionServiceHelperProvider, securityPushSubscriberProvider, mailFolderTreeRefresherProvider, navigationDrawerManagerProvider, persistentCommandEnqueuerProvider, folderRepositoryProvider, notificationChannelManagerProvider, obfuscatedUserIdWorkerEnqueuerProvider, appMonProxyProvider, firebaseHelperProvider, commandsHelperProvider, jsonAuthorityConfigFactoryFactoryProvider, davSyncInitializerProvider);
  }

  /**
   * Works from already resolved values, so an adapter can be built with no providers at all. The
   * four Lazy parameters still need Lazy handles, for example from DoubleCheck.lazy as get uses.
   */
  public static AuthenticationModuleAdapterImpl newInstance(MailApplication application,
      CrashManager crashManager, PlayStoreAvailabilityHelper playStoreAvailabilityHelper,
      Lazy<IdentityRepo> identityRepo, UserActionServiceHelper userActionServiceHelper,
      Lazy<SecurityPushSubscriber> securityPushSubscriber,
      Lazy<MailFolderTreeRefresher> mailFolderTreeRefresher,
      NavigationDrawerManager navigationDrawerManager,
      PersistentCommandEnqueuer persistentCommandEnqueuer, FolderRepository folderRepository,
      Lazy<NotificationChannelManager> notificationChannelManager,
      ObfuscatedUserIdWorker.Enqueuer obfuscatedUserIdWorkerEnqueuer, MailAppMonProxy appMonProxy,
      FirebaseHelper firebaseHelper, CommandsHelper commandsHelper,
      JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory,
      DavSyncInitializer davSyncInitializer) {
    // Argument order mirrors the parameter list one for one. A change to the
    // AuthenticationModuleAdapterImpl constructor has to be matched here, in get, in create and in
    // this factory's constructor and fields.
    return new AuthenticationModuleAdapterImpl(application, crashManager, playStoreAvailabilityHelper, identityRepo, userActionServiceHelper, securityPushSubscriber, mailFolderTreeRefresher, navigationDrawerManager, persistentCommandEnqueuer, folderRepository, notificationChannelManager, obfuscatedUserIdWorkerEnqueuer, appMonProxy, firebaseHelper, commandsHelper, jsonAuthorityConfigFactoryFactory, davSyncInitializer);
  }
}
