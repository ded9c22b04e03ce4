/*
 * Builds AutoUploadModuleFeature objects for dependency injection from four dependencies: the
 * auto-upload manager, the store, the backup folders repository and the clock. The constructor and
 * create() only store the providers. Each get() asks every provider for a value in that order and
 * passes the values to newInstance, which calls the feature's constructor. newInstance can also be
 * called directly with ready values, without any providers.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.photobackup.repository.BackupFoldersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoUploadModuleFeature_Factory implements Factory<AutoUploadModuleFeature> {
  /**
   * Held but not resolved here: providers are asked for values only inside get(), so constructing
   * this factory builds no dependencies.
   */
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<AutoUploadStore> autoUploadStoreProvider;

  private final Provider<BackupFoldersRepository> backupFoldersRepositoryProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  public AutoUploadModuleFeature_Factory(
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<BackupFoldersRepository> backupFoldersRepositoryProvider,
      Provider<CurrentTime> currentTimeProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.backupFoldersRepositoryProvider = backupFoldersRepositoryProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public AutoUploadModuleFeature get() {
    // Each call builds a new feature object and nothing is cached here; if any provider throws, no
    // object is returned.
    return newInstance(autoUploadManagerProvider.get(), autoUploadStoreProvider.get(), backupFoldersRepositoryProvider.get(), currentTimeProvider.get());
  }

  public static AutoUploadModuleFeature_Factory create(
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<BackupFoldersRepository> backupFoldersRepositoryProvider,
      Provider<CurrentTime> currentTimeProvider) {
    return new AutoUploadModuleFeature_Factory(autoUploadManagerProvider, autoUploadStoreProvider, backupFoldersRepositoryProvider, currentTimeProvider);
  }

  public static AutoUploadModuleFeature newInstance(AutoUploadManager autoUploadManager,
      AutoUploadStore autoUploadStore, BackupFoldersRepository backupFoldersRepository,
      CurrentTime currentTime) {
    return new AutoUploadModuleFeature(autoUploadManager, autoUploadStore, backupFoldersRepository, currentTime);
  }
}
