/*
 * Builds a FolderManagementRepo from five injected providers. The constructor only stores the
 * providers. Each call to get() pulls one value from every provider and passes them to a new
 * repository in a fixed order. The mail communicator and command enqueuer arrive as Dagger
 * DelegateFactory placeholders, which are filled in after construction.
 */
package com.meltarix.portal.ui.foldermanagement;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.helper.FolderManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FolderManagementRepo_Factory implements Factory<FolderManagementRepo> {
    public final Provider<FolderRepository> folderRepositoryProvider;

    public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

    public final Provider<Preferences> preferencesProvider;

    public final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    public final Provider<FolderManager> folderManagerProvider;

    /**
     * Two parameters are DelegateFactory rather than plain Provider, so the object graph can hand
     * these over before their real providers exist. Dagger's DelegateFactory throws if get() is
     * called before its delegate is set, so this factory's get() must not run until the graph has
     * assigned both delegates.
     */
    public FolderManagementRepo_Factory(Provider<FolderRepository> folderRepositoryProvider,
            DelegateFactory mailCommunicatorProvider, Provider<Preferences> preferencesProvider,
            DelegateFactory persistentCommandEnqueuerProvider,
            Provider<FolderManager> folderManagerProvider) {
        this.folderRepositoryProvider = folderRepositoryProvider;
        this.mailCommunicatorProvider = mailCommunicatorProvider;
        this.preferencesProvider = preferencesProvider;
        this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
        this.folderManagerProvider = folderManagerProvider;
    }

    @Override
    public FolderManagementRepo get() {
        // Each call creates a new repository. Whether the five dependencies are shared between
        // repositories depends on how their own providers are scoped.
        return new FolderManagementRepo(folderRepositoryProvider.get(), mailCommunicatorProvider.get(),
                preferencesProvider.get(), persistentCommandEnqueuerProvider.get(), folderManagerProvider.get());
    }
}
