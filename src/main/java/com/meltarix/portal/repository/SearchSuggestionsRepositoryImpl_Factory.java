/*
 * Produces SearchSuggestionsRepositoryImpl objects for Dagger from a SearchSuggestionsDao
 * provider. Each get call pulls a DAO from the provider and constructs a fresh repository through
 * newInstance; whether repositories share a DAO depends only on what that provider returns, not on
 * this class.
 */
package com.meltarix.portal.repository;

import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchSuggestionsRepositoryImpl_Factory implements Factory<SearchSuggestionsRepositoryImpl> {
  private final Provider<SearchSuggestionsDao> searchSuggestionsDaoProvider;

  public SearchSuggestionsRepositoryImpl_Factory(
      Provider<SearchSuggestionsDao> searchSuggestionsDaoProvider) {
    this.searchSuggestionsDaoProvider = searchSuggestionsDaoProvider;
  }

  @Override
  public SearchSuggestionsRepositoryImpl get() {
    return newInstance(searchSuggestionsDaoProvider.get());
  }

  public static SearchSuggestionsRepositoryImpl_Factory create(
      Provider<SearchSuggestionsDao> searchSuggestionsDaoProvider) {
    return new SearchSuggestionsRepositoryImpl_Factory(searchSuggestionsDaoProvider);
  }

  /**
   * Static, so component code that already holds a DAO can build the repository without a factory
   * instance.
   */
  public static SearchSuggestionsRepositoryImpl newInstance(
      SearchSuggestionsDao searchSuggestionsDao) {
    return new SearchSuggestionsRepositoryImpl(searchSuggestionsDao);
  }
}
