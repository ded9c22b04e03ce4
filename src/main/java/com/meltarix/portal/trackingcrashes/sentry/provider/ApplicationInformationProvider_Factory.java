/*
 * Dagger factory that builds a new ApplicationInformationProvider on each get() call, passing it
 * the Context taken from the injected provider at that moment.
 */
package com.meltarix.portal.trackingcrashes.sentry.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationInformationProvider_Factory implements Factory<ApplicationInformationProvider> {

    public final Provider<Context> contextProvider;

    public ApplicationInformationProvider_Factory(Provider<Context> inst) {
        contextProvider = inst;
    }

    @Override
    public final ApplicationInformationProvider get() {
        return new ApplicationInformationProvider((Context) contextProvider.get());
    }
}
