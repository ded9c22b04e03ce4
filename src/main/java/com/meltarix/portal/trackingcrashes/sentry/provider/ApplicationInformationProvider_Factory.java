package com.meltarix.portal.trackingcrashes.sentry.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/**
 * Builds the provider from the context held by the instance factory.
 */
public final class ApplicationInformationProvider_Factory implements Factory {

    public final InstanceFactory contextProvider;

    public ApplicationInformationProvider_Factory(InstanceFactory inst) {
        contextProvider = inst;
    }

    /**
     * Each call creates a new provider; no instance is cached here.
     */
    @Override
    public final Object get() {
        return new ApplicationInformationProvider((Context) contextProvider.get());
    }
}
