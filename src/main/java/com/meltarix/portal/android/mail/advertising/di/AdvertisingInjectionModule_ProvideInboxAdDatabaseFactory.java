/*
 * Returns the InboxAdRoomDatabase held by the module on each get(), so every DAO factory reading
 * it shares that same database object.
 */
package com.meltarix.portal.android.mail.advertising.di;

import dagger.internal.Factory;

public final class AdvertisingInjectionModule_ProvideInboxAdDatabaseFactory implements Factory {
    public final AdvertisingInjectionModule module;

    public AdvertisingInjectionModule_ProvideInboxAdDatabaseFactory(AdvertisingInjectionModule advertisingInjectionModule) {
        this.module = advertisingInjectionModule;
    }

    @Override
    public final Object get() {
        return this.module.inboxAdRoomDatabase;
    }
}
