/*
 * Hands out the accountManager field of the module on each get(), so every consumer receives that
 * one shared object, unchanged and unchecked.
 */
package com.meltarix.portal.android.mail.advertising.di;

import dagger.internal.Factory;

public final class AdvertisingInjectionModule_ProvideAccountManagerFactory implements Factory {
    public final AdvertisingInjectionModule module;

    public AdvertisingInjectionModule_ProvideAccountManagerFactory(AdvertisingInjectionModule advertisingInjectionModule) {
        this.module = advertisingInjectionModule;
    }

    @Override
    public final Object get() {
        return this.module.accountManager;
    }
}
