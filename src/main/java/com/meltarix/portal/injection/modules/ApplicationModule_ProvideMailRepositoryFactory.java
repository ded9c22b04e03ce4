/*
 * Supplies a new MailRepository on every get() call, giving it the current Context and a lazy
 * handle to the mail database. The database provider is not called here; the Lazy defers that
 * until the repository first reads it. Because a fresh DoubleCheck is made on each call, every
 * repository caches its own database reference.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideMailRepositoryFactory implements Factory {
    public final Provider<Context> contextProvider;

    public final Provider<MailDatabase> mailDatabaseLazyProvider;

    public ApplicationModule_ProvideMailRepositoryFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseLazyProvider) {
        this.contextProvider = contextProvider;
        this.mailDatabaseLazyProvider = mailDatabaseLazyProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        Lazy<MailDatabase> mailDatabaseLazy = DoubleCheck.lazy(mailDatabaseLazyProvider);
        return new MailRepository(context, mailDatabaseLazy);
    }
}
