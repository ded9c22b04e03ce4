/*
 * Builds MailListRepository objects for Dagger from a mail database, a context and a background
 * coroutine dispatcher. Only the database is passed as a DoubleCheck Lazy, so it is fetched once,
 * when the repository first uses it. The context and the dispatcher are fetched every time get
 * runs.
 */
package com.meltarix.portal.repository;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MailListRepository_Factory implements Factory<MailListRepository> {
  public final Provider<MailDatabase> mailDatabaseProvider;

  public final Provider<Context> contextProvider;

  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public MailListRepository_Factory(Provider<MailDatabase> mailDatabaseProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.contextProvider = contextProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  /**
   * The arguments are positional and must stay in the MailListRepository constructor's order.
   */
  @Override
  public MailListRepository get() {
    return new MailListRepository(DoubleCheck.lazy(mailDatabaseProvider), contextProvider.get(), backgroundDispatcherProvider.get());
  }
}
