/*
 * Fills the injectable fields of a BrowserFragment from seven providers. injectMembers hands the
 * six fields shared with the explorer fragment type to ExplorerFragment_MembersInjector. It then
 * assigns the one field specific to this fragment, the share notifications manager, through its
 * own static method. The constructor and create only keep the providers, so no dependency is
 * obtained before injection time.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BrowserFragment_MembersInjector implements MembersInjector<BrowserFragment> {
  /**
   * Each provider is read once per injectMembers call and never at construction.
   */
  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private final Provider<ShareNotificationsManager> shareNotificationsManagerProvider;

  public BrowserFragment_MembersInjector(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider) {
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.shareNotificationsManagerProvider = shareNotificationsManagerProvider;
  }

  /**
   * Does the same as calling the constructor, but is typed as MembersInjector so callers need not
   * depend on this class.
   */
  public static MembersInjector<BrowserFragment> create(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider) {
    return new BrowserFragment_MembersInjector(explorerViewModelFactoryProvider, trackerProvider, exceptionHelperProvider, cloudSnackbarProvider, hostApiProvider, resourceOpenerProvider, shareNotificationsManagerProvider);
  }

  /**
   * Shared fields are set first and the share notifications manager last. If any provider throws,
   * injection stops there and the later fields keep their previous values. Values, including null,
   * are assigned without checks.
   */
  @Override
  public void injectMembers(BrowserFragment instance) {
    // Passing the fragment to the shared explorer injector requires its type to be one those
    // methods accept. These lines match the first six injections in the other fragment injectors.
    ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    ExplorerFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelperProvider.get());
    ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    ExplorerFragment_MembersInjector.injectHostApi(instance, hostApiProvider.get());
    ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpenerProvider.get());
    injectShareNotificationsManager(instance, shareNotificationsManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field named in the annotation must be reachable from this
   * package. Repeated calls simply overwrite the previous value.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment.shareNotificationsManager")
  public static void injectShareNotificationsManager(BrowserFragment instance,
      ShareNotificationsManager shareNotificationsManager) {
    instance.shareNotificationsManager = shareNotificationsManager;
  }
}
