package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;

import dagger.internal.Factory;

/**
 * Holds the concrete SearchRepository_Factory rather than a Provider, so each get() builds a new
 * SearchRepository through it.
 */
public final class TimelineMemoryDataSource_Factory implements Factory {
    public final SearchRepository_Factory searchRepositoryProvider;

    public TimelineMemoryDataSource_Factory(SearchRepository_Factory searchRepositoryProvider) {
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    @Override
    public Object get() {
        // The cast is needed because get() returns Object. The detector and converter are created
        // fresh for each data source.
        return new TimelineMemoryDataSource(new NetworkResponseInconsistencyDetector(),  (SearchRepository) searchRepositoryProvider.get(), DailyAggregationConverter.INSTANCE);
    }
}
