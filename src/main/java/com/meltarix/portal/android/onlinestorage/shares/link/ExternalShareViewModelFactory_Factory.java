/*
 * Builds ExternalShareViewModelFactory objects for Dagger from nine dependency Providers. The
 * providers are stored when this factory is constructed, and none of them is called until get()
 * runs. Each get() call asks every provider for one value, in a fixed order, and hands the values
 * to newInstance, which calls the constructor. create is the static way for the object graph to
 * build this factory, and newInstance lets code that already holds the values build the target
 * without providers. Nothing is cached here, so whether two get() calls share a dependency depends
 * only on how each provider is scoped.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalShareViewModelFactory_Factory implements Factory<ExternalShareViewModelFactory> {
  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  // Supplies an ExternalShareContextProvider, despite the info-editor field name; its value
  // becomes the third constructor argument.
  private final Provider<ExternalShareContextProvider> externalShareInfoEditorProvider;

  private final Provider<ResourceListSorter> sorterProvider;

  private final Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private final Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  private final Provider<ConnectedSharesRepository> connectedSharesRepositoryProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  // Only stores the providers. Resolving them here would build dependencies before anyone asks for
  // the factory.
  public ExternalShareViewModelFactory_Factory(
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<ExternalShareContextProvider> externalShareInfoEditorProvider,
      Provider<ResourceListSorter> sorterProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<ConnectedSharesRepository> connectedSharesRepositoryProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.externalShareInfoEditorProvider = externalShareInfoEditorProvider;
    this.sorterProvider = sorterProvider;
    this.externalShareAlteredEventBusProvider = externalShareAlteredEventBusProvider;
    this.resourceNameDialogEventBusProvider = resourceNameDialogEventBusProvider;
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
    this.connectedSharesRepositoryProvider = connectedSharesRepositoryProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
  }

  @Override
  public ExternalShareViewModelFactory get() {
    // Every provider is called again on each get(), so unscoped dependencies are rebuilt each
    // time. The nine types are all distinct, so putting the arguments in the wrong order fails to
    // compile instead of swapping values.
    return newInstance(externalShareNetworkRequestProvider.get(), transferHelperProvider.get(), externalShareInfoEditorProvider.get(), sorterProvider.get(), externalShareAlteredEventBusProvider.get(), resourceNameDialogEventBusProvider.get(), confirmationDialogEventBusProvider.get(), connectedSharesRepositoryProvider.get(), resourceOpenerDeciderProvider.get());
  }

  // Returns a new factory on every call. It is equivalent to the constructor and keeps the same
  // parameter order.
  public static ExternalShareViewModelFactory_Factory create(
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<ExternalShareContextProvider> externalShareInfoEditorProvider,
      Provider<ResourceListSorter> sorterProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<ConnectedSharesRepository> connectedSharesRepositoryProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    return new ExternalShareViewModelFactory_Factory(externalShareNetworkRequestProvider, transferHelperProvider, externalShareInfoEditorProvider, sorterProvider, externalShareAlteredEventBusProvider, resourceNameDialogEventBusProvider, confirmationDialogEventBusProvider, connectedSharesRepositoryProvider, resourceOpenerDeciderProvider);
  }

  // Passes its arguments straight through, in the same order as the constructor of
  // ExternalShareViewModelFactory. A change to that constructor's parameters must be mirrored
  // here, in get() and in the provider fields.
  public static ExternalShareViewModelFactory newInstance(
      ExternalShareNetworkRequest externalShareNetworkRequest, TransferHelper transferHelper,
      ExternalShareContextProvider externalShareInfoEditor, ResourceListSorter sorter,
      ExternalShareAlteredEventBus externalShareAlteredEventBus,
      ResourceNameDialogEventBus resourceNameDialogEventBus,
      ConfirmationDialogEventBus confirmationDialogEventBus,
      ConnectedSharesRepository connectedSharesRepository,
      ResourceOpenerDecider resourceOpenerDecider) {
    return new ExternalShareViewModelFactory(externalShareNetworkRequest, transferHelper, externalShareInfoEditor, sorter, externalShareAlteredEventBus, resourceNameDialogEventBus, confirmationDialogEventBus, connectedSharesRepository, resourceOpenerDecider);
  }
}
