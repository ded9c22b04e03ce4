/*
 * Builds MailOperationFactory objects for Dagger from sixteen dependency providers, and asks none
 * of them for a value while this factory is built. The constructor only stores the providers. get
 * wraps every one in a DoubleCheck Lazy and passes those wrappers to the MailOperationFactory
 * constructor, so each dependency is fetched only when the created factory first uses it. Three of
 * the inputs arrive as concrete generated factories rather than plain providers.
 */
package com.meltarix.portal.queue;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.database.room.WidgetNotifier;
import com.meltarix.portal.android.database.room.WidgetNotifier_Factory;
import com.meltarix.portal.android.mail.advertising.domain.deletion.InboxAdDeleter;
import com.meltarix.portal.android.mail.advertising.domain.deletion.InboxAdDeleter_Factory;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.ui.SpinnerStateManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailOperationFactory_Factory implements Factory<MailOperationFactory> {
  public final Provider<FolderRepository> folderRepositoryProvider;

  public final Provider<MailRepository> mailRepositoryProvider;

  public final Provider<MailProviderClient> mailProviderClientProvider;

  public final Provider<CommandsProvider> commandsProvider;

  /**
   * Typed as Provider even though the constructor receives an InboxAdDeleter_Factory; the
   * assignment compiles because a Dagger factory is a Provider of its type.
   */
  public final Provider<InboxAdDeleter> inboxAdDeleterProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<MailSyncer> mailSyncerProvider;

  public final Provider<AppMessageDispatcher> messageDispatcherProvider;

  public final Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

  public final Provider<SpinnerStateManager> spinnerStateManagerProvider;

  public final Provider<ListSmartFolderOperation> smartFolderOperationProvider;

  public final Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider;

  /**
   * Holds the WidgetNotifier_Factory passed in, stored under its Provider type in the same way as
   * inboxAdDeleterProvider.
   */
  public final Provider<WidgetNotifier> widgetNotifierProvider;

  public final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public final Provider<TrackAndTraceRepo> trackAndTraceRepoProvider;

  /**
   * Kept as the concrete FolderCountsUpdater_Factory, unlike the other fields. DoubleCheck.lazy
   * still accepts it because that factory is a Provider of FolderCountsUpdater.
   */
  public final FolderCountsUpdater_Factory folderCountsUpdaterProvider;

  /**
   * Stores the sixteen parameters one-to-one in the fields of the same names. No provider is
   * called here, so building this factory creates no repository, syncer or other dependency.
   */
  public MailOperationFactory_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<CommandsProvider> commandsProvider,
      InboxAdDeleter_Factory inboxAdDeleterProvider, Provider<Preferences> preferencesProvider,
      Provider<MailSyncer> mailSyncerProvider,
      Provider<AppMessageDispatcher> messageDispatcherProvider,
      Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<ListSmartFolderOperation> smartFolderOperationProvider,
      Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider,
      WidgetNotifier_Factory widgetNotifierProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      FolderCountsUpdater_Factory folderCountsUpdaterProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.commandsProvider = commandsProvider;
    this.inboxAdDeleterProvider = inboxAdDeleterProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailSyncerProvider = mailSyncerProvider;
    this.messageDispatcherProvider = messageDispatcherProvider;
    this.virtualFolderCountHelperProvider = virtualFolderCountHelperProvider;
    this.spinnerStateManagerProvider = spinnerStateManagerProvider;
    this.smartFolderOperationProvider = smartFolderOperationProvider;
    this.emptySpamOrTrashFolderUseCaseProvider = emptySpamOrTrashFolderUseCaseProvider;
    this.widgetNotifierProvider = widgetNotifierProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.trackAndTraceRepoProvider = trackAndTraceRepoProvider;
    this.folderCountsUpdaterProvider = folderCountsUpdaterProvider;
  }

  /**
   * Each call returns a new MailOperationFactory with sixteen fresh Lazy wrappers. A DoubleCheck
   * Lazy calls its provider's get once, on the first Lazy.get, guarded by double-checked locking,
   * and returns the cached value after that. Each created MailOperationFactory therefore resolves
   * each dependency at most once, and only if it needs it. The arguments are positional and must
   * stay in the MailOperationFactory constructor's order.
   */
  @Override
  public MailOperationFactory get() {
    return new MailOperationFactory(DoubleCheck.lazy(folderRepositoryProvider), DoubleCheck.lazy(mailRepositoryProvider), DoubleCheck.lazy(mailProviderClientProvider), DoubleCheck.lazy(commandsProvider), DoubleCheck.lazy(inboxAdDeleterProvider), DoubleCheck.lazy(preferencesProvider), DoubleCheck.lazy(mailSyncerProvider), DoubleCheck.lazy(messageDispatcherProvider), DoubleCheck.lazy(virtualFolderCountHelperProvider), DoubleCheck.lazy(spinnerStateManagerProvider), DoubleCheck.lazy(smartFolderOperationProvider), DoubleCheck.lazy(emptySpamOrTrashFolderUseCaseProvider), DoubleCheck.lazy(widgetNotifierProvider), DoubleCheck.lazy(virtualFolderRepositoryProvider), DoubleCheck.lazy(trackAndTraceRepoProvider), DoubleCheck.lazy(folderCountsUpdaterProvider));
  }
}
