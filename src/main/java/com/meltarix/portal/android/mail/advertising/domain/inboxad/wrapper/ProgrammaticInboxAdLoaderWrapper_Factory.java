/*
 * Builds a ProgrammaticInboxAdLoaderWrapper that receives both the Google and the Meta inbox ad
 * loaders along with the ad dependencies, a background dispatcher, the account manager, remote
 * configs and the PibaFallbackHandler. The constructor keeps seven providers, and get() resolves
 * them in order into a new wrapper on each call. Each wrapper gets its own pair of loaders only if
 * the loader providers create new objects on every get(), as GoogleInboxAdLoader_Factory and
 * MetaInboxAdLoader_Factory do.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.wrapper;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.PibaFallbackHandler;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleInboxAdLoader;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.meta.MetaInboxAdLoader;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProgrammaticInboxAdLoaderWrapper_Factory implements Factory<ProgrammaticInboxAdLoaderWrapper> {
    public final Provider<AdDependencyProvider> adDependencyProvider;

    public final Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider;

    public final Provider<MetaInboxAdLoader> metaInboxAdLoaderProvider;

    public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    public final Provider<AccountManager> accountManagerProvider;

    public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

    public final Provider<PibaFallbackHandler> pibaFallbackHandlerProvider;

    /**
     * Ad dependencies, account manager and remote configs come in as Factory types, which the
     * Provider fields can hold because Factory extends Provider.
     */
    public ProgrammaticInboxAdLoaderWrapper_Factory(
        Factory<AdDependencyProvider> adDependencyProvider,
        Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider,
        Provider<MetaInboxAdLoader> metaInboxAdLoaderProvider,
        Provider<CoroutineDispatcher> backgroundDispatcherProvider,
        Factory<AccountManager> accountManagerProvider,
        Factory<RemoteConfigsRepository> remoteConfigsRepositoryProvider,
        Provider<PibaFallbackHandler> pibaFallbackHandlerProvider
    ) {
        this.adDependencyProvider = adDependencyProvider;
        this.googleInboxAdLoaderProvider = googleInboxAdLoaderProvider;
        this.metaInboxAdLoaderProvider = metaInboxAdLoaderProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
        this.pibaFallbackHandlerProvider = pibaFallbackHandlerProvider;
    }

    @Override
    public ProgrammaticInboxAdLoaderWrapper get() {
        // No provider is resolved before this call, so constructing the factory never touches the
        // loaders.
        return new ProgrammaticInboxAdLoaderWrapper(adDependencyProvider.get(),
            googleInboxAdLoaderProvider.get(), metaInboxAdLoaderProvider.get(),
            backgroundDispatcherProvider.get(), accountManagerProvider.get(),
            remoteConfigsRepositoryProvider.get(), pibaFallbackHandlerProvider.get());
    }
}
