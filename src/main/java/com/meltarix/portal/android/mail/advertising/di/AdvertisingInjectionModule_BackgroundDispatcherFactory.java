/*
 * Supplies the background CoroutineDispatcher by asking the module's dispatcher component for its
 * io dispatcher on every get(), with the cast narrowing the result to CoroutineDispatcher for
 * consumers.
 */
package com.meltarix.portal.android.mail.advertising.di;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AdvertisingInjectionModule_BackgroundDispatcherFactory implements Factory {
    public final AdvertisingInjectionModule module;

    public AdvertisingInjectionModule_BackgroundDispatcherFactory(AdvertisingInjectionModule advertisingInjectionModule) {
        this.module = advertisingInjectionModule;
    }

    @Override
    public final Object get() {
        AdvertisingInjectionModule advertisingInjectionModule = this.module;
        return (CoroutineDispatcher) advertisingInjectionModule.dispatcherComponent.ioDispatcher();
    }
}
