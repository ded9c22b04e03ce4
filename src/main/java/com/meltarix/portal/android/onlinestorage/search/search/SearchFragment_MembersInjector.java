/*
 * Fills nine injected fields of a SearchFragment, one per provider passed in at construction.
 * injectMembers walks a fixed order, calling get() on each provider and passing the result to a
 * matching static setter that assigns the fragment's field directly. The injector holds no state
 * besides the providers, so one instance can inject many fragments. The static setters can also be
 * called on their own with values already in hand, skipping the providers.
 */
package com.meltarix.portal.android.onlinestorage.search.search;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  // Each of the nine providers is stored unchanged, and none is called until injectMembers runs.
  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<SearchViewModelFactory> searchViewModelFactoryProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  // Only stores the providers, so building the injector fetches no dependency; nulls are not
  // checked here and would only fail later, when injectMembers calls get() on them.
  public SearchFragment_MembersInjector(Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SearchViewModelFactory> searchViewModelFactoryProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.trackerProvider = trackerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.searchViewModelFactoryProvider = searchViewModelFactoryProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.hostApiProvider = hostApiProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
  }

  // Static entry point equal to the constructor, passing the providers through in the same order.
  public static MembersInjector<SearchFragment> create(
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SearchViewModelFactory> searchViewModelFactoryProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    return new SearchFragment_MembersInjector(cloudSnackbarProvider, exceptionHelperProvider, trackerProvider, onlineStorageAccountManagerProvider, searchViewModelFactoryProvider, androidPermissionsProvider, hostApiProvider, devicePerformanceIndicatorProvider, resourceOpenerProvider);
  }

  // Calls each provider once per call, in the order below; injecting the same fragment twice
  // fetches again and overwrites every field. If a get() throws, the fields before it are already
  // set and the later ones are not: a failure in the view-model factory provider, for example,
  // leaves cloudSnackbar, exceptionHelper, tracker and the account manager assigned but the
  // remaining four untouched.
  @Override
  public void injectMembers(SearchFragment instance) {
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectSearchViewModelFactory(instance, searchViewModelFactoryProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
  }

  // Each static setter writes one field straight onto the fragment, so those fields must be
  // non-private and reachable from this package; the annotation names the exact field written, and
  // a null instance fails here with a NullPointerException.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.cloudSnackbar")
  public static void injectCloudSnackbar(SearchFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.exceptionHelper")
  public static void injectExceptionHelper(SearchFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.tracker")
  public static void injectTracker(SearchFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(SearchFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  // Assigns the SearchViewModelFactory object itself, the type SearchViewModelFactory_Factory in
  // this package builds, not anything produced by it.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.searchViewModelFactory")
  public static void injectSearchViewModelFactory(SearchFragment instance,
      SearchViewModelFactory searchViewModelFactory) {
    instance.searchViewModelFactory = searchViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.androidPermissions")
  public static void injectAndroidPermissions(SearchFragment instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.hostApi")
  public static void injectHostApi(SearchFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.devicePerformanceIndicator")
  public static void injectDevicePerformanceIndicator(SearchFragment instance,
      DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  // Last in the injectMembers order, so this field is set only after all eight other providers
  // have returned.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.resourceOpener")
  public static void injectResourceOpener(SearchFragment instance,
      ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }
}
