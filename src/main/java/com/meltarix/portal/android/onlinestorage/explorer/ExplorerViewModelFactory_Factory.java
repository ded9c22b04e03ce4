/*
 * Assembles an ExplorerViewModelFactory for Dagger from fifteen collaborators, ranging from the
 * ExplorerRepository and account manager to tracking, permission and UI helpers. The constructor
 * and create() only store the fifteen providers. get() resolves every one of them and passes the
 * results to newInstance(), which forwards them unchanged and in the same order to the
 * ExplorerViewModelFactory constructor. The same parameter sequence appears in the constructor,
 * create(), get() and newInstance(), so a dependency added or reordered in one place must be
 * mirrored in all four.
 */
package com.meltarix.portal.android.onlinestorage.explorer;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfig;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.explorer.type.SendTextIntentHelper;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExplorerViewModelFactory_Factory implements Factory<ExplorerViewModelFactory> {
  /**
   * Resolved only inside get(). When the supplied provider builds a new object per call, each
   * ExplorerViewModelFactory receives its own ExplorerRepository.
   */
  private final Provider<ExplorerRepository> explorerRepositoryProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  /**
   * FolderContentStateMachine_Factory builds a new state machine on each get(), so if that factory
   * backs this provider, every ExplorerViewModelFactory gets its own state machine rather than a
   * shared one.
   */
  private final Provider<FolderContentStateMachine> folderContentStateMachineProvider;

  /**
   * This is a separate dependency from ExplorerRepository; the two are different types and are
   * resolved independently in get().
   */
  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  private final Provider<ResourceListPclHelper> pclProviderHelperProvider;

  private final Provider<SendTextIntentHelper> sendTextIntentHelperProvider;

  private final Provider<SpotlightManager> spotlightManagerProvider;

  private final Provider<CategoryPickerConfig> categoryPickerConfigProvider;

  /**
   * Only stores references and calls no provider, so building this factory cannot trigger
   * construction of any dependency.
   */
  public ExplorerViewModelFactory_Factory(
      Provider<ExplorerRepository> explorerRepositoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ContainerEvents> containerEventsProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<FolderContentStateMachine> folderContentStateMachineProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<Tracker> trackerProvider,
      Provider<Context> contextProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider,
      Provider<ResourceListPclHelper> pclProviderHelperProvider,
      Provider<SendTextIntentHelper> sendTextIntentHelperProvider,
      Provider<SpotlightManager> spotlightManagerProvider,
      Provider<CategoryPickerConfig> categoryPickerConfigProvider) {
    this.explorerRepositoryProvider = explorerRepositoryProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.containerEventsProvider = containerEventsProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.folderContentStateMachineProvider = folderContentStateMachineProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
    this.pclProviderHelperProvider = pclProviderHelperProvider;
    this.sendTextIntentHelperProvider = sendTextIntentHelperProvider;
    this.spotlightManagerProvider = spotlightManagerProvider;
    this.categoryPickerConfigProvider = categoryPickerConfigProvider;
  }

  @Override
  public ExplorerViewModelFactory get() {
    // All fifteen providers are called on every invocation, left to right in argument order,
    // before the constructor runs. If any get() throws, no ExplorerViewModelFactory is created and
    // the values already fetched are dropped. For example, two calls to this method call
    // trackerProvider.get() twice, and the two results are one shared Tracker only if that
    // provider returns the same object.
    return newInstance(explorerRepositoryProvider.get(), onlineStorageAccountManagerProvider.get(), containerEventsProvider.get(), devicePerformanceIndicatorProvider.get(), folderContentStateMachineProvider.get(), resourceRepositoryProvider.get(), transferHelperProvider.get(), androidPermissionsProvider.get(), trackerProvider.get(), contextProvider.get(), resourceOpenerDeciderProvider.get(), pclProviderHelperProvider.get(), sendTextIntentHelperProvider.get(), spotlightManagerProvider.get(), categoryPickerConfigProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory object on each call; it adds
   * nothing beyond the constructor.
   */
  public static ExplorerViewModelFactory_Factory create(
      Provider<ExplorerRepository> explorerRepositoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ContainerEvents> containerEventsProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<FolderContentStateMachine> folderContentStateMachineProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<Tracker> trackerProvider,
      Provider<Context> contextProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider,
      Provider<ResourceListPclHelper> pclProviderHelperProvider,
      Provider<SendTextIntentHelper> sendTextIntentHelperProvider,
      Provider<SpotlightManager> spotlightManagerProvider,
      Provider<CategoryPickerConfig> categoryPickerConfigProvider) {
    return new ExplorerViewModelFactory_Factory(explorerRepositoryProvider, onlineStorageAccountManagerProvider, containerEventsProvider, devicePerformanceIndicatorProvider, folderContentStateMachineProvider, resourceRepositoryProvider, transferHelperProvider, androidPermissionsProvider, trackerProvider, contextProvider, resourceOpenerDeciderProvider, pclProviderHelperProvider, sendTextIntentHelperProvider, spotlightManagerProvider, categoryPickerConfigProvider);
  }

  /**
   * Lets a caller build the view model factory directly from ready objects, with no providers
   * involved. Arguments pass through by position, so their order must match the
   * ExplorerViewModelFactory constructor.
   */
  public static ExplorerViewModelFactory newInstance(ExplorerRepository explorerRepository,
      OnlineStorageAccountManager onlineStorageAccountManager, ContainerEvents containerEvents,
      DevicePerformanceIndicator devicePerformanceIndicator,
      FolderContentStateMachine folderContentStateMachine, ResourceRepository resourceRepository,
      TransferHelper transferHelper, AndroidPermissions androidPermissions, Tracker tracker,
      Context context, ResourceOpenerDecider resourceOpenerDecider,
      ResourceListPclHelper pclProviderHelper, SendTextIntentHelper sendTextIntentHelper,
      SpotlightManager spotlightManager, CategoryPickerConfig categoryPickerConfig) {
    // No argument is checked or transformed here, so any null supplied reaches the constructor as
    // it is.
    return new ExplorerViewModelFactory(explorerRepository, onlineStorageAccountManager, containerEvents, devicePerformanceIndicator, folderContentStateMachine, resourceRepository, transferHelper, androidPermissions, tracker, context, resourceOpenerDecider, pclProviderHelper, sendTextIntentHelper, spotlightManager, categoryPickerConfig);
  }
}
