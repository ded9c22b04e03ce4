/*
 * Builds SearchViewModelFactory objects for the dependency graph from five providers. get() pulls
 * one value from each provider and passes them to newInstance, which calls the constructor. create
 * and the constructor only store the providers, so no dependency is resolved until get() runs.
 * newInstance lets a caller build the object from values it already holds, without any provider.
 */
package com.meltarix.portal.android.onlinestorage.search.search;

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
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
public final class SearchViewModelFactory_Factory implements Factory<SearchViewModelFactory> {
  // The five providers are stored as given and read only inside get(), so this factory keeps no
  // other state between calls.
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  public SearchViewModelFactory_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<ContainerEvents> containerEventsProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.containerEventsProvider = containerEventsProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
  }

  // Every call constructs a new SearchViewModelFactory and calls each provider once, in argument
  // order; sharing a single instance would have to come from how this factory is wrapped, not from
  // this method.
  @Override
  public SearchViewModelFactory get() {
    return newInstance(searchRepositoryProvider.get(), resourceRepositoryProvider.get(), transferHelperProvider.get(), containerEventsProvider.get(), resourceOpenerDeciderProvider.get());
  }

  public static SearchViewModelFactory_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<ContainerEvents> containerEventsProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    return new SearchViewModelFactory_Factory(searchRepositoryProvider, resourceRepositoryProvider, transferHelperProvider, containerEventsProvider, resourceOpenerDeciderProvider);
  }

  public static SearchViewModelFactory newInstance(SearchRepository searchRepository,
      ResourceRepository resourceRepository, TransferHelper transferHelper,
      ContainerEvents containerEvents, ResourceOpenerDecider resourceOpenerDecider) {
    // Arguments reach the constructor in the order of the parameters listed here; since the five
    // types all differ, a mismatch with the constructor would fail to compile rather than silently
    // swap values.
    return new SearchViewModelFactory(searchRepository, resourceRepository, transferHelper, containerEvents, resourceOpenerDecider);
  }
}
