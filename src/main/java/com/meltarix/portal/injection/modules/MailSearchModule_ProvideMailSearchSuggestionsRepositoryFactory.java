/*
 * Wraps the injected SearchSuggestionsDao in a new SearchSuggestionsRepositoryImpl on every get
 * call.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.repository.SearchSuggestionsRepositoryImpl;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailSearchModule_ProvideMailSearchSuggestionsRepositoryFactory implements Factory {
    public final Provider<SearchSuggestionsDao> daoProvider;

    public MailSearchModule_ProvideMailSearchSuggestionsRepositoryFactory(MailSearchModule module, Provider<SearchSuggestionsDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public final Object get() {
        SearchSuggestionsDao dao = this.daoProvider.get();
        // The DAO is the repository's only constructor argument, so the repository reads and
        // writes through whatever DAO the provider supplied.
        return new SearchSuggestionsRepositoryImpl(dao);
    }
}
