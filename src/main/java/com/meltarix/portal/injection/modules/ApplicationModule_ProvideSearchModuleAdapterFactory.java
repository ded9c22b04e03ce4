/*
 * Assembles the search module adapter from the search suggestions repository and the search
 * repository, resolving both on every get call and returning a new adapter. The search repository
 * arrives as its concrete factory type but is stored as a plain provider.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.repository.SearchSuggestionsRepository;
import com.meltarix.portal.ui.maillist.SearchModuleAdapterImpl;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.search.SearchRepo_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideSearchModuleAdapterFactory implements Factory {
  public final Provider<SearchSuggestionsRepository> searchSuggestionsRepositoryProvider;

  public final Provider<SearchRepo> searchRepoProvider;

  public ApplicationModule_ProvideSearchModuleAdapterFactory(ApplicationModule module,
      Provider<SearchSuggestionsRepository> searchSuggestionsRepositoryProvider,
      SearchRepo_Factory searchRepoProvider) {
    this.searchSuggestionsRepositoryProvider = searchSuggestionsRepositoryProvider;
    this.searchRepoProvider = searchRepoProvider;
  }

  @Override
  public final Object get() {
    SearchSuggestionsRepository searchSuggestionsRepository = searchSuggestionsRepositoryProvider.get();
    // Suggestions are resolved before the search repository, and if either provider throws, no
    // adapter is built.
    SearchRepo searchRepo = searchRepoProvider.get();
    return new SearchModuleAdapterImpl(searchSuggestionsRepository, searchRepo);
  }
}
