/*
 * Injects eleven dependencies into an ExternalShareFragment, each taken from its own javax.inject
 * Provider. The constructor and create only keep the providers. injectMembers then calls get on
 * each once, from the device performance indicator to the photo intent launcher, and passes each
 * value to a static method that writes one package-visible field of the fragment. Because the
 * static setters are public, a caller such as a test can fill single fields by hand without
 * building the injector. The call order matters only when a provider's get throws or has side
 * effects, since each setter writes a separate field.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExternalShareFragment_MembersInjector implements MembersInjector<ExternalShareFragment> {
  /**
   * Resolved only inside injectMembers, like every provider field in this class, so the object is
   * obtained when a fragment is injected, not when the injector is built.
   */
  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  /**
   * This field holds a Provider wrapping a ShareLabelsProvider. injectMembers passes the result of
   * its get to injectShareLabelsProvider, not the field itself.
   */
  private final Provider<ShareLabelsProvider> shareLabelsProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private final Provider<ExternalShareViewModelFactory> externalShareViewModelFactoryProvider;

  private final Provider<PhotoIntentLauncher> photoIntentLauncherProvider;

  /**
   * All eleven parameters have distinct Provider types, so passing two of them in swapped order
   * fails to compile instead of wiring the wrong dependency.
   */
  public ExternalShareFragment_MembersInjector(
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<ExternalShareViewModelFactory> externalShareViewModelFactoryProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.trackerProvider = trackerProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.shareLabelsProvider = shareLabelsProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.externalShareViewModelFactoryProvider = externalShareViewModelFactoryProvider;
    this.photoIntentLauncherProvider = photoIntentLauncherProvider;
  }

  /**
   * Same as the constructor but typed as MembersInjector, so the caller sees only injectMembers.
   */
  public static MembersInjector<ExternalShareFragment> create(
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<ExternalShareViewModelFactory> externalShareViewModelFactoryProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    return new ExternalShareFragment_MembersInjector(devicePerformanceIndicatorProvider, exceptionHelperProvider, trackerProvider, transferHelperProvider, androidPermissionsProvider, cloudSnackbarProvider, accountManagerProvider, shareLabelsProvider, resourceOpenerProvider, externalShareViewModelFactoryProvider, photoIntentLauncherProvider);
  }

  /**
   * A fragment can be injected more than once; each call asks every provider again and overwrites
   * all eleven fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(ExternalShareFragment instance) {
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectTransferHelper(instance, transferHelperProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
    // These calls write independent fields. Reordering them changes only which fields stay unset
    // if an earlier get throws.
    injectExternalShareViewModelFactory(instance, externalShareViewModelFactoryProvider.get());
    injectPhotoIntentLauncher(instance, photoIntentLauncherProvider.get());
  }

  /**
   * Assigns directly with no null check: a null argument is stored as is, and a null instance
   * throws NullPointerException; the other ten setters behave the same.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.devicePerformanceIndicator")
  public static void injectDevicePerformanceIndicator(ExternalShareFragment instance,
      DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.exceptionHelper")
  public static void injectExceptionHelper(ExternalShareFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.tracker")
  public static void injectTracker(ExternalShareFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.transferHelper")
  public static void injectTransferHelper(ExternalShareFragment instance,
      TransferHelper transferHelper) {
    instance.transferHelper = transferHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.androidPermissions")
  public static void injectAndroidPermissions(ExternalShareFragment instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.cloudSnackbar")
  public static void injectCloudSnackbar(ExternalShareFragment instance,
      CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  /**
   * Per its annotation this writes the fragment's own accountManager field. It is a separate
   * setter from the ones in the activity injectors, even though all of them receive an
   * OnlineStorageAccountManager.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.accountManager")
  public static void injectAccountManager(ExternalShareFragment instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.shareLabelsProvider")
  public static void injectShareLabelsProvider(ExternalShareFragment instance,
      ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.resourceOpener")
  public static void injectResourceOpener(ExternalShareFragment instance,
      ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.externalShareViewModelFactory")
  public static void injectExternalShareViewModelFactory(ExternalShareFragment instance,
      ExternalShareViewModelFactory externalShareViewModelFactory) {
    instance.externalShareViewModelFactory = externalShareViewModelFactory;
  }

  /**
   * Last setter in the injection order: it runs only if the ten earlier provider calls and setters
   * finish without throwing.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.photoIntentLauncher")
  public static void injectPhotoIntentLauncher(ExternalShareFragment instance,
      PhotoIntentLauncher photoIntentLauncher) {
    instance.photoIntentLauncher = photoIntentLauncher;
  }
}
