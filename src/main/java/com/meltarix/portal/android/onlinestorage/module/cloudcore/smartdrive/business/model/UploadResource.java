/*
 * Parcelable value that carries the final resource key, the upload URI, the file name and an
 * optional share URI. The Parcel constructor reads the four strings in the order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor. Subclasses such as
 * FileUploadResource call the base write and read first and then append their own fields.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

public class UploadResource implements Parcelable {

    public static final Creator<UploadResource> CREATOR = new Creator<UploadResource>() {
        @Override
        public UploadResource createFromParcel(Parcel source) {
            return new UploadResource(source);
        }

        @Override
        public UploadResource[] newArray(int size) {
            return new UploadResource[size];
        }
    };

    public final String finalResourceKey;
    public final String uploadUri;
    public final String fileName;
    @Nullable
    public final String shareUri;

    public UploadResource(String finalResourceKey, String uploadUri, String fileName, @Nullable String shareUri) {
        this.finalResourceKey = finalResourceKey;

        this.uploadUri = uploadUri;
        this.fileName = fileName;
        this.shareUri = shareUri;
    }

    public UploadResource(Parcel in) {
        // The read order must match writeToParcel exactly; reading in any other order would put
        // values into the wrong fields.
        finalResourceKey = in.readString();
        uploadUri = in.readString();
        fileName = in.readString();
        shareUri = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(finalResourceKey);
        dest.writeString(uploadUri);
        dest.writeString(fileName);
        dest.writeString(shareUri);
    }
}
