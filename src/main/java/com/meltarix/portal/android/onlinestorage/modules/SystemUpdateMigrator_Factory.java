/*
 * Builds SystemUpdateMigrator from a backup-folders migrator and a SystemUpdateStore, each taken
 * from its own Provider when get runs. create wraps the two providers, get resolves them in
 * constructor order, and newInstance makes the plain constructor call. Callers that already hold
 * both objects can use newInstance directly.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemUpdateMigrator_Factory implements Factory<SystemUpdateMigrator> {
  private final Provider<BackupFoldersMigrator> backupFoldersMigratorProvider;

  private final Provider<SystemUpdateStore> systemUpdateStoreProvider;

  public SystemUpdateMigrator_Factory(
      Provider<BackupFoldersMigrator> backupFoldersMigratorProvider,
      Provider<SystemUpdateStore> systemUpdateStoreProvider) {
    this.backupFoldersMigratorProvider = backupFoldersMigratorProvider;
    this.systemUpdateStoreProvider = systemUpdateStoreProvider;
  }

  @Override
  public SystemUpdateMigrator get() {
    // The backup-folders migrator is resolved before the store. Nothing is cached, so each get
    // yields a new migrator built from whatever the providers return at that moment.
    return newInstance(backupFoldersMigratorProvider.get(), systemUpdateStoreProvider.get());
  }

  public static SystemUpdateMigrator_Factory create(
      Provider<BackupFoldersMigrator> backupFoldersMigratorProvider,
      Provider<SystemUpdateStore> systemUpdateStoreProvider) {
    return new SystemUpdateMigrator_Factory(backupFoldersMigratorProvider, systemUpdateStoreProvider);
  }

  public static SystemUpdateMigrator newInstance(BackupFoldersMigrator backupFoldersMigrator,
      SystemUpdateStore systemUpdateStore) {
    return new SystemUpdateMigrator(backupFoldersMigrator, systemUpdateStore);
  }
}
