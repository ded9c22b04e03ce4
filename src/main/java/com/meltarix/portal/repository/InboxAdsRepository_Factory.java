/*
 * Supplies InboxAdsRepository instances to Dagger in the same way as the banner factory: the
 * stored InboxAdRoomDatabase provider is wrapped on every get call, so the database is not
 * requested while the repository is being built.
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
public final class InboxAdsRepository_Factory implements Factory<InboxAdsRepository> {
  private final Provider<InboxAdRoomDatabase> inboxAdDatabaseProvider;

  public InboxAdsRepository_Factory(Provider<InboxAdRoomDatabase> inboxAdDatabaseProvider) {
    this.inboxAdDatabaseProvider = inboxAdDatabaseProvider;
  }

  @Override
  public InboxAdsRepository get() {
    // Because the Lazy is created inside get, the database provider is not touched here; it runs
    // at most once per repository, on that repository's first Lazy.get.
    return newInstance(DoubleCheck.lazy(inboxAdDatabaseProvider));
  }

  public static InboxAdsRepository_Factory create(
      Provider<InboxAdRoomDatabase> inboxAdDatabaseProvider) {
    return new InboxAdsRepository_Factory(inboxAdDatabaseProvider);
  }

  public static InboxAdsRepository newInstance(Lazy<InboxAdRoomDatabase> inboxAdDatabase) {
    return new InboxAdsRepository(inboxAdDatabase);
  }
}
