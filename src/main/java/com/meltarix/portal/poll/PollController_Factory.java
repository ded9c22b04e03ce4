/*
 * Assembles a PollController from seven providers. The Preferences, folder repository, refresh use
 * case, time source and folder-tree refresher are resolved eagerly in get(). Both worker enqueuers
 * are passed as Lazy handles, so building them from their Context is deferred until the controller
 * first uses them.
 */
package com.meltarix.portal.poll;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.android.mail.mailsync.commands.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PollController_Factory implements Factory<PollController> {
  public final Provider<Preferences> preferencesProvider;

  public final Provider<FolderRepository> folderRepositoryProvider;

  public final Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

  public final Provider<ReschedulePollWorker.Enqueuer> reschedulePollWorkerEnqueuerProvider;

  public final Provider<PollWorker.Enqueuer> pollWorkerEnqueuerProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  public final Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  /**
   * The reschedule enqueuer parameter has the concrete type ReschedulePollWorker_Enqueuer_Factory,
   * so callers must pass that factory rather than an arbitrary provider. The poll enqueuer
   * parameter accepts any Provider.
   */
  public PollController_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider,
      ReschedulePollWorker_Enqueuer_Factory reschedulePollWorkerEnqueuerProvider,
      Provider<PollWorker.Enqueuer> pollWorkerEnqueuerProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.refreshFolderUseCaseProvider = refreshFolderUseCaseProvider;
    this.reschedulePollWorkerEnqueuerProvider = reschedulePollWorkerEnqueuerProvider;
    this.pollWorkerEnqueuerProvider = pollWorkerEnqueuerProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.mailFolderTreeRefresherProvider = mailFolderTreeRefresherProvider;
  }

  @Override
  public PollController get() {
    // Argument order follows the PollController constructor. Each call wraps the reschedule and
    // poll enqueuer providers in fresh Lazy instances, so every controller caches at most one
    // enqueuer of each kind after first access.
    return new PollController(
        preferencesProvider.get(),
        folderRepositoryProvider.get(),
        refreshFolderUseCaseProvider.get(),
        DoubleCheck.lazy(reschedulePollWorkerEnqueuerProvider),
        DoubleCheck.lazy(pollWorkerEnqueuerProvider),
        timeRetrieverProvider.get(),
        mailFolderTreeRefresherProvider.get());
  }
}
