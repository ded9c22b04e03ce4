/*
 * Holds one EXIF entry of a resource, either built directly from its three values or read from the
 * current row of a database cursor.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail;

import android.database.Cursor;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;

public final class MediaMetaData {

    public final String resourceId;
    public final String exifTag;
    public final String exifValue;

    public MediaMetaData(String resourceId,
                         String tag,
                         String value) {
        this.resourceId = resourceId;
        this.exifTag = tag;
        this.exifValue = value;
    }

    public MediaMetaData(Cursor source) {
        BetterCursor cursor = new BetterCursor(source);
        resourceId = cursor.getString("resource_id");
        String tag = cursor.getString("exif_tag_hex");
        // Tags are upper-cased and a missing tag becomes an empty string, so a row with hex tag
        // "a002" is stored as "A002" and this constructor never leaves the tag null.
        exifTag = tag == null ? "" : tag.toUpperCase();
        exifValue = cursor.getString("exif_value");
    }

    @Override
    public String toString() {
        return "MediaMetaData{" +
                "resourceId='" + resourceId + '\'' +
                ", exifTag='" + exifTag + '\'' +
                ", exifValue='" + exifValue + '\'' +
                '}';
    }
}
