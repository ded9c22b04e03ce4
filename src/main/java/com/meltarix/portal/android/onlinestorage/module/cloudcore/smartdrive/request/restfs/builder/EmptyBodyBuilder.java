/*
 * Stateless body builder for requests that send no body: build returns null, and nothing is
 * written to or read from a Parcel.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.node.ContainerNode;

public class EmptyBodyBuilder extends AbstractBodyBuilder {

    public static final Parcelable.Creator<EmptyBodyBuilder> CREATOR =
            new Parcelable.Creator<EmptyBodyBuilder>() {
                @Override
                public EmptyBodyBuilder createFromParcel(Parcel in) {
                    // No bytes are read, which matches the empty writeToParcel, so a fresh
                    // instance is a complete restore.
                    return new EmptyBodyBuilder();
                }

                @Override
                public EmptyBodyBuilder[] newArray(int size) {
                    return new EmptyBodyBuilder[size];
                }
            };

    /**
     * @return a null reference
     */
    @Override
    public ContainerNode build() {
        return null;
    }

    /**
     * @return always 1
     */
    @Override
    public int getExpectedResultPartsCount() {
        return 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // nothing to do here!
    }

    @Override
    public boolean equals(Object obj) {
        // Having no state, any two instances of exactly this class are equal; the getClass check
        // keeps subclasses unequal to it.
        if (obj == null || obj.getClass() != this.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the class hash so that all equal instances share one hash code.
        return getClass().hashCode();
    }
}
