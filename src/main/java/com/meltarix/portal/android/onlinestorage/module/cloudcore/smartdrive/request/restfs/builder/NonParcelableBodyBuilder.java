/*
 * Stateless builder with no body: build returns null, one result part is expected, and parceling
 * writes and reads nothing, so a restored copy is just a new instance.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;

import com.fasterxml.jackson.databind.node.ContainerNode;

public class NonParcelableBodyBuilder extends AbstractBodyBuilder {
    public static final Creator<NonParcelableBodyBuilder> CREATOR = new Creator<NonParcelableBodyBuilder>() {
        @Override
        public NonParcelableBodyBuilder createFromParcel(Parcel source) {
            return new NonParcelableBodyBuilder();
        }

        @Override
        public NonParcelableBodyBuilder[] newArray(int size) {
            return new NonParcelableBodyBuilder[size];
        }
    };

    public NonParcelableBodyBuilder() {
    }

    /**
     * The int argument is ignored, so this does the same as the no-argument constructor.
     */
    public NonParcelableBodyBuilder(int unused) {
    }

    /**
     * @return a null reference
     */
    @Override
    public ContainerNode build() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return always 1
     */
    @Override
    public int getExpectedResultPartsCount() {
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true for every argument, so all instances are treated as equal; the constant
        // hash below keeps hashCode consistent with that.
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // nothing to write
    }
}
