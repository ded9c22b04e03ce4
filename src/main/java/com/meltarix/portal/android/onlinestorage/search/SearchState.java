/*
 * Holds one search result snapshot in final fields: loading state, the resources found and an
 * error wrapped in Unique. toString prints all three.
 */
package com.meltarix.portal.android.onlinestorage.search;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.utils.Unique;

import java.util.List;

public final class SearchState {
    public final LoadingState state;
    public final List<Resource> resources;
    public final Unique<Throwable> exception;

    /**
     * All three fields are null in this default state, so readers must handle null.
     */
    public SearchState() {
        this(null, null, null);
    }

    /**
     * Parameter order differs from field order, with resources first. The list is stored as given,
     * not copied.
     */
    public SearchState(List<Resource> resources, LoadingState state, Unique<Throwable> exception) {
        this.state = state;
        this.resources = resources;
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "SearchState{" +
                "state=" + state +
                ", resources=" + resources +
                ", exception=" + exception +
                '}';
    }
}
