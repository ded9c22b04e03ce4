package com.meltarix.portal.android.mail.mailsync.repo;

import com.meltarix.portal.android.mail.mailsync.di.MailSyncInjectionModule_ProvideMailDatabaseFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class VirtualFolderRepository_Factory implements Factory<VirtualFolderRepository> {
  public final MailSyncInjectionModule_ProvideMailDatabaseFactory mailDatabaseProvider;

  public VirtualFolderRepository_Factory(
      MailSyncInjectionModule_ProvideMailDatabaseFactory mailDatabaseProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
  }

  @Override
  public VirtualFolderRepository get() {
    // Each call builds a new repository with its own Lazy, so the database is fetched from the
    // provider only when the repository first calls Lazy.get(). Later calls reuse that database.
    return new VirtualFolderRepository(DoubleCheck.lazy(mailDatabaseProvider));
  }
}
