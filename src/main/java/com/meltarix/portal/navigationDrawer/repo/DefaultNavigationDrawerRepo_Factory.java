/*
 * Creates DefaultNavigationDrawerRepo objects for Dagger from a MailDatabase provider and a
 * Context provider. Both are resolved on each get() and passed to the constructor, database first.
 */
package com.meltarix.portal.navigationDrawer.repo;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultNavigationDrawerRepo_Factory implements Factory<DefaultNavigationDrawerRepo> {
  private final Provider<MailDatabase> databaseProvider;

  private final Provider<Context> contextProvider;

  public DefaultNavigationDrawerRepo_Factory(Provider<MailDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultNavigationDrawerRepo get() {
    // The database is fetched before the context, and each call yields a new repo.
    return newInstance(databaseProvider.get(), contextProvider.get());
  }

  public static DefaultNavigationDrawerRepo_Factory create(
      Provider<MailDatabase> databaseProvider, Provider<Context> contextProvider) {
    return new DefaultNavigationDrawerRepo_Factory(databaseProvider, contextProvider);
  }

  /**
   * Direct construction for callers that already have both dependencies, with no provider
   * involved.
   */
  public static DefaultNavigationDrawerRepo newInstance(MailDatabase database, Context context) {
    return new DefaultNavigationDrawerRepo(database, context);
  }
}
