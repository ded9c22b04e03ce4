/*
 * Assembles MailViewModuleAdapterImpl from thirty-three providers covering commands, folders,
 * attachments, search, mail bodies, tracking, inbox ads, the navigation drawer, preferences and
 * the cloud plugin. The constructor only stores the providers, with one unchecked cast for the
 * cloud plugin. get() resolves twenty-eight of them at once and hands five over as Lazy handles,
 * which are built only when the adapter first asks. Two inputs arrive as DelegateFactory. Both are
 * resolved eagerly, which ties the first use of this factory to the graph having set their
 * delegates.
 */
package com.meltarix.portal.core;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.cloud.CloudPlugin;
import com.meltarix.portal.cloud.CloudPluginImpl_Factory;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.helper.FolderManager;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.helper.InlineAttachmentDownloader_Factory;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountAwareActivityDelegateFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideEventBusDelegateFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePinLockManagerModuleAdapterFactory;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.repository.MailListRepository_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper_Factory;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.TrackingModulePlugin_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader_Factory;
import com.meltarix.portal.ui.maildetails.SmartInboxViewFragmentFactory;
import com.meltarix.portal.ui.maildetails.SmartInboxViewFragmentFactory_Factory;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.search.SearchRepo_Factory;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class MailViewModuleAdapterImpl_Factory implements Factory<MailViewModuleAdapterImpl> {
  /**
   * Like every field here, this one is public, final and set only in the constructor.
   */
  public final Provider<CommandsProvider> commandsProvider;

  public final Provider<FolderManager> folderManagerProvider;

  public final Provider<AttachmentRepository> attachmentRepositoryProvider;

  public final Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider;

  public final Provider<CrashManager> crashManagerProvider;

  /**
   * The field name says message while the type is MailBodyDownloader. Its value comes from the
   * MailBodyDownloader_Factory parameter.
   */
  public final Provider<MailBodyDownloader> messageBodyDownloaderProvider;

  public final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public final Provider<TrackingModulePlugin> trackingModulePluginProvider;

  /**
   * SmartActionsService has no import, so by Java's rules it lives in this same package.
   */
  public final Provider<SmartActionsService> smartActionsServiceProvider;

  public final Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

  public final Provider<SearchRepo> searchRepoProvider;

  public final Provider<MailRepository> mailRepositoryProvider;

  public final Provider<MailProviderClient> mailProviderClientProvider;

  /**
   * This comes from the concrete InlineAttachmentDownloader_Factory and is resolved eagerly in
   * get().
   */
  public final Provider<InlineAttachmentDownloader> inlineAttachmentDownloaderProvider;

  public final Provider<SmartInboxViewFragmentFactory> smartInboxViewFragmentFactoryProvider;

  public final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  public final Provider<CommandFactory> commandFactoryProvider;

  public final Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

  /**
   * This is backed by a DelegateFactory and resolved eagerly in get(). Its delegate must be set
   * before this factory's get() is first called, or that call throws IllegalStateException.
   */
  public final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  public final Provider<MailComposeStarter> mailComposeStarterProvider;

  public final Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  /**
   * The field is named trackerHelper but holds a MailModuleTracker. get() passes it only as a
   * Lazy, so no tracker is obtained while the adapter is being built.
   */
  public final Provider<MailModuleTracker> trackerHelperProvider;

  public final Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  /**
   * This comes from an ApplicationModule factory and is passed as a Lazy, so the delegate is
   * fetched only when the adapter first calls get() on it.
   */
  public final Provider<AccountAwareActivityDelegate> accountAwareActivityDelegateProvider;

  /**
   * Handed over lazily in the same way as the account-aware delegate.
   */
  public final Provider<EventBusDelegate> eventBusDelegateProvider;

  /**
   * This also comes from an ApplicationModule factory, but unlike the two delegates above it is
   * resolved eagerly in get().
   */
  public final Provider<PinLockManagerModuleAdapter> pinLockManagerModuleAdapterProvider;

  /**
   * This has the same MailDatabase type that the sync factory injects under another name. Whether
   * both receive one instance depends on how the graph scopes it.
   */
  public final Provider<MailDatabase> mailListDatabaseProvider;

  public final Provider<MailListRepository> mailListRepositoryProvider;

  /**
   * This is the second DelegateFactory input. Like the command enqueuer it is resolved eagerly, so
   * the same rule about setting its delegate first applies.
   */
  public final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  /**
   * This is the last of the five dependencies that get() wraps in DoubleCheck.lazy.
   */
  public final Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

  /**
   * This holds a CoroutineContext. The constructor receives the application component's nested
   * IoDispatcherProvider class, so the value is whatever that class returns.
   */
  public final Provider<CoroutineContext> ioDispatcherProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<CloudPlugin> cloudPluginProvider;

  /**
   * The suppression covers the cloud plugin cast at the end of the constructor. That cast goes
   * through the raw Provider type because Java generics are invariant, so a provider of the
   * implementation type cannot be assigned to Provider<CloudPlugin> directly. The cast does no
   * runtime check.
   */
  @SuppressWarnings("unchecked")
  public MailViewModuleAdapterImpl_Factory(Provider<CommandsProvider> commandsProvider,
      Provider<FolderManager> folderManagerProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider,
      Provider<CrashManager> crashManagerProvider,
      MailBodyDownloader_Factory messageBodyDownloaderProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      TrackingModulePlugin_Factory trackingModulePluginProvider,
      Provider<SmartActionsService> smartActionsServiceProvider,
      Provider<EncryptedMailDecider> encryptedMailDeciderProvider,
      SearchRepo_Factory searchRepoProvider, Provider<MailRepository> mailRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      InlineAttachmentDownloader_Factory inlineAttachmentDownloaderProvider,
      SmartInboxViewFragmentFactory_Factory smartInboxViewFragmentFactoryProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<SaveAttachmentToFile> saveAttachmentToFileProvider,
      DelegateFactory<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider,
      Provider<MailModuleTracker> trackerHelperProvider,
      InboxAdTrackerHelper_Factory inboxAdTrackerHelperProvider,
      ApplicationModule_ProvideAccountAwareActivityDelegateFactory accountAwareActivityDelegateProvider,
      ApplicationModule_ProvideEventBusDelegateFactory eventBusDelegateProvider,
      ApplicationModule_ProvidePinLockManagerModuleAdapterFactory pinLockManagerModuleAdapterProvider,
      Provider<MailDatabase> mailListDatabaseProvider,
      MailListRepository_Factory mailListRepositoryProvider,
      DelegateFactory<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider,
      DaggerLiveApplicationComponent.LiveApplicationComponentImpl.IoDispatcherProvider ioDispatcherProvider,
      Provider<Preferences> preferencesProvider,
      CloudPluginImpl_Factory cloudPluginProvider) {
    // These assignments call no provider, so the delegate-backed inputs may still be unset while
    // this constructor runs.
    this.commandsProvider = commandsProvider;
    this.folderManagerProvider = folderManagerProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.smartHeaderTypeProvider = smartHeaderTypeProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.messageBodyDownloaderProvider = messageBodyDownloaderProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.trackingModulePluginProvider = trackingModulePluginProvider;
    this.smartActionsServiceProvider = smartActionsServiceProvider;
    this.encryptedMailDeciderProvider = encryptedMailDeciderProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.inlineAttachmentDownloaderProvider = inlineAttachmentDownloaderProvider;
    this.smartInboxViewFragmentFactoryProvider = smartInboxViewFragmentFactoryProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.saveAttachmentToFileProvider = saveAttachmentToFileProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.webviewDayNightHandlerProvider = webviewDayNightHandlerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.inboxAdTrackerHelperProvider = inboxAdTrackerHelperProvider;
    this.accountAwareActivityDelegateProvider = accountAwareActivityDelegateProvider;
    this.eventBusDelegateProvider = eventBusDelegateProvider;
    this.pinLockManagerModuleAdapterProvider = pinLockManagerModuleAdapterProvider;
    this.mailListDatabaseProvider = mailListDatabaseProvider;
    this.mailListRepositoryProvider = mailListRepositoryProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.googleInboxAdLoaderHelperProvider = googleInboxAdLoaderHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.preferencesProvider = preferencesProvider;
    // The factory yields the implementation type; it is exposed through the plugin interface.
    this.cloudPluginProvider = (Provider<CloudPlugin>) (Provider) cloudPluginProvider;
  }

  /**
   * Builds a new adapter on each call. Nothing is cached here, so every call resolves the eager
   * providers again and creates new Lazy handles.
   */
  @Override
  public final MailViewModuleAdapterImpl get() {
    // Values are passed by position, so the order must match the MailViewModuleAdapterImpl
    // constructor. Arguments are evaluated left to right, and an exception from any eager provider
    // stops the rest. Each of the five DoubleCheck.lazy handles calls its provider at most once,
    // on its first Lazy.get(), and keeps the result for this adapter only.
    return new MailViewModuleAdapterImpl(commandsProvider.get(), folderManagerProvider.get(), attachmentRepositoryProvider.get(), smartHeaderTypeProvider.get(), crashManagerProvider.get(), messageBodyDownloaderProvider.get(), connectivityManagerWrapperProvider.get(), trackingModulePluginProvider.get(), smartActionsServiceProvider.get(), encryptedMailDeciderProvider.get(), searchRepoProvider.get(), mailRepositoryProvider.get(), mailProviderClientProvider.get(), inlineAttachmentDownloaderProvider.get(), smartInboxViewFragmentFactoryProvider.get(), navigationDrawerManagerProvider.get(), commandFactoryProvider.get(), saveAttachmentToFileProvider.get(), persistentCommandEnqueuerProvider.get(), mailComposeStarterProvider.get(), webviewDayNightHandlerProvider.get(), DoubleCheck.lazy(trackerHelperProvider), DoubleCheck.lazy(inboxAdTrackerHelperProvider), DoubleCheck.lazy(accountAwareActivityDelegateProvider), DoubleCheck.lazy(eventBusDelegateProvider), pinLockManagerModuleAdapterProvider.get(), mailListDatabaseProvider.get(), mailListRepositoryProvider.get(), inboxAdsRepositoryProvider.get(), DoubleCheck.lazy(googleInboxAdLoaderHelperProvider), ioDispatcherProvider.get(), preferencesProvider.get(), cloudPluginProvider.get());
  }
}
