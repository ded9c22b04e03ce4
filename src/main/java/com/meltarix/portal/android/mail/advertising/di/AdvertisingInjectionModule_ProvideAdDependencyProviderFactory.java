/*
 * Returns the module's adDependencyProvider field on every get(), so all injection sites share the
 * same instance the module was built with.
 */
package com.meltarix.portal.android.mail.advertising.di;

import dagger.internal.Factory;

public final class AdvertisingInjectionModule_ProvideAdDependencyProviderFactory implements Factory {
    public final AdvertisingInjectionModule module;

    public AdvertisingInjectionModule_ProvideAdDependencyProviderFactory(AdvertisingInjectionModule advertisingInjectionModule) {
        this.module = advertisingInjectionModule;
    }

    @Override
    public final Object get() {
        return this.module.adDependencyProvider;
    }
}
