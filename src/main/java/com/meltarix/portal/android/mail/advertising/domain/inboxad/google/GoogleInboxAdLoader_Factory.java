/*
 * Assembles a GoogleInboxAdLoader from ten providers: the loader helper, ad dependencies, a time
 * source, the two inbox ad DAOs, background and main coroutine dispatchers, the loaded-Piba
 * provider, the request builder and the PibaFallbackHandler. The constructor only records the
 * providers, and nothing is resolved until get(). That call pulls each value in field order and
 * passes them positionally into a new loader, so every get() yields a separate loader object.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao;
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.android.mail.advertising.domain.AdRequestBuilder;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.PibaFallbackHandler;
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GoogleInboxAdLoader_Factory implements Factory<GoogleInboxAdLoader> {
    public final Provider<GoogleInboxAdLoaderHelper> adLoaderHelperProvider;

    public final Provider<AdDependencyProvider> adDependencyProvider;

    public final Provider<TimeRetriever> timeRetrieverProvider;

    public final Provider<InboxAdDao> inboxAdDaoProvider;

    public final Provider<EndlessInboxAdDao> endlessInboxAdDaoProvider;

    /**
     * Both dispatchers share the type CoroutineDispatcher, so only their position tells them
     * apart; swapping them in the constructor or in get() would still compile but put each
     * dispatcher into the other's slot.
     */
    public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    public final Provider<CoroutineDispatcher> mainDispatcherProvider;

    public final Provider<LoadedPibaProvider> loadedPibaProvider;

    public final Provider<AdRequestBuilder> adRequestBuilderProvider;

    public final Provider<PibaFallbackHandler> pibaFallbackHandlerProvider;

    public GoogleInboxAdLoader_Factory(
        Provider<GoogleInboxAdLoaderHelper> adLoaderHelperProvider,
        Factory<AdDependencyProvider> adDependencyProvider,
        Provider<TimeRetriever> timeRetrieverProvider,
        Factory<InboxAdDao> inboxAdDaoProvider,
        Factory<EndlessInboxAdDao> endlessInboxAdDaoProvider,
        Provider<CoroutineDispatcher> backgroundDispatcherProvider,
        Factory<CoroutineDispatcher> mainDispatcherProvider,
        Provider<LoadedPibaProvider> loadedPibaProvider,
        Provider<AdRequestBuilder> adRequestBuilderProvider,
        Provider<PibaFallbackHandler> pibaFallbackHandlerProvider
    ) {
        this.adLoaderHelperProvider = adLoaderHelperProvider;
        this.adDependencyProvider = adDependencyProvider;
        this.timeRetrieverProvider = timeRetrieverProvider;
        this.inboxAdDaoProvider = inboxAdDaoProvider;
        this.endlessInboxAdDaoProvider = endlessInboxAdDaoProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.loadedPibaProvider = loadedPibaProvider;
        this.adRequestBuilderProvider = adRequestBuilderProvider;
        this.pibaFallbackHandlerProvider = pibaFallbackHandlerProvider;
    }

    @Override
    public GoogleInboxAdLoader get() {
        // Argument order must follow the loader's constructor parameter by parameter. Providers
        // are queried left to right, so if one throws, the later ones are never asked and no
        // loader is constructed.
        return new GoogleInboxAdLoader(adLoaderHelperProvider.get(), adDependencyProvider.get(),
            timeRetrieverProvider.get(), inboxAdDaoProvider.get(), endlessInboxAdDaoProvider.get(),
            backgroundDispatcherProvider.get(), mainDispatcherProvider.get(),
            loadedPibaProvider.get(), adRequestBuilderProvider.get(),
            pibaFallbackHandlerProvider.get());
    }
}
