/*
 * Populates thirteen dependency fields of an existing TimelineFragment, following Dagger's
 * MembersInjector contract. The constructor and create only capture Provider handles, and the
 * dependencies themselves are obtained inside injectMembers with one get call per provider. Each
 * result goes through a public static inject method that assigns the fragment's field directly, so
 * every target field in TimelineFragment must be non-private. This class sets none of these fields
 * until injectMembers runs on a given fragment.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  /**
   * There is one Provider per injected field, held as a provider so that creating the injector
   * does not create any of the fragment's dependencies.
   */
  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider;

  private final Provider<PclDisplayer> pclDisplayerProvider;

  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private final Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider;

  private final Provider<PhotoIntentLauncher> photoIntentLauncherProvider;

  /**
   * The parameters are positional and thirteen long, but every one has a distinct Provider type,
   * so putting two in the wrong order is a compile error instead of a miswired field.
   */
  public TimelineFragment_MembersInjector(Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PclDisplayer> pclDisplayerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    // These assignments only store references and ask no provider for a value, so a provider that
    // would fail is not noticed until injection.
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.trackerProvider = trackerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.hostApiProvider = hostApiProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.onlineStoragePclActionExecutorProvider = onlineStoragePclActionExecutorProvider;
    this.pclDisplayerProvider = pclDisplayerProvider;
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.timelineViewModelFactoryWrapperProvider = timelineViewModelFactoryWrapperProvider;
    this.photoIntentLauncherProvider = photoIntentLauncherProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface so
   * that callers depend only on injectMembers; each call builds a separate injector.
   */
  public static MembersInjector<TimelineFragment> create(
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PclDisplayer> pclDisplayerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    return new TimelineFragment_MembersInjector(cloudSnackbarProvider, exceptionHelperProvider, trackerProvider, androidPermissionsProvider, hostApiProvider, devicePerformanceIndicatorProvider, onlineStoragePclActionExecutorProvider, pclDisplayerProvider, autoUploadUiStateProvider, onlineStorageAccountManagerProvider, resourceOpenerProvider, timelineViewModelFactoryWrapperProvider, photoIntentLauncherProvider);
  }

  @Override
  public void injectMembers(TimelineFragment instance) {
    // Injection follows the field declaration order: snackbar, exception helper, tracker,
    // permissions, host API and performance indicator, then the Pcl-named executor and displayer,
    // then upload state, account manager, resource opener, view-model factory wrapper and photo
    // launcher. A provider that throws stops the sequence and leaves the later fields unset for
    // this instance.
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutorProvider.get());
    // The Pcl executor and displayer are set by separate calls, so if the displayer provider
    // throws, the fragment keeps the executor without the displayer.
    injectPclDisplayer(instance, pclDisplayerProvider.get());
    // AutoUploadUiState is also injected into BackupDialog by that class's own injector; whether
    // both receive the same object depends on the provider's binding.
    injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
    // Only the factory wrapper is injected here; this injector creates no view model object.
    injectTimelineViewModelFactoryWrapper(instance, timelineViewModelFactoryWrapperProvider.get());
    injectPhotoIntentLauncher(instance, photoIntentLauncherProvider.get());
  }

  /**
   * Each static setter performs one direct field write with no null check; being public, it also
   * lets code outside Dagger set a single field without running injectMembers.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.cloudSnackbar")
  public static void injectCloudSnackbar(TimelineFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  /**
   * The annotation string is the fully qualified name of the field that this method writes, and it
   * names the same field that the body assigns.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.exceptionHelper")
  public static void injectExceptionHelper(TimelineFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.tracker")
  public static void injectTracker(TimelineFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.androidPermissions")
  public static void injectAndroidPermissions(TimelineFragment instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.hostApi")
  public static void injectHostApi(TimelineFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.devicePerformanceIndicator")
  public static void injectDevicePerformanceIndicator(TimelineFragment instance,
      DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.onlineStoragePclActionExecutor")
  public static void injectOnlineStoragePclActionExecutor(TimelineFragment instance,
      OnlineStoragePclActionExecutor onlineStoragePclActionExecutor) {
    instance.onlineStoragePclActionExecutor = onlineStoragePclActionExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.pclDisplayer")
  public static void injectPclDisplayer(TimelineFragment instance, PclDisplayer pclDisplayer) {
    instance.pclDisplayer = pclDisplayer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.autoUploadUiState")
  public static void injectAutoUploadUiState(TimelineFragment instance,
      AutoUploadUiState autoUploadUiState) {
    instance.autoUploadUiState = autoUploadUiState;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(TimelineFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.resourceOpener")
  public static void injectResourceOpener(TimelineFragment instance,
      ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.timelineViewModelFactoryWrapper")
  public static void injectTimelineViewModelFactoryWrapper(TimelineFragment instance,
      TimelineViewModelFactoryWrapper timelineViewModelFactoryWrapper) {
    instance.timelineViewModelFactoryWrapper = timelineViewModelFactoryWrapper;
  }

  /**
   * Last step in the injection order; once this write returns, all thirteen fields have been
   * assigned for this call.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.photoIntentLauncher")
  public static void injectPhotoIntentLauncher(TimelineFragment instance,
      PhotoIntentLauncher photoIntentLauncher) {
    instance.photoIntentLauncher = photoIntentLauncher;
  }
}
