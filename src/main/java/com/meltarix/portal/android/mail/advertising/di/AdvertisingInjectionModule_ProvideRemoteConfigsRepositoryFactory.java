/*
 * Returns the remote-configs repository stored in the module on each get(), so all consumers share
 * that single instance.
 */
package com.meltarix.portal.android.mail.advertising.di;

import dagger.internal.Factory;

public final class AdvertisingInjectionModule_ProvideRemoteConfigsRepositoryFactory implements Factory {
    public final AdvertisingInjectionModule module;

    public AdvertisingInjectionModule_ProvideRemoteConfigsRepositoryFactory(AdvertisingInjectionModule advertisingInjectionModule) {
        this.module = advertisingInjectionModule;
    }

    @Override
    public final Object get() {
        return this.module.remoteConfigsRepository;
    }
}
