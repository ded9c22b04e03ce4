/*
 * Builds an AutoUploadViewModelFactoryProvider for the Dagger Factory contract from eleven
 * dependency providers held as fields. The constructor (or the static create) only stores the
 * providers. Each get() call then pulls one value from every provider and passes them to
 * newInstance, which calls the constructor with the same eleven values in the same order. The
 * class keeps no built instance, so repeated get() calls each construct a new object from whatever
 * the providers return at that moment.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload.di;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoUploadViewModelFactoryProvider_Factory implements Factory<AutoUploadViewModelFactoryProvider> {
  // Providers rather than resolved objects are stored so that nothing is looked up when the
  // factory is created; each dependency is fetched only inside get().
  private final Provider<AutoUploadManager> uploadManagerProvider;

  private final Provider<AndroidPermissions> permissionsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<AutoUploadEnabler> autoUploadEnablerProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperProvider;

  private final Provider<LocalPclEnqueuer> localPclEnqueuerProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<BackupNotificationManager> backupNotificationManagerProvider;

  private final Provider<LocaleUseCase> localeUseCaseProvider;

  // The dispatcher is handed through untouched as the last argument; this class never uses it
  // itself.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Only assigns the eleven providers; no null check is done, so a null provider surfaces later as
  // a NullPointerException inside get().
  public AutoUploadViewModelFactoryProvider_Factory(
      Provider<AutoUploadManager> uploadManagerProvider,
      Provider<AndroidPermissions> permissionsProvider, Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadEnabler> autoUploadEnablerProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperProvider,
      Provider<LocalPclEnqueuer> localPclEnqueuerProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<LocaleUseCase> localeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.uploadManagerProvider = uploadManagerProvider;
    this.permissionsProvider = permissionsProvider;
    this.trackerProvider = trackerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.autoUploadEnablerProvider = autoUploadEnablerProvider;
    this.backupFolderHelperProvider = backupFolderHelperProvider;
    this.localPclEnqueuerProvider = localPclEnqueuerProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.backupNotificationManagerProvider = backupNotificationManagerProvider;
    this.localeUseCaseProvider = localeUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AutoUploadViewModelFactoryProvider get() {
    // Calls each provider's get() exactly once, left to right in parameter order, then builds
    // through newInstance. If any provider throws, the later providers are not asked and no object
    // is created. Because nothing is cached here, two calls give two separate instances unless the
    // providers themselves hand back shared objects.
    return newInstance(uploadManagerProvider.get(), permissionsProvider.get(), trackerProvider.get(), accountManagerProvider.get(), autoUploadEnablerProvider.get(), backupFolderHelperProvider.get(), localPclEnqueuerProvider.get(), autoBackupAdvertisingProvider.get(), backupNotificationManagerProvider.get(), localeUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  // Static equivalent of the constructor. It returns a fresh factory holding the same eleven
  // providers with no extra logic, so it can be used wherever a Factory is expected.
  public static AutoUploadViewModelFactoryProvider_Factory create(
      Provider<AutoUploadManager> uploadManagerProvider,
      Provider<AndroidPermissions> permissionsProvider, Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadEnabler> autoUploadEnablerProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperProvider,
      Provider<LocalPclEnqueuer> localPclEnqueuerProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<LocaleUseCase> localeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AutoUploadViewModelFactoryProvider_Factory(uploadManagerProvider, permissionsProvider, trackerProvider, accountManagerProvider, autoUploadEnablerProvider, backupFolderHelperProvider, localPclEnqueuerProvider, autoBackupAdvertisingProvider, backupNotificationManagerProvider, localeUseCaseProvider, ioDispatcherProvider);
  }

  // Lets a caller that already holds all eleven dependencies build the object without any
  // providers. get() also routes through here, so both paths share one argument order.
  public static AutoUploadViewModelFactoryProvider newInstance(AutoUploadManager uploadManager,
      AndroidPermissions permissions, Tracker tracker,
      OnlineStorageAccountManager accountManager, AutoUploadEnabler autoUploadEnabler,
      BackupFolderHelperTools backupFolderHelper, LocalPclEnqueuer localPclEnqueuer,
      AutoBackupAdvertising autoBackupAdvertising,
      BackupNotificationManager backupNotificationManager, LocaleUseCase localeUseCase,
      CoroutineDispatcher ioDispatcher) {
    // Arguments are passed positionally in the constructor's declared order. All eleven parameter
    // types differ, so a swapped pair would fail to compile rather than silently mix dependencies.
    return new AutoUploadViewModelFactoryProvider(uploadManager, permissions, tracker, accountManager, autoUploadEnabler, backupFolderHelper, localPclEnqueuer, autoBackupAdvertising, backupNotificationManager, localeUseCase, ioDispatcher);
  }
}
