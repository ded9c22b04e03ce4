/*
 * Builds FolderRepository objects for dependency injection. get pulls the Context from its
 * provider and wraps the MailDatabase provider in DoubleCheck.lazy, then newInstance passes both
 * to the repository constructor, so the database is only obtained when the repository first reads
 * the Lazy.
 */
package com.meltarix.portal.database.repositories;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FolderRepository_Factory implements Factory<FolderRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  public FolderRepository_Factory(Provider<Context> contextProvider,
      Provider<MailDatabase> mailDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
  }

  @Override
  public FolderRepository get() {
    // Every call yields a new repository with its own Lazy holder, and each such Lazy calls the
    // database provider on its own first read.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(mailDatabaseProvider));
  }

  public static FolderRepository_Factory create(Provider<Context> contextProvider,
      Provider<MailDatabase> mailDatabaseProvider) {
    return new FolderRepository_Factory(contextProvider, mailDatabaseProvider);
  }

  public static FolderRepository newInstance(Context context,
      Lazy<MailDatabase> mailDatabase) {
    return new FolderRepository(context, mailDatabase);
  }
}
