/*
 * Fills the injectable fields of an ExplorerFragment that already exists, under Dagger's
 * MembersInjector contract. create() captures six providers, and injectMembers() pulls one value
 * from each and writes it into the fragment through the matching static inject method. The static
 * methods can also be called on their own, so a single field can be set without the others.
 * Because another class assigns the fragment's fields directly, those fields cannot be private and
 * must stay visible within this package.
 */
package com.meltarix.portal.android.onlinestorage.explorer;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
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
public final class ExplorerFragment_MembersInjector implements MembersInjector<ExplorerFragment> {
  /**
   * Each provider is held unresolved, and nothing is fetched until injectMembers() runs.
   */
  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  /**
   * The parameter order here, in create() and in injectMembers() is the same, so adding a
   * dependency means keeping all three aligned.
   */
  public ExplorerFragment_MembersInjector(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<ExplorerFragment> create(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    return new ExplorerFragment_MembersInjector(explorerViewModelFactoryProvider, trackerProvider, exceptionHelperProvider, cloudSnackbarProvider, hostApiProvider, resourceOpenerProvider);
  }

  @Override
  public void injectMembers(ExplorerFragment instance) {
    // Fields are set one at a time in this fixed order. If a provider throws partway, the fields
    // before it are already written and the rest keep their previous values.
    injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field being set. The method overwrites
   * whatever the field held, including a value set earlier.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.explorerViewModelFactory")
  public static void injectExplorerViewModelFactory(ExplorerFragment instance,
      ExplorerViewModelFactory explorerViewModelFactory) {
    instance.explorerViewModelFactory = explorerViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.tracker")
  public static void injectTracker(ExplorerFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.exceptionHelper")
  public static void injectExceptionHelper(ExplorerFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.cloudSnackbar")
  public static void injectCloudSnackbar(ExplorerFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  /**
   * Like the other static setters, this does no null check, so a null from the provider is stored
   * as it is.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.hostApi")
  public static void injectHostApi(ExplorerFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.resourceOpener")
  public static void injectResourceOpener(ExplorerFragment instance, ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }
}
