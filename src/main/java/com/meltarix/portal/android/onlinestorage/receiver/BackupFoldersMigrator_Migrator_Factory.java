/*
 * Builds the nested BackupFoldersMigrator.Migrator for Dagger from a ContentResolver and a
 * SyncDatabaseHelper, each held by its own provider. The factory only stores the providers. get
 * resolves them in constructor order and hands both to newInstance, the one place where a Migrator
 * is constructed, so callers that already hold both values can skip the providers.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import android.content.ContentResolver;

import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackupFoldersMigrator_Migrator_Factory implements Factory<BackupFoldersMigrator.Migrator> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  public BackupFoldersMigrator_Migrator_Factory(
      Provider<ContentResolver> contentResolverProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
  }

  @Override
  public BackupFoldersMigrator.Migrator get() {
    // The argument order must match the Migrator constructor, resolver first and helper second.
    // Nothing is cached here, so each call yields a new Migrator around whatever the providers
    // return at that moment.
    return newInstance(contentResolverProvider.get(), syncDatabaseHelperProvider.get());
  }

  public static BackupFoldersMigrator_Migrator_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider) {
    return new BackupFoldersMigrator_Migrator_Factory(contentResolverProvider, syncDatabaseHelperProvider);
  }

  public static BackupFoldersMigrator.Migrator newInstance(ContentResolver contentResolver,
      SyncDatabaseHelper syncDatabaseHelper) {
    return new BackupFoldersMigrator.Migrator(contentResolver, syncDatabaseHelper);
  }
}
