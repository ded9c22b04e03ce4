/*
 * Produces SmartDriveViewModel instances from eight providers. The constructor and create only
 * store the providers. get() resolves all eight and forwards them to newInstance, which invokes
 * the view model's constructor. Because newInstance is static, a caller that already holds the
 * eight objects can skip the providers entirely. No result is remembered between calls.
 */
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
 * Takes eight dependencies. With no scope declared, each get() yields a separate
 * SmartDriveViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartDriveViewModel_Factory implements Factory<SmartDriveViewModel> {
  /**
   * Providers are stored instead of values, so each get() reads all eight again and receives
   * whatever those bindings return at that moment.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<Onboarding> onboardingProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

  /**
   * A null provider is accepted here and fails only later, with a NullPointerException when get()
   * calls it.
   */
  public SmartDriveViewModel_Factory(Provider<Context> appContextProvider,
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

  /**
   * Arguments are evaluated left to right, so the tracker is fetched before navigation and
   * onboarding. An exception from any provider stops the lookups that follow, and no view model is
   * returned.
   */
  @Override
  public SmartDriveViewModel get() {
    return newInstance(appContextProvider.get(), hostApiProvider.get(), accountManagerProvider.get(), trackerProvider.get(), navigationProvider.get(), onboardingProvider.get(), androidPermissionsProvider.get(), singleEventStoragePermissionRevokedEventBusProvider.get());
  }

  /**
   * This works the same as the constructor and resolves nothing, so creating the wrapper stays
   * cheap even when the view model's dependencies are not.
   */
  public static SmartDriveViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider, Provider<Navigation> navigationProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    return new SmartDriveViewModel_Factory(appContextProvider, hostApiProvider, accountManagerProvider, trackerProvider, navigationProvider, onboardingProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider);
  }

  /**
   * The eight values reach the constructor unchanged and in positional order. Adding or reordering
   * a dependency therefore means editing the fields, both parameter lists and both call sites
   * together.
   */
  public static SmartDriveViewModel newInstance(Context appContext, HostApi hostApi,
      OnlineStorageAccountManager accountManager, Tracker tracker, Navigation navigation,
      Onboarding onboarding, AndroidPermissions androidPermissions,
      SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus) {
    return new SmartDriveViewModel(appContext, hostApi, accountManager, tracker, navigation, onboarding, androidPermissions, singleEventStoragePermissionRevokedEventBus);
  }
}
