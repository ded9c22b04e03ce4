/*
 * Returns the module's tracker field on every get(), so each consumer receives that same shared
 * object.
 */
package com.meltarix.portal.android.mail.advertising.di;

import dagger.internal.Factory;

public final class AdvertisingInjectionModule_ProvideTrackerFactory implements Factory {
    public final AdvertisingInjectionModule module;

    public AdvertisingInjectionModule_ProvideTrackerFactory(AdvertisingInjectionModule advertisingInjectionModule) {
        this.module = advertisingInjectionModule;
    }

    @Override
    public final Object get() {
        return this.module.tracker;
    }
}
