/*
 * Builds InboxAdPositioningRepository objects from a database provider and a dispatcher provider.
 * Because the constructor is private, create() is the way to obtain a factory, and get() and
 * newInstance() both end in the same constructor call.
 */
package com.meltarix.portal.repository;

import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The singleton scope here is metadata only. Nothing in this class caches, so each get() builds a
 * new repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InboxAdPositioningRepository_Factory implements Factory<InboxAdPositioningRepository> {
  private final Provider<InboxAdRoomDatabase> inboxAdDatabaseProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private InboxAdPositioningRepository_Factory(
      Provider<InboxAdRoomDatabase> inboxAdDatabaseProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.inboxAdDatabaseProvider = inboxAdDatabaseProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public InboxAdPositioningRepository get() {
    // DoubleCheck.lazy holds off calling the database provider until the repository first reads
    // the Lazy, and it reuses that result afterwards. The dispatcher is fetched right away.
    return newInstance(DoubleCheck.lazy(inboxAdDatabaseProvider), backgroundDispatcherProvider.get());
  }

  public static InboxAdPositioningRepository_Factory create(
      Provider<InboxAdRoomDatabase> inboxAdDatabaseProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new InboxAdPositioningRepository_Factory(inboxAdDatabaseProvider, backgroundDispatcherProvider);
  }

  public static InboxAdPositioningRepository newInstance(
      Lazy<InboxAdRoomDatabase> inboxAdDatabase,
      CoroutineDispatcher backgroundDispatcher) {
    return new InboxAdPositioningRepository(inboxAdDatabase, backgroundDispatcher);
  }
}
