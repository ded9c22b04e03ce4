/*
 * Supplies GoogleInboxAdLoaderHelper instances from four providers: the Android Context, the ad
 * dependency provider, the Google Mobile Ads client and a background CoroutineDispatcher. get()
 * resolves all four in that order and builds a new helper on every call.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google;

import android.content.Context;

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GoogleInboxAdLoaderHelper_Factory implements Factory<GoogleInboxAdLoaderHelper> {
    public final Provider<Context> contextProvider;

    public final Provider<AdDependencyProvider> adDependencyProvider;

    public final Provider<GoogleMobileAdsClient> googleMobileAdsClientProvider;

    public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    /**
     * The ad dependency argument arrives as a Factory and is kept as a Provider, which works
     * because Factory is a Provider subtype; get() dereferences every field, so none may be null.
     */
    public GoogleInboxAdLoaderHelper_Factory(
        Provider<Context> contextProvider,
        Factory<AdDependencyProvider> adDependencyProvider,
        Provider<GoogleMobileAdsClient> googleMobileAdsClientProvider,
        Provider<CoroutineDispatcher> backgroundDispatcherProvider
    ) {
        this.contextProvider = contextProvider;
        this.adDependencyProvider = adDependencyProvider;
        this.googleMobileAdsClientProvider = googleMobileAdsClientProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    }

    @Override
    public GoogleInboxAdLoaderHelper get() {
        return new GoogleInboxAdLoaderHelper(contextProvider.get(), adDependencyProvider.get(),
            googleMobileAdsClientProvider.get(), backgroundDispatcherProvider.get());
    }
}
