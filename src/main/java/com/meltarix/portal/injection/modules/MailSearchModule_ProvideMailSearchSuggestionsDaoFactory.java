/*
 * Takes the SearchSuggestionsDao from the injected SearchSuggestionsDatabase. The database
 * provider is queried once per call, and the DAO it hands back is checked for null before being
 * returned.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MailSearchModule_ProvideMailSearchSuggestionsDaoFactory implements Factory {
    public final Provider<SearchSuggestionsDatabase> databaseProvider;

    public MailSearchModule_ProvideMailSearchSuggestionsDaoFactory(MailSearchModule module, Provider<SearchSuggestionsDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        SearchSuggestionsDatabase database = this.databaseProvider.get();
        SearchSuggestionsDao suggestionsDao = database.searchSuggestionsDao();
        // A null DAO from the database throws a NullPointerException here instead of reaching the
        // repository.
        Preconditions.checkNotNullFromProvides(suggestionsDao);
        return suggestionsDao;
    }
}
