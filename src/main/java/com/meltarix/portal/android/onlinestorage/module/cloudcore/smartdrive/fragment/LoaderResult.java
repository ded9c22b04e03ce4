/*
 * Immutable bundle of a loaded resource list, a content state and a cursor, with value equality
 * based on the list and the state only.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment;

import android.database.Cursor;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

import java.util.List;

public final class LoaderResult {

    public final List<Resource> resources;

    public final ContentState contentState;

    public final Cursor cursor;

    public LoaderResult(List<Resource> resources, ContentState contentState, Cursor cursor) {
        this.resources = resources;
        this.contentState = contentState;
        this.cursor = cursor;
    }

    /**
     * Only resources and contentState take part in equality, and the cursor is ignored. The
     * resource lists are compared with List equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || obj.getClass() != LoaderResult.class) {
            return false;
        }

        LoaderResult result = (LoaderResult) obj;

        // contentState is compared by reference, and resources must be non-null here because its
        // equals is called directly.
        return resources.equals(result.resources) && contentState == result.contentState;
    }

    @Override
    public int hashCode() {
        final int prime = 31;

        // Like equals, this hashes only resources and contentState, as 31 * resources.hashCode() +
        // contentState.hashCode(); both must be non-null or this throws NullPointerException.
        int hash = resources.hashCode();
        hash = prime * hash + contentState.hashCode();

        return hash;
    }

    @Override
    public String toString() {
        return "LoaderResult{" +
               "resources=" + resources +
               ", contentState=" + contentState +
               ", cursor=" + cursor +
               "}";
    }

}
