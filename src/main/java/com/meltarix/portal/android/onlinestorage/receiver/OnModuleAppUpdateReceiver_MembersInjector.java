/*
 * Fills the two migrator fields of an already created OnModuleAppUpdateReceiver, because the
 * receiver takes these dependencies through fields rather than a constructor. injectMembers asks
 * each provider once per call and writes the results through the static inject methods. Those
 * methods assign the fields directly, so the fields must stay visible within this package.
 * Injection must run before the receiver reads either field, otherwise both still hold null.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OnModuleAppUpdateReceiver_MembersInjector implements MembersInjector<OnModuleAppUpdateReceiver> {
  private final Provider<BackupFoldersMigrator> backupFoldersMigratorProvider;

  private final Provider<UpsellingConfigMigrator> upsellingConfigMigratorProvider;

  public OnModuleAppUpdateReceiver_MembersInjector(
      Provider<BackupFoldersMigrator> backupFoldersMigratorProvider,
      Provider<UpsellingConfigMigrator> upsellingConfigMigratorProvider) {
    this.backupFoldersMigratorProvider = backupFoldersMigratorProvider;
    this.upsellingConfigMigratorProvider = upsellingConfigMigratorProvider;
  }

  public static MembersInjector<OnModuleAppUpdateReceiver> create(
      Provider<BackupFoldersMigrator> backupFoldersMigratorProvider,
      Provider<UpsellingConfigMigrator> upsellingConfigMigratorProvider) {
    return new OnModuleAppUpdateReceiver_MembersInjector(backupFoldersMigratorProvider, upsellingConfigMigratorProvider);
  }

  @Override
  public void injectMembers(OnModuleAppUpdateReceiver instance) {
    // The backup folders migrator is set before the upselling one, so if its provider throws, the
    // upselling field is left unset.
    injectBackupFoldersMigrator(instance, backupFoldersMigratorProvider.get());
    injectUpsellingConfigMigrator(instance, upsellingConfigMigratorProvider.get());
  }

  /**
   * Static, so a caller that already holds a BackupFoldersMigrator can set the field without
   * building this injector.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver.backupFoldersMigrator")
  public static void injectBackupFoldersMigrator(OnModuleAppUpdateReceiver instance,
      BackupFoldersMigrator backupFoldersMigrator) {
    instance.backupFoldersMigrator = backupFoldersMigrator;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver.upsellingConfigMigrator")
  public static void injectUpsellingConfigMigrator(OnModuleAppUpdateReceiver instance,
      UpsellingConfigMigrator upsellingConfigMigrator) {
    instance.upsellingConfigMigrator = upsellingConfigMigrator;
  }
}
