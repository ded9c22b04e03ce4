/*
 * Builds a VirtualFolderRepository whose mail database dependency is handed over lazily, so
 * resolving the repository does not itself create the database. Each call of get constructs a new
 * repository.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideVirtualFolderRepositoryFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<MailDatabase> mailDatabaseLazyProvider;

    public ApplicationModule_ProvideVirtualFolderRepositoryFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseLazyProvider) {
        this.contextProvider = contextProvider;
        this.mailDatabaseLazyProvider = mailDatabaseLazyProvider;
    }

    @Override
    public final Object get() {
        this.contextProvider.get();
        // DoubleCheck.lazy does not call the database provider until the repository first asks for
        // the database, and it returns that same instance on every later request.
        return new VirtualFolderRepository(DoubleCheck.lazy(this.mailDatabaseLazyProvider));
    }
}
