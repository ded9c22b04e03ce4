/*
 * Assembles a SearchRepo from nine dependencies: account preferences, the mail provider client,
 * the plain and smart search request executors, an I/O coroutine dispatcher, the REST message
 * header persister, the mail and folder repositories and the text body downloader. The constructor
 * only stores the providers, and nothing is resolved until get runs. Each get then asks every
 * provider once, in the order of the SearchRepo constructor parameters, and returns a fresh repo.
 * Two of the inputs arrive as concrete factory types rather than plain providers.
 */
package com.meltarix.portal.ui.search;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor_Factory;
import com.meltarix.portal.commands.mail.rest.SmartSearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.SmartSearchRequestExecutor_Factory;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchRepo_Factory implements Factory<SearchRepo> {
    public final Provider<Preferences> preferencesProvider;

    public final Provider<MailProviderClient> mailProviderClientProvider;

    public final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

    /**
     * This field keeps its concrete factory type rather than Provider, and get casts the value it
     * returns to SmartSearchRequestExecutor before passing it on.
     */
    public final SmartSearchRequestExecutor_Factory smartSearchRequestExecutorProvider;

    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public final Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

    public final Provider<MailRepository> mailRepositoryProvider;

    public final Provider<FolderRepository> folderRepositoryProvider;

    public final Provider<TextBodyDownloader> textBodyDownloaderProvider;

    public SearchRepo_Factory(
        Provider<Preferences> preferencesProvider,
        Provider<MailProviderClient> mailProviderClientProvider,
        SearchRequestExecutor_Factory searchRequestExecutorProvider,
        SmartSearchRequestExecutor_Factory smartSearchRequestExecutorProvider,
        Provider<CoroutineDispatcher> ioDispatcherProvider,
        Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
        Provider<MailRepository> mailRepositoryProvider,
        Provider<FolderRepository> folderRepositoryProvider,
        Provider<TextBodyDownloader> textBodyDownloaderProvider
    ) {
        this.preferencesProvider = preferencesProvider;
        this.mailProviderClientProvider = mailProviderClientProvider;
        // The constructor takes the concrete SearchRequestExecutor_Factory, and storing it in this
        // Provider field relies on that factory being a Provider of SearchRequestExecutor.
        this.searchRequestExecutorProvider = searchRequestExecutorProvider;
        this.smartSearchRequestExecutorProvider = smartSearchRequestExecutorProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.restMessageHeaderPersisterProvider = restMessageHeaderPersisterProvider;
        this.mailRepositoryProvider = mailRepositoryProvider;
        this.folderRepositoryProvider = folderRepositoryProvider;
        this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    }

    @Override
    public SearchRepo get() {
        // Every call resolves each provider anew and builds a separate SearchRepo. The arguments
        // are positional, so their order must stay in step with the SearchRepo constructor.
        return new SearchRepo(
                preferencesProvider.get(),
                mailProviderClientProvider.get(),
                searchRequestExecutorProvider.get(),
                (SmartSearchRequestExecutor) smartSearchRequestExecutorProvider.get(),
                ioDispatcherProvider.get(),
                restMessageHeaderPersisterProvider.get(),
                mailRepositoryProvider.get(),
                folderRepositoryProvider.get(),
                textBodyDownloaderProvider.get()
        );
    }
}
