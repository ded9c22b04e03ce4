/*
 * Builds an EmptySpamOrTrashFolderUseCase for dependency injection. It holds one provider per
 * collaborator and resolves all six only when get() is called; the constructor just stores them.
 * The communicator and command-enqueuer inputs arrive as Dagger DelegateFactory instances but are
 * stored as plain providers. A DelegateFactory resolves only after its delegate has been assigned,
 * so get() must not run before the component has finished wiring them.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A factory for {@link EmptySpamOrTrashFolderUseCase}.
 */
public final class EmptySpamOrTrashFolderUseCase_Factory implements Factory<EmptySpamOrTrashFolderUseCase> {
    public final Provider<MailRepository> mailRepositoryProvider;

    public final Provider<FolderRepository> folderRepositoryProvider;

    public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

    public final Provider<Preferences> preferencesProvider;

    public final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    public final Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

    /**
     * Create new {@link EmptySpamOrTrashFolderUseCase_Factory}.
     *
     * @param mailRepositoryProvider            mail repository.
     * @param folderRepositoryProvider          folder repository.
     * @param mailCommunicatorProvider          communicator for network operation.
     * @param preferencesProvider               account preferences.
     * @param persistentCommandEnqueuerProvider command enqueued for service.
     * @param refreshFolderUseCaseProvider      refresh folder use case.
     */
    public EmptySpamOrTrashFolderUseCase_Factory(
            Provider<MailRepository> mailRepositoryProvider,
            Provider<FolderRepository> folderRepositoryProvider,
            DelegateFactory<MailCommunicatorProvider> mailCommunicatorProvider,
            Provider<Preferences> preferencesProvider,
            DelegateFactory<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
            Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider
    ) {
        this.mailRepositoryProvider = mailRepositoryProvider;
        this.folderRepositoryProvider = folderRepositoryProvider;
        // Calling get() on a DelegateFactory before its delegate is set fails, which is why
        // resolution waits until get() instead of happening here.
        this.mailCommunicatorProvider = mailCommunicatorProvider;
        this.preferencesProvider = preferencesProvider;
        this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
        this.refreshFolderUseCaseProvider = refreshFolderUseCaseProvider;
    }

    @Override
    public EmptySpamOrTrashFolderUseCase get() {
        // Each call builds a fresh use case and asks every provider again, in the use case
        // constructor's order: mail repository, folder repository, communicator provider,
        // preferences, enqueuer, refresh use case. Whether the collaborators themselves are shared
        // depends on how each provider is scoped.
        return new EmptySpamOrTrashFolderUseCase(
                mailRepositoryProvider.get(),
                folderRepositoryProvider.get(),
                mailCommunicatorProvider.get(),
                preferencesProvider.get(),
                persistentCommandEnqueuerProvider.get(),
                refreshFolderUseCaseProvider.get()
        );
    }
}
