/*
 * Builds a new UimInboxAdLoader on every get() call by taking one instance from each of four
 * injected providers and passing them to the loader's constructor in a fixed order. Nothing is
 * cached in this class, so any reuse of the loader or its dependencies depends on the providers
 * themselves. Two of the inputs arrive as Dagger DelegateFactory objects, which let the graph hand
 * this factory a provider before that provider's target is wired.
 */
package com.meltarix.portal.android.mail.advertising.data.repository.inboxad;

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UimInboxAdLoader_Factory implements Factory {
    public final Provider<InboxAdDownloader> inboxAdDownloaderProvider;
    public final DelegateFactory inboxAdsRepositoryProvider;
    public final Provider<AdDependencyProvider> adDependencyProvider;
    public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

    /**
     * The parameters are typed more loosely than the fields: a raw Provider, two DelegateFactory
     * objects and a module factory. Each is stored under a Provider-shaped field, so get() relies
     * only on their get() methods.
     */
    public UimInboxAdLoader_Factory(Provider inboxAdDownloaderProvider, DelegateFactory inboxAdsRepositoryProvider, DelegateFactory adDependencyProvider, RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider) {
        this.inboxAdDownloaderProvider = inboxAdDownloaderProvider;
        this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
        this.adDependencyProvider = adDependencyProvider;
        this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    }

    @Override
    public final Object get() {
        // The four lookups run again on each call, in constructor-argument order. With
        // DelegateFactory, get() fails if its delegate has not been set yet, so this method must
        // not run before the graph is fully built.
        InboxAdDownloader inboxAdDownloader = this.inboxAdDownloaderProvider.get();
        // DelegateFactory is held without a type argument here, so its get() yields Object and
        // needs this cast; a wrong binding would surface as ClassCastException.
        InboxAdsRepository inboxAdsRepository = (InboxAdsRepository) this.inboxAdsRepositoryProvider.get();
        AdDependencyProvider adDependencyProvider = this.adDependencyProvider.get();
        RemoteConfigsRepository remoteConfigsRepository = this.remoteConfigsRepositoryProvider.get();
        return new UimInboxAdLoader(inboxAdDownloader, inboxAdsRepository, adDependencyProvider, remoteConfigsRepository);
    }
}
