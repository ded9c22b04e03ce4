/*
 * Dagger factory for MailRefresherProvider. It holds thirteen providers and resolves them all each
 * time get() runs. The constructor only stores the providers, so none of them is touched until the
 * first get(). Each get() builds a fresh MailRefresherProvider and caches nothing. Any scoping or
 * reuse therefore has to come from the individual providers or from the component that wraps this
 * factory.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.mail.mailsync.commands.MailFolderTreeRefresher;
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailRefresherProvider_Factory implements Factory<MailRefresherProvider> {
  // Only the providers are stored, which lets the component wire this factory before its
  // dependencies are ready.
  public final Provider<Context> contextProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<FolderRepository> folderRepositoryProvider;

  public final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  public final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public final Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider;

  public final Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  public final Provider<MailSyncNetworkCommunicatorProvider> communicatorProvider;

  public final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  public final Provider<PushProblemTracker> pushProblemTrackerProvider;

  public final Provider<CoroutineContext> ioDispatcherProvider;

  public MailRefresherProvider_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      DelegateFactory<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<MailSyncNetworkCommunicatorProvider> communicatorProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      DaggerLiveApplicationComponent.LiveApplicationComponentImpl.IoDispatcherProvider ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.outboxSyncWorkerEnqueuerProvider = outboxSyncWorkerEnqueuerProvider;
    this.mailFolderTreeRefresherProvider = mailFolderTreeRefresherProvider;
    this.communicatorProvider = communicatorProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.pushProblemTrackerProvider = pushProblemTrackerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MailRefresherProvider get() {
    // The arguments go in the exact order of MailRefresherProvider's constructor, and every
    // provider is asked again on each call. Reordering them or adding a dependency means changing
    // both sides together.
    return new MailRefresherProvider(contextProvider.get(), preferencesProvider.get(), folderRepositoryProvider.get(), persistentCommandEnqueuerProvider.get(), connectivityManagerWrapperProvider.get(), virtualFolderRepositoryProvider.get(), outboxSyncWorkerEnqueuerProvider.get(), mailFolderTreeRefresherProvider.get(), communicatorProvider.get(), smartInboxPermissionStoreProvider.get(), timeRetrieverProvider.get(), pushProblemTrackerProvider.get(), ioDispatcherProvider.get());
  }
}
