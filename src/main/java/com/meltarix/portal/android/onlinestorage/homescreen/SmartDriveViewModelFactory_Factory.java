/*
 * The constructor and create only store the providers, and nothing is resolved at that point.
 * get() asks each provider for a value, in the order the fields are declared, and passes the
 * results to newInstance, which calls the SmartDriveViewModelFactory constructor. newInstance is
 * static and takes plain values, so a caller that already holds the dependencies can build the
 * factory without any providers. No result is cached between calls, so every get() repeats all
 * fourteen lookups.
 */
package com.meltarix.portal.android.onlinestorage.homescreen;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.album.repository.AlbumRepository;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveTabNavController;
import com.meltarix.portal.android.onlinestorage.homescreen.data.MissingBackupFolderDialogStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.photoreminders.repository.PhotoRemindersRepository;
import com.meltarix.portal.android.onlinestorage.quota.QuotaUploadRestarter;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.permissioncenter.repository.PortalPermissionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds a SmartDriveViewModelFactory from fourteen dependencies. No scope is declared, so every
 * get() returns a new factory rather than a shared one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartDriveViewModelFactory_Factory implements Factory<SmartDriveViewModelFactory> {
  /**
   * Each field keeps a provider rather than a resolved object, so constructing this class looks up
   * no dependency, and any cost or failure in a dependency shows up only when get() runs.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  /**
   * This provider is queried like the rest. Whether the factory shares one event bus with other
   * objects depends on the scope of the bus binding, not on this class.
   */
  private final Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

  private final Provider<QuotaUploadRestarter> quotaUploadRestarterProvider;

  private final Provider<MissingBackupFolderDialogStore> missingBackupFolderDialogStoreProvider;

  private final Provider<PhotoRemindersRepository> photoRemindersRepositoryProvider;

  private final Provider<PortalPermissionRepository> portalPermissionRepositoryProvider;

  private final Provider<SmartDriveAnalyticsHelper> smartDriveAnalyticsHelperProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<SmartDriveTabNavController> navControllerProvider;

  private final Provider<AlbumRepository> albumRepositoryProvider;

  /**
   * The parameter order here, in create and in newInstance must stay in step with the fields and
   * with the SmartDriveViewModelFactory constructor, because every hand-off is positional.
   */
  public SmartDriveViewModelFactory_Factory(Provider<Context> appContextProvider,
      Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Navigation> navigationProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider,
      Provider<QuotaUploadRestarter> quotaUploadRestarterProvider,
      Provider<MissingBackupFolderDialogStore> missingBackupFolderDialogStoreProvider,
      Provider<PhotoRemindersRepository> photoRemindersRepositoryProvider,
      Provider<PortalPermissionRepository> portalPermissionRepositoryProvider,
      Provider<SmartDriveAnalyticsHelper> smartDriveAnalyticsHelperProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<SmartDriveTabNavController> navControllerProvider,
      Provider<AlbumRepository> albumRepositoryProvider) {
    // No argument is checked here, so a null provider goes unnoticed until get() calls it and
    // throws a NullPointerException.
    this.appContextProvider = appContextProvider;
    this.hostApiProvider = hostApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.navigationProvider = navigationProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.singleEventStoragePermissionRevokedEventBusProvider = singleEventStoragePermissionRevokedEventBusProvider;
    this.quotaUploadRestarterProvider = quotaUploadRestarterProvider;
    this.missingBackupFolderDialogStoreProvider = missingBackupFolderDialogStoreProvider;
    this.photoRemindersRepositoryProvider = photoRemindersRepositoryProvider;
    this.portalPermissionRepositoryProvider = portalPermissionRepositoryProvider;
    this.smartDriveAnalyticsHelperProvider = smartDriveAnalyticsHelperProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.navControllerProvider = navControllerProvider;
    // The fields are final and never change after this point, so one wrapper can serve any number
    // of get() calls.
    this.albumRepositoryProvider = albumRepositoryProvider;
  }

  /**
   * Java evaluates the fourteen arguments left to right, so the providers are queried from
   * appContextProvider down to albumRepositoryProvider. If one of them throws, the providers after
   * it are not called and no factory is built.
   */
  @Override
  public SmartDriveViewModelFactory get() {
    return newInstance(appContextProvider.get(), hostApiProvider.get(), accountManagerProvider.get(), navigationProvider.get(), androidPermissionsProvider.get(), singleEventStoragePermissionRevokedEventBusProvider.get(), quotaUploadRestarterProvider.get(), missingBackupFolderDialogStoreProvider.get(), photoRemindersRepositoryProvider.get(), portalPermissionRepositoryProvider.get(), smartDriveAnalyticsHelperProvider.get(), developerPreferencesProvider.get(), navControllerProvider.get(), albumRepositoryProvider.get());
  }

  /**
   * This static entry point wraps the providers without resolving them. It gives the same result
   * as calling the constructor directly, with a fresh wrapper on each call.
   */
  public static SmartDriveViewModelFactory_Factory create(Provider<Context> appContextProvider,
      Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Navigation> navigationProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider,
      Provider<QuotaUploadRestarter> quotaUploadRestarterProvider,
      Provider<MissingBackupFolderDialogStore> missingBackupFolderDialogStoreProvider,
      Provider<PhotoRemindersRepository> photoRemindersRepositoryProvider,
      Provider<PortalPermissionRepository> portalPermissionRepositoryProvider,
      Provider<SmartDriveAnalyticsHelper> smartDriveAnalyticsHelperProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<SmartDriveTabNavController> navControllerProvider,
      Provider<AlbumRepository> albumRepositoryProvider) {
    return new SmartDriveViewModelFactory_Factory(appContextProvider, hostApiProvider, accountManagerProvider, navigationProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider, quotaUploadRestarterProvider, missingBackupFolderDialogStoreProvider, photoRemindersRepositoryProvider, portalPermissionRepositoryProvider, smartDriveAnalyticsHelperProvider, developerPreferencesProvider, navControllerProvider, albumRepositoryProvider);
  }

  /**
   * A caller that already has the fourteen objects can use this directly and skip the providers.
   * It does no checks of its own and passes each value through unchanged.
   */
  public static SmartDriveViewModelFactory newInstance(Context appContext, HostApi hostApi,
      OnlineStorageAccountManager accountManager, Navigation navigation,
      AndroidPermissions androidPermissions,
      SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus,
      QuotaUploadRestarter quotaUploadRestarter,
      MissingBackupFolderDialogStore missingBackupFolderDialogStore,
      PhotoRemindersRepository photoRemindersRepository,
      PortalPermissionRepository portalPermissionRepository,
      SmartDriveAnalyticsHelper smartDriveAnalyticsHelper, DeveloperPreferences developerPreferences,
      SmartDriveTabNavController navController, AlbumRepository albumRepository) {
    return new SmartDriveViewModelFactory(appContext, hostApi, accountManager, navigation, androidPermissions, singleEventStoragePermissionRevokedEventBus, quotaUploadRestarter, missingBackupFolderDialogStore, photoRemindersRepository, portalPermissionRepository, smartDriveAnalyticsHelper, developerPreferences, navController, albumRepository);
  }
}
