/*
 * Parcelable record of one widget's settings: widget id, account id, remote folder uid, folder
 * type kept as its int value, and a compact flag.
 */
package com.meltarix.portal.ui.appwidget.config.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltarix.portal.android.mail.types.FolderType;

public class AppWidgetConfiguration implements Parcelable {

    public int id;

    public int accountId;

    public String remoteFolderUid;

    public int folderType;

    public boolean isCompact;

    public AppWidgetConfiguration(int id, int accountId, String remoteFolderUid, FolderType folderType, boolean isCompact) {
        this();
        this.id = id;
        this.accountId = accountId;
        this.remoteFolderUid = remoteFolderUid;
        // Only the type's int value is kept, which lets it be written to a parcel as a plain int.
        this.folderType = folderType.getValue();
        this.isCompact = isCompact;
    }

    public AppWidgetConfiguration() {
        super();
    }

    /**
     * Fields are read in the same order writeToParcel writes them; changing either order alone
     * corrupts every field after the change.
     */
    protected AppWidgetConfiguration(Parcel in) {
        this();
        id = in.readInt();
        accountId = in.readInt();
        remoteFolderUid = in.readString();
        folderType = in.readInt();
        // The boolean travels as an int: 1 means compact, any other value reads as false.
        isCompact = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(accountId);
        dest.writeString(remoteFolderUid);
        dest.writeInt(folderType);
        dest.writeInt(isCompact ? 1 : 0);
    }

    public static final Creator<AppWidgetConfiguration> CREATOR = new Creator<AppWidgetConfiguration>() {
        @Override
        public AppWidgetConfiguration createFromParcel(Parcel in) {
            return new AppWidgetConfiguration(in);
        }

        @Override
        public AppWidgetConfiguration[] newArray(int size) {
            return new AppWidgetConfiguration[size];
        }
    };
}
