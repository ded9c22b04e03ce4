package com.meltarix.portal.android.onlinestorage.homescreen;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds a SmartDriveViewModelFactory from eight dependencies. No scope is declared, so every
 * get() returns a new factory rather than a shared one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartDriveViewModelFactory_Factory implements Factory<SmartDriveViewModelFactory> {
  private final Provider<Context> appContextProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<Onboarding> onboardingProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

  /**
   * Only stores the providers and resolves nothing. A missing or failing dependency shows up at
   * get(), not here.
   */
  public SmartDriveViewModelFactory_Factory(Provider<Context> appContextProvider,
      Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider, Provider<Navigation> navigationProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    this.appContextProvider = appContextProvider;
    this.hostApiProvider = hostApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.navigationProvider = navigationProvider;
    this.onboardingProvider = onboardingProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.singleEventStoragePermissionRevokedEventBusProvider = singleEventStoragePermissionRevokedEventBusProvider;
  }

  @Override
  public SmartDriveViewModelFactory get() {
    // Providers are queried left to right in constructor order. If one throws, the later ones are
    // never asked and no factory is returned.
    return newInstance(appContextProvider.get(), hostApiProvider.get(), accountManagerProvider.get(), trackerProvider.get(), navigationProvider.get(), onboardingProvider.get(), androidPermissionsProvider.get(), singleEventStoragePermissionRevokedEventBusProvider.get());
  }

  /**
   * Wraps the providers without calling them, so creating this factory is cheap and has no side
   * effects on the dependencies.
   */
  public static SmartDriveViewModelFactory_Factory create(Provider<Context> appContextProvider,
      Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider, Provider<Navigation> navigationProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    return new SmartDriveViewModelFactory_Factory(appContextProvider, hostApiProvider, accountManagerProvider, trackerProvider, navigationProvider, onboardingProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider);
  }

  /**
   * Direct route for callers that already hold the values. It skips the providers and adds no null
   * checks of its own.
   */
  public static SmartDriveViewModelFactory newInstance(Context appContext, HostApi hostApi,
      OnlineStorageAccountManager accountManager, Tracker tracker, Navigation navigation,
      Onboarding onboarding, AndroidPermissions androidPermissions,
      SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus) {
    return new SmartDriveViewModelFactory(appContext, hostApi, accountManager, tracker, navigation, onboarding, androidPermissions, singleEventStoragePermissionRevokedEventBus);
  }
}
