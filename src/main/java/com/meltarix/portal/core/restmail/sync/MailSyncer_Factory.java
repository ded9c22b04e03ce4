/*
 * Builds MailSyncer instances from 26 dependency providers held in fields. The constructor only
 * stores the providers, and nothing is resolved until get calls each provider and passes the
 * results, by position, to MailSyncer's constructor. The module adapter and the two smart-folder
 * command factories are wrapped in DoubleCheck.lazy, so they are fetched on first use instead of
 * when the syncer is built.
 */
package com.meltarix.portal.core.restmail.sync;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.lib.appmon.Monitoring;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository_Factory;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand_Factory;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand_Factory;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo_Factory;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor_Factory;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftRepoFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.notifications.message.MessageNotificationManager_Factory;
import com.meltarix.portal.oneinbox.OneInboxSupportProvider;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implementing Dagger's Factory makes this class a Provider too, so other factories can take it or
 * wrap it in DoubleCheck.
 */
public final class MailSyncer_Factory implements Factory<MailSyncer> {
  public final Provider<FolderRepository> folderRepositoryProvider;

  public final Provider<MailRepository> mailRepositoryProvider;

  /**
   * Declared as a Provider but filled from a MailSyncRepository_Factory; the other concrete
   * factory parameters are widened to Provider fields the same way.
   */
  public final Provider<MailSyncRepository> mailSyncRepositoryProvider;

  public final Provider<Context> applicationContextProvider;

  public final Provider<Tracker> trackerHelperProvider;

  /**
   * get asks this provider again on every call, so whether two syncers share one handler depends
   * on the provider's scoping; MailSyncExceptionHandler_Factory by itself returns a new handler
   * each time.
   */
  public final Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

  public final Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider;

  public final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  public final Provider<FeatureManager> featureManagerProvider;

  public final Provider<DraftRepo> draftRepoProvider;

  /**
   * MailSyncer gets the crash manager directly, alongside an exception handler that receives its
   * own crash manager from its own factory.
   */
  public final Provider<CrashManager> crashManagerProvider;

  public final Provider<MessageNotificationManager> messageNotificationManagerProvider;

  public final Provider<MailQuotaRepo> mailQuotaRepoProvider;

  public final Provider<CommandFactory> commandFactoryProvider;

  public final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  public final Provider<Monitoring> monitoringProvider;

  public final Provider<PushProblemTracker> problemTrackerProvider;

  public final Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider;

  public final Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

  public final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public final Provider<Preferences> preferencesProvider;

  /**
   * Used only through DoubleCheck.lazy in get, so MailSyncer receives a Lazy and this provider is
   * not called when the syncer is built.
   */
  public final Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider;

  /**
   * These two fields keep their concrete factory types instead of Provider, and get only uses them
   * through DoubleCheck.lazy.
   */
  public final DownloadSmartFolderMessagesHeadersCommand_Factory downloadSmartFolderMessagesHeadersCommandProvider;

  public final GetSmartFolderMessageIdsCommand_Factory getSmartFolderMessageIdsCommandProvider;

  /**
   * Handed to MailSyncer as is; the factory itself runs nothing on this dispatcher.
   */
  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public final Provider<OneInboxSupportProvider> oneInboxSupportProvider;

  /**
   * Java accepts assigning the concrete factory parameters to Provider fields, so each of those
   * classes must implement Provider. No argument is checked for null, so a null only fails once
   * get calls it.
   */
  public MailSyncer_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      MailSyncRepository_Factory mailSyncRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider,
      DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory draftOperationEnqueuerProvider,
      SearchRequestExecutor_Factory searchRequestExecutorProvider,
      Provider<FeatureManager> featureManagerProvider,
      DraftSyncDaggerModule_ProvideDraftRepoFactory draftRepoProvider,
      Provider<CrashManager> crashManagerProvider,
      MessageNotificationManager_Factory messageNotificationManagerProvider,
      MailQuotaRepo_Factory mailQuotaRepoProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<Monitoring> monitoringProvider,
      Provider<PushProblemTracker> problemTrackerProvider,
      SyncChangeSetCalculator_Factory syncChangeSetCalculatorProvider,
      Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider,
      DownloadSmartFolderMessagesHeadersCommand_Factory downloadSmartFolderMessagesHeadersCommandProvider,
      GetSmartFolderMessageIdsCommand_Factory getSmartFolderMessageIdsCommandProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<OneInboxSupportProvider> oneInboxSupportProvider) {
    // Only assignments happen here; no provider is called, so creating the factory builds no
    // dependencies.
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailSyncRepositoryProvider = mailSyncRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.mailSyncExceptionHandlerProvider = mailSyncExceptionHandlerProvider;
    this.draftOperationEnqueuerProvider = draftOperationEnqueuerProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.messageNotificationManagerProvider = messageNotificationManagerProvider;
    this.mailQuotaRepoProvider = mailQuotaRepoProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.monitoringProvider = monitoringProvider;
    this.problemTrackerProvider = problemTrackerProvider;
    this.syncChangeSetCalculatorProvider = syncChangeSetCalculatorProvider;
    this.restMessageHeaderPersisterProvider = restMessageHeaderPersisterProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
    this.downloadSmartFolderMessagesHeadersCommandProvider = downloadSmartFolderMessagesHeadersCommandProvider;
    this.getSmartFolderMessageIdsCommandProvider = getSmartFolderMessageIdsCommandProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.oneInboxSupportProvider = oneInboxSupportProvider;
  }

  /**
   * Returns a new MailSyncer on every call; the factory keeps no reference to it and caches
   * nothing itself.
   */
  @Override
  public MailSyncer get() {
    // The arguments are positional and must follow MailSyncer's constructor order exactly. Each
    // DoubleCheck.lazy wraps its provider in a Lazy that calls it once, on the first get, and then
    // returns that value. A fresh Lazy is made on every call here, so one syncer's cached value is
    // not shared with the next syncer.
    return new MailSyncer(folderRepositoryProvider.get(), mailRepositoryProvider.get(), mailSyncRepositoryProvider.get(), applicationContextProvider.get(), trackerHelperProvider.get(), mailSyncExceptionHandlerProvider.get(), draftOperationEnqueuerProvider.get(), searchRequestExecutorProvider.get(), featureManagerProvider.get(), draftRepoProvider.get(), crashManagerProvider.get(), messageNotificationManagerProvider.get(), mailQuotaRepoProvider.get(), commandFactoryProvider.get(), textBodyDownloaderProvider.get(), monitoringProvider.get(), problemTrackerProvider.get(), syncChangeSetCalculatorProvider.get(), restMessageHeaderPersisterProvider.get(), virtualFolderRepositoryProvider.get(), preferencesProvider.get(), DoubleCheck.lazy(mailSyncModuleAdapterProvider), DoubleCheck.lazy(downloadSmartFolderMessagesHeadersCommandProvider), DoubleCheck.lazy(getSmartFolderMessageIdsCommandProvider), backgroundDispatcherProvider.get(), oneInboxSupportProvider.get());
  }
}
