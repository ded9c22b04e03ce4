/*
 * Builds a LoadedPibaProvider whenever Dagger asks for one. The TimeRetriever it needs comes from
 * the injected provider.
 */
package com.meltarix.portal.android.mail.commons.ads;

import com.meltarix.portal.TimeRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A factory creating new instances of {@link LoadedPibaProvider}
 */
public final class LoadedPibaProvider_Factory implements Factory {

    public final Provider<TimeRetriever> timeRetrieverProvider;

    public LoadedPibaProvider_Factory(Provider<TimeRetriever> timeRetrieverProvider) {
        this.timeRetrieverProvider = timeRetrieverProvider;
    }

    @Override
    public final Object get() {
        // Each call makes a new object. The TimeRetriever is fetched at that moment, so its
        // binding decides whether instances are shared.
        return new LoadedPibaProvider(timeRetrieverProvider.get());
    }
}
