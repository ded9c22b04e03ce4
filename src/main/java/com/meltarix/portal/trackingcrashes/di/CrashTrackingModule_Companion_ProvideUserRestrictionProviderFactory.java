/*
 * Creates a SystemUserManager around the injected Context on each get().
 */
package com.meltarix.portal.trackingcrashes.di;

import android.content.Context;

import com.meltarix.portal.trackingcrashes.SystemUserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CrashTrackingModule_Companion_ProvideUserRestrictionProviderFactory implements Factory {

    public final Provider<Context> contextProvider;

    public CrashTrackingModule_Companion_ProvideUserRestrictionProviderFactory(Provider<Context> contextProvider) {
        super();
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // A new manager is returned on every call, with no caching here.
        return new SystemUserManager(context);
    }
}
