/*
 * Creates MailRepository objects as the component expects of any Factory. create or the
 * constructor keeps the two providers, get resolves the Context immediately and defers the
 * MailDatabase behind DoubleCheck.lazy, and newInstance forwards both to the repository
 * constructor.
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
public final class MailRepository_Factory implements Factory<MailRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  public MailRepository_Factory(Provider<Context> contextProvider,
      Provider<MailDatabase> mailDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
  }

  @Override
  public MailRepository get() {
    // The database provider is not called here. The Lazy that wraps it invokes it once, on the
    // repository's first get, and returns that cached value afterwards.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(mailDatabaseProvider));
  }

  public static MailRepository_Factory create(Provider<Context> contextProvider,
      Provider<MailDatabase> mailDatabaseProvider) {
    return new MailRepository_Factory(contextProvider, mailDatabaseProvider);
  }

  public static MailRepository newInstance(Context context, Lazy<MailDatabase> mailDatabase) {
    return new MailRepository(context, mailDatabase);
  }
}
