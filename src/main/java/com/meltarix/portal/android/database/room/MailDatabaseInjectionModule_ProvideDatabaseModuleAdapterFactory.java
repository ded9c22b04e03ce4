/*
 * Exposes the MailDatabaseModuleAdapter stored in a MailDatabaseInjectionModule as a Factory; get
 * returns whatever the module's field holds at call time and keeps no copy of its own.
 */
package com.meltarix.portal.android.database.room;

import com.meltarix.portal.database.MailDatabaseModuleAdapter;

import dagger.internal.Factory;

public final class MailDatabaseInjectionModule_ProvideDatabaseModuleAdapterFactory implements Factory<MailDatabaseModuleAdapter> {
    public final MailDatabaseInjectionModule module;

    public MailDatabaseInjectionModule_ProvideDatabaseModuleAdapterFactory(MailDatabaseInjectionModule module) {
        this.module = module;
    }

    @Override
    public final MailDatabaseModuleAdapter get() {
        return this.module.databaseModuleAdapter;
    }
}
