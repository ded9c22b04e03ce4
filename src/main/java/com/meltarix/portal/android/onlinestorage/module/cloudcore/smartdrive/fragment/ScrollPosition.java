/*
 * Immutable Parcelable pair of a position and an offset, so that a scroll state can be saved into
 * a Parcel and rebuilt by CREATOR.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment;

import android.os.Parcel;
import android.os.Parcelable;

public class ScrollPosition implements Parcelable {

    public static final Creator<ScrollPosition> CREATOR = new Creator<ScrollPosition>() {
        @Override
        public ScrollPosition createFromParcel(Parcel in) {
            return new ScrollPosition(in);
        }

        @Override
        public ScrollPosition[] newArray(int size) {
            return new ScrollPosition[size];
        }
    };

    public final int position;

    public final int offset;

    public ScrollPosition(int position, int offset) {
        this.position = position;
        this.offset = offset;
    }

    public ScrollPosition(Parcel in) {
        // Reads position, then offset, the same order writeToParcel writes them; swapping either
        // side would exchange the two values on restore.
        position = in.readInt();
        offset = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public String toString() {
        return "ScrollPosition{" +
               "position=" + position +
               ", offset=" + offset +
               "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(offset);
    }

}
