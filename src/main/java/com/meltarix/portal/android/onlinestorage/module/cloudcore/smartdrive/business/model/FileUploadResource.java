package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

/**
 * Upload resource that also carries the local file to upload; the file is serialized into the parcel.
 */
public class FileUploadResource extends UploadResource {

    public static final Parcelable.Creator<FileUploadResource> CREATOR
         = new Parcelable.Creator<FileUploadResource>() {
        @Override
        public FileUploadResource createFromParcel(Parcel in) {
            return new FileUploadResource(in);
        }

        @Override
        public FileUploadResource[] newArray(int size) {
            return new FileUploadResource[size];
        }
    };

    public final UploadFile file;

    /**
     * The share URI of source is not carried over: it is always null here.
     */
    public FileUploadResource(UploadResource source, UploadFile file) {
        super(source.finalResourceKey, source.uploadUri, source.fileName, null);
        this.file = file;
    }

    public FileUploadResource(Parcel in) {
        super(in);
        // This read must follow the base fields, mirroring writeToParcel. UploadFile is read back
        // through Java serialization.
        this.file = (UploadFile) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as read in the Parcel constructor: base fields first, then the file
        super.writeToParcel(dest, flags);
        dest.writeSerializable(file);
    }
}
