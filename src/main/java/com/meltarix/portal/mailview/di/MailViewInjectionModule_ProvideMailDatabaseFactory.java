/*
 * Supplies the mail database for the mail view graph by asking the module adapter held in an
 * instance factory. The database comes from provideMailDatabase on each call, and the factory does
 * not cache it.
 */
package com.meltarix.portal.mailview.di;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class MailViewInjectionModule_ProvideMailDatabaseFactory implements Factory {
    public final InstanceFactory moduleAdapterProvider;

    public MailViewInjectionModule_ProvideMailDatabaseFactory(InstanceFactory moduleAdapterProvider) {
        this.moduleAdapterProvider = moduleAdapterProvider;
    }

    @Override
    public Object get() {
        MailViewModuleAdapter module = (MailViewModuleAdapter) this.moduleAdapterProvider.get();
        MailDatabase result = module.provideMailDatabase();
        // A null database fails here with a NullPointerException instead of being injected into
        // consumers.
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
