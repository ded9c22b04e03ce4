/*
 * Holds the display name and resource id for one step of a breadcrumb path, and can be passed
 * through Parcels with both fields allowed to be null. Equality and hash code compare both fields
 * null-safely, while toString shows only the name, or an empty string when there is none.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class BreadcrumbSegment implements Parcelable {
    public String name;
    public String resourceId;

    public BreadcrumbSegment() {}

    /**
     * The int argument is ignored; this builds the same empty segment as the no-argument
     * constructor.
     */
    public BreadcrumbSegment(int i) {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BreadcrumbSegment that = (BreadcrumbSegment) o;
        if (!Objects.equals(name, that.name)) return false;
        return Objects.equals(resourceId, that.resourceId);
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0. For example, name hash 5 and resourceId hash 7 give (5 * 31 + 7)
        // * 31 = 5022.
        int result = (name != null ? name.hashCode() : 0) * 31;
        result = (result + (resourceId != null ? resourceId.hashCode() : 0)) * 31;
        return result;
    }

    @Override
    public final String toString() {
        return name != null ? name : "";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes name before resourceId; createFromParcel reads them back in that same order.
        dest.writeString(this.name);
        dest.writeString(this.resourceId);
    }

    public static final Parcelable.Creator<BreadcrumbSegment> CREATOR = new Parcelable.Creator<BreadcrumbSegment>() {
        @Override
        public BreadcrumbSegment createFromParcel(Parcel source) {
            BreadcrumbSegment breadcrumbSegment = new BreadcrumbSegment();
            breadcrumbSegment.name = source.readString();
            breadcrumbSegment.resourceId = source.readString();
            return breadcrumbSegment;
        }

        @Override
        public BreadcrumbSegment[] newArray(int size) {
            return new BreadcrumbSegment[size];
        }
    };
}
