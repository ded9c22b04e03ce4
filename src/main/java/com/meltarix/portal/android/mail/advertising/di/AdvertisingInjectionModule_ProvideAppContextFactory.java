/*
 * Returns the application Context stored in the module on each get().
 */
package com.meltarix.portal.android.mail.advertising.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdvertisingInjectionModule_ProvideAppContextFactory implements Factory {
    public final AdvertisingInjectionModule module;

    public AdvertisingInjectionModule_ProvideAppContextFactory(AdvertisingInjectionModule advertisingInjectionModule) {
        this.module = advertisingInjectionModule;
    }

    @Override
    public final Object get() {
        Context context = this.module.appContext;
        // Throws NullPointerException if the module holds no context, so a missing context stops
        // injection at this point.
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}
