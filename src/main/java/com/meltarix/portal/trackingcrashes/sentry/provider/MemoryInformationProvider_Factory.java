/*
 * Dagger factory that returns a new MemoryInformationProvider on every get() call.
 */
package com.meltarix.portal.trackingcrashes.sentry.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MemoryInformationProvider_Factory implements Factory<MemoryInformationProvider> {

    public final Provider<Context> contextProvider;

    public MemoryInformationProvider_Factory(Provider<Context> inst) {
        contextProvider = inst;
    }

    @Override
    public final MemoryInformationProvider get() {
        ((Context) contextProvider.get()).getClass();
        // The context fetched just above is only dereferenced, so a null context throws
        // NullPointerException; the provider itself is then built with no arguments.
        return new MemoryInformationProvider();
    }
}
