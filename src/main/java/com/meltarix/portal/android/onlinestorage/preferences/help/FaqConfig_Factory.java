/*
 * builds a new FaqConfig on each get call, passing it the context taken from the injected provider
 * at that moment.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * builds FaqConfig class
 */
public final class FaqConfig_Factory implements Factory<FaqConfig> {
    public final Provider<Context> contextProvider;

    public FaqConfig_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FaqConfig get() {
        return new FaqConfig(contextProvider.get());
    }
}
