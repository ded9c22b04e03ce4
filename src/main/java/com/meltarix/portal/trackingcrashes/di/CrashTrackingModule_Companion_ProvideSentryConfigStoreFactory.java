/*
 * Makes a SentryConfigStore from the injected Context each time get() is called.
 */
package com.meltarix.portal.trackingcrashes.di;

import android.content.Context;

import com.meltarix.portal.trackingcrashes.sentry.SentryConfigStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CrashTrackingModule_Companion_ProvideSentryConfigStoreFactory implements Factory {

    public final Provider<Context> contextProvider;

    public CrashTrackingModule_Companion_ProvideSentryConfigStoreFactory(Provider<Context> contextProvider) {
        super();
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // Each call returns a new store; this factory keeps no instance between calls.
        return new SentryConfigStore(context);
    }
}
