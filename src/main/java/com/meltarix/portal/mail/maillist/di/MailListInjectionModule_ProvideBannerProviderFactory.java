/*
 * Assembles a BannerAdProvider on every get() from seven collaborators: a loaded-banner store, the
 * module's app Context, a WebView client provider, an ad request builder, a Google inbox ad loader
 * helper, and two coroutine dispatchers, one for background work and one for main. All but the
 * Context come from providers asked at call time. The Context is read directly from the module's
 * field.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.advertising.domain.AdRequestBuilder;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.android.mail.advertising.presentation.banner.BannerAdProvider;
import com.meltarix.portal.android.mail.advertising.presentation.banner.BannerWebViewClientProvider;
import com.meltarix.portal.android.mail.advertising.presentation.banner.BannerWebViewClientProvider_Factory;
import com.meltarix.portal.android.mail.advertising.presentation.banner.LoadedBannerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MailListInjectionModule_ProvideBannerProviderFactory implements Factory {
    public final Provider<AdRequestBuilder> adRequestBuilderProvider;
    public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;
    public final Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;
    public final Provider<LoadedBannerProvider> loadedBannerProvider;
    /**
     * Only its appContext field is used, and it is read at get() time rather than in the
     * constructor.
     */
    public final MailListInjectionModule module;
    /**
     * Held as the concrete factory type rather than a Provider, so the dispatcher it yields
     * arrives as Object and is cast in get().
     */
    public final MailListInjectionModule_ProvideMainDispatcherFactory mainDispatcherProvider;
    /**
     * Held as its concrete factory type; get() casts its result to BannerWebViewClientProvider.
     */
    public final BannerWebViewClientProvider_Factory bannerWebViewClientProvider;

    /**
     * The parameter order differs from the field order, so a caller building this by hand must
     * pass the loaded-banner provider second and the main dispatcher factory last.
     */
    public MailListInjectionModule_ProvideBannerProviderFactory(MailListInjectionModule mailListInjectionModule, Provider loadedBannerProvider, BannerWebViewClientProvider_Factory bannerWebViewClientProvider, Provider adRequestBuilderProvider, Provider googleInboxAdLoaderHelperProvider, Provider backgroundDispatcherProvider, MailListInjectionModule_ProvideMainDispatcherFactory mainDispatcherProvider) {
        this.module = mailListInjectionModule;
        this.loadedBannerProvider = loadedBannerProvider;
        this.bannerWebViewClientProvider = bannerWebViewClientProvider;
        this.adRequestBuilderProvider = adRequestBuilderProvider;
        this.googleInboxAdLoaderHelperProvider = googleInboxAdLoaderHelperProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
    }

    @Override
    public final Object get() {
        // Every dependency is fetched before any null check below, so an exception from one of the
        // providers surfaces first.
        MailListInjectionModule_ProvideMainDispatcherFactory provider = this.mainDispatcherProvider;
        LoadedBannerProvider loadedBannerProvider = this.loadedBannerProvider.get();
        BannerWebViewClientProvider bannerWebViewClientProvider = (BannerWebViewClientProvider) this.bannerWebViewClientProvider.get();
        AdRequestBuilder adRequestBuilder = this.adRequestBuilderProvider.get();
        GoogleInboxAdLoaderHelper googleInboxAdLoaderHelper = this.googleInboxAdLoaderHelperProvider.get();
        CoroutineDispatcher coroutineDispatcher = this.backgroundDispatcherProvider.get();
        // This dispatcher comes from the main dispatcher factory, which already rejects null in
        // its own get().
        CoroutineDispatcher coroutineDispatcher2 = (CoroutineDispatcher) provider.get();
        // These getClass() calls throw a NullPointerException for a null loaded-banner provider,
        // request builder, loader helper or background dispatcher, before any of them reach the
        // constructor.
        loadedBannerProvider.getClass();
        adRequestBuilder.getClass();
        googleInboxAdLoaderHelper.getClass();
        coroutineDispatcher.getClass();
        // The background dispatcher comes before the main dispatcher, and both are typed
        // CoroutineDispatcher, so swapping them would still compile but would run work on the
        // wrong thread.
        return new BannerAdProvider(loadedBannerProvider, this.module.appContext, bannerWebViewClientProvider, adRequestBuilder, googleInboxAdLoaderHelper, coroutineDispatcher, coroutineDispatcher2);
    }
}
