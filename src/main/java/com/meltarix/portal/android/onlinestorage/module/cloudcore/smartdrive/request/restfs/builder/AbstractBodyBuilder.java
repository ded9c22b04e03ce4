package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcelable;

import com.fasterxml.jackson.databind.node.ContainerNode;

import org.json.JSONException;

/**
 * AbstractBodyBuilder defines an interface for classes that build some body for requests.
 * This interface should be implemented by classes that are suitable for building bodies of requests.
 */
public abstract class AbstractBodyBuilder implements Parcelable {
    /**
     * @return a {@link ContainerNode} representation of this instance, or null if there is no body.
     */
    public abstract ContainerNode build() throws JSONException;

    /**
     * @return the number of result parts the request should exhibit.
     */
    public abstract int getExpectedResultPartsCount();

    /**
     * Returns 0 because no builder parcels file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
