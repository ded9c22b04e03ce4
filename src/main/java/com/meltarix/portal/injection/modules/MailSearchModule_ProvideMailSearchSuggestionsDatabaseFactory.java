/*
 * Builds the Room database for mail search suggestions from the injected context and a fixed file
 * name. Every call runs the builder again and returns a new database object.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import androidx.room.Room;

import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailSearchModule_ProvideMailSearchSuggestionsDatabaseFactory implements Factory {
    public final Provider<Context> contextProvider;

    public MailSearchModule_ProvideMailSearchSuggestionsDatabaseFactory(MailSearchModule module, Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // Room opens the underlying file lazily, on first access, not during build, and every
        // builder given this name points at the same file.
        return (SearchSuggestionsDatabase) Room.databaseBuilder(context, SearchSuggestionsDatabase.class, "mail_search_suggestions.db").build();
    }
}
