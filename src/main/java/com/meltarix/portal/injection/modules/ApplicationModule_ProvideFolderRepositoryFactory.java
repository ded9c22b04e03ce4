/*
 * Creates a FolderRepository from the context and a Lazy handle to the mail database. The database
 * is obtained only when the repository first calls get() on that handle.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideFolderRepositoryFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<MailDatabase> mailDatabaseLazyProvider;

  public ApplicationModule_ProvideFolderRepositoryFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<MailDatabase> mailDatabaseLazyProvider) {
    this.contextProvider = contextProvider;
    this.mailDatabaseLazyProvider = mailDatabaseLazyProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    // Despite its name, the field is an ordinary provider. The Lazy wrapper is made here, a new
    // one per get(), and it caches the database only for that one repository.
    Lazy<MailDatabase> mailDatabaseLazy = DoubleCheck.lazy(mailDatabaseLazyProvider);
    return new FolderRepository(context, mailDatabaseLazy);
  }
}
