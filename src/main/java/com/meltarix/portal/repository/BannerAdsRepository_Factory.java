/*
 * Builds BannerAdsRepository objects for Dagger: create stores the database provider once, and
 * each get call makes a new repository through newInstance, passing a Lazy wrapper rather than the
 * database itself.
 */
package com.meltarix.portal.repository;

import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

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
public final class BannerAdsRepository_Factory implements Factory<BannerAdsRepository> {
  private final Provider<InboxAdRoomDatabase> inboxAdDatabaseProvider;

  public BannerAdsRepository_Factory(Provider<InboxAdRoomDatabase> inboxAdDatabaseProvider) {
    this.inboxAdDatabaseProvider = inboxAdDatabaseProvider;
  }

  @Override
  public BannerAdsRepository get() {
    // DoubleCheck.lazy puts off the provider call until the repository first calls get on the
    // Lazy, then caches that result; each repository receives its own Lazy.
    return newInstance(DoubleCheck.lazy(inboxAdDatabaseProvider));
  }

  public static BannerAdsRepository_Factory create(
      Provider<InboxAdRoomDatabase> inboxAdDatabaseProvider) {
    return new BannerAdsRepository_Factory(inboxAdDatabaseProvider);
  }

  public static BannerAdsRepository newInstance(Lazy<InboxAdRoomDatabase> inboxAdDatabase) {
    return new BannerAdsRepository(inboxAdDatabase);
  }
}
