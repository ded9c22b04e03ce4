/*
 * Assembles a MetaInboxAdLoader from ten providers: the Android Context, ad dependencies, a time
 * source, the two inbox ad DAOs, background and main coroutine dispatchers, the loaded-Piba
 * provider, the PibaFallbackHandler and the remote config repository. The constructor only records
 * the providers. get() resolves all ten in field order and passes them positionally to a new
 * loader, so every call yields a separate loader. The dependency list matches
 * GoogleInboxAdLoader_Factory except that a Context and remote configs take the place of the
 * helper and the request builder.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.meta;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao;
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.PibaFallbackHandler;
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MetaInboxAdLoader_Factory implements Factory<MetaInboxAdLoader> {
    public final Provider<Context> contextProvider;

    public final Provider<AdDependencyProvider> adDependencyProvider;

    public final Provider<TimeRetriever> timeRetrieverProvider;

    public final Provider<InboxAdDao> inboxAdDaoProvider;

    public final Provider<EndlessInboxAdDao> endlessInboxAdDaoProvider;

    /**
     * Background and main dispatchers have the same type, so only their order distinguishes them,
     * and a swap compiles silently.
     */
    public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    public final Provider<CoroutineDispatcher> mainDispatcherProvider;

    public final Provider<LoadedPibaProvider> loadedPibaProvider;

    public final Provider<PibaFallbackHandler> pibaFallbackHandlerProvider;

    public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

    /**
     * Five parameters are Factory types stored into Provider fields, which is allowed because
     * Factory extends Provider.
     */
    public MetaInboxAdLoader_Factory(
        Provider<Context> contextProvider,
        Factory<AdDependencyProvider> adDependencyProvider,
        Provider<TimeRetriever> timeRetrieverProvider,
        Factory<InboxAdDao> inboxAdDaoProvider,
        Factory<EndlessInboxAdDao> endlessInboxAdDaoProvider,
        Provider<CoroutineDispatcher> backgroundDispatcherProvider,
        Factory<CoroutineDispatcher> mainDispatcherProvider,
        Provider<LoadedPibaProvider> loadedPibaProvider,
        Provider<PibaFallbackHandler> pibaFallbackHandlerProvider,
        Factory<RemoteConfigsRepository> remoteConfigsRepositoryProvider
    ) {
        this.contextProvider = contextProvider;
        this.adDependencyProvider = adDependencyProvider;
        this.timeRetrieverProvider = timeRetrieverProvider;
        this.inboxAdDaoProvider = inboxAdDaoProvider;
        this.endlessInboxAdDaoProvider = endlessInboxAdDaoProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.loadedPibaProvider = loadedPibaProvider;
        this.pibaFallbackHandlerProvider = pibaFallbackHandlerProvider;
        this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    }

    @Override
    public MetaInboxAdLoader get() {
        // Providers are queried left to right, so a failure in one leaves the later ones unqueried
        // and creates no loader; the argument order must match the MetaInboxAdLoader constructor.
        return new MetaInboxAdLoader(contextProvider.get(), adDependencyProvider.get(),
            timeRetrieverProvider.get(), inboxAdDaoProvider.get(), endlessInboxAdDaoProvider.get(),
            backgroundDispatcherProvider.get(), mainDispatcherProvider.get(),
            loadedPibaProvider.get(), pibaFallbackHandlerProvider.get(),
            remoteConfigsRepositoryProvider.get());
    }
}
