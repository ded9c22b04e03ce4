/*
 * Fills the injectable fields of an AllFilesFragment from ten providers held by the injector.
 * injectMembers first sets the six fields shared with the explorer fragment type by calling the
 * static methods of ExplorerFragment_MembersInjector. It then sets the four fields specific to
 * this fragment through its own static inject methods. Each static method writes one field
 * directly and can also be called on its own. The constructor and create only store providers, and
 * no provider is queried until injectMembers runs.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.scan.ScanIntentLauncher;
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
public final class AllFilesFragment_MembersInjector implements MembersInjector<AllFilesFragment> {
  /**
   * Providers are kept unread here, and each is asked for a value once per injectMembers call, so
   * the fragment gets whatever its binding hands out at injection time.
   */
  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private final Provider<PclDisplayer> pclDisplayerProvider;

  private final Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider;

  private final Provider<PhotoIntentLauncher> photoIntentLauncherProvider;

  private final Provider<ScanIntentLauncher> scanIntentLauncherProvider;

  public AllFilesFragment_MembersInjector(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider, Provider<PclDisplayer> pclDisplayerProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider,
      Provider<ScanIntentLauncher> scanIntentLauncherProvider) {
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.pclDisplayerProvider = pclDisplayerProvider;
    this.onlineStoragePclActionExecutorProvider = onlineStoragePclActionExecutorProvider;
    this.photoIntentLauncherProvider = photoIntentLauncherProvider;
    this.scanIntentLauncherProvider = scanIntentLauncherProvider;
  }

  /**
   * Does the same as the constructor but returns the injector through the MembersInjector
   * interface, so callers depend only on that type.
   */
  public static MembersInjector<AllFilesFragment> create(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider, Provider<PclDisplayer> pclDisplayerProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider,
      Provider<ScanIntentLauncher> scanIntentLauncherProvider) {
    return new AllFilesFragment_MembersInjector(explorerViewModelFactoryProvider, trackerProvider, exceptionHelperProvider, cloudSnackbarProvider, hostApiProvider, resourceOpenerProvider, pclDisplayerProvider, onlineStoragePclActionExecutorProvider, photoIntentLauncherProvider, scanIntentLauncherProvider);
  }

  /**
   * Order matters here: fields shared with the explorer fragment type are set before the ones
   * specific to this fragment, and providers are queried in that same order. If a provider throws,
   * injection stops midway, leaving earlier fields set and later ones untouched. A provider that
   * returns null has that null written into the field without a check.
   */
  @Override
  public void injectMembers(AllFilesFragment instance) {
    // The fragment is handed to the shared explorer injector, so its type must be one those
    // methods accept. These six assignments match the first six in the BrowserFragment and
    // TargetOperationFragment injectors.
    ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    ExplorerFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelperProvider.get());
    ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    ExplorerFragment_MembersInjector.injectHostApi(instance, hostApiProvider.get());
    ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpenerProvider.get());
    // From here on the fields belong to this fragment alone: the PCL displayer, the PCL action
    // executor, and the photo and scan intent launchers.
    injectPclDisplayer(instance, pclDisplayerProvider.get());
    injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutorProvider.get());
    injectPhotoIntentLauncher(instance, photoIntentLauncherProvider.get());
    injectScanIntentLauncher(instance, scanIntentLauncherProvider.get());
  }

  /**
   * The annotation string names the field this method writes. That field must be visible from this
   * package, because it is assigned directly with no setter or reflection.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment.pclDisplayer")
  public static void injectPclDisplayer(AllFilesFragment instance, PclDisplayer pclDisplayer) {
    instance.pclDisplayer = pclDisplayer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment.onlineStoragePclActionExecutor")
  public static void injectOnlineStoragePclActionExecutor(AllFilesFragment instance,
      OnlineStoragePclActionExecutor onlineStoragePclActionExecutor) {
    instance.onlineStoragePclActionExecutor = onlineStoragePclActionExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment.photoIntentLauncher")
  public static void injectPhotoIntentLauncher(AllFilesFragment instance,
      PhotoIntentLauncher photoIntentLauncher) {
    instance.photoIntentLauncher = photoIntentLauncher;
  }

  /**
   * Like the other three single-field setters, this overwrites any value already in the field, so
   * calling it after injectMembers replaces the injected launcher.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment.scanIntentLauncher")
  public static void injectScanIntentLauncher(AllFilesFragment instance,
      ScanIntentLauncher scanIntentLauncher) {
    instance.scanIntentLauncher = scanIntentLauncher;
  }
}
