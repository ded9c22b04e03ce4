/*
 * Builds a BackupFoldersMigrator for Dagger from a Migrator and a SyncDatabaseHelper, each pulled
 * from its own provider. create only wraps the two providers in a factory, get resolves both of
 * them, and newInstance holds the single constructor call, which other code can also use with
 * ready values.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackupFoldersMigrator_Factory implements Factory<BackupFoldersMigrator> {
  /**
   * Queried again on every get call, and its result becomes the migrator's first constructor
   * argument.
   */
  private final Provider<BackupFoldersMigrator.Migrator> migratorProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  public BackupFoldersMigrator_Factory(Provider<BackupFoldersMigrator.Migrator> migratorProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider) {
    this.migratorProvider = migratorProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
  }

  @Override
  public BackupFoldersMigrator get() {
    // Java evaluates the arguments left to right, so the migrator is resolved before the helper,
    // and if that first provider throws, the second is never asked. Each call constructs a new
    // BackupFoldersMigrator.
    return newInstance(migratorProvider.get(), syncDatabaseHelperProvider.get());
  }

  public static BackupFoldersMigrator_Factory create(
      Provider<BackupFoldersMigrator.Migrator> migratorProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider) {
    return new BackupFoldersMigrator_Factory(migratorProvider, syncDatabaseHelperProvider);
  }

  public static BackupFoldersMigrator newInstance(BackupFoldersMigrator.Migrator migrator,
      SyncDatabaseHelper syncDatabaseHelper) {
    return new BackupFoldersMigrator(migrator, syncDatabaseHelper);
  }
}
