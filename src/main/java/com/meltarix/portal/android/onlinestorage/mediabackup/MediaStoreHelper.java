/*
 * Provides two small media helpers. One builds the path of the cloud download directory, and the
 * other reads a content URI's size through the ContentResolver.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.meltarix.portal.android.onlinestorage.module.R;

import java.io.File;

public final class MediaStoreHelper {

    public final Context context;

    public MediaStoreHelper(Context context) {
        this.context = context;
    }

    public String getCloudDownloadDirectoryPath() {
        // From Android Q on, this yields only the relative Downloads directory name. On older
        // versions it yields the absolute public Downloads path. Either way it is followed by the
        // cloud sync folder name and a trailing separator.
        String directory = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Environment.DIRECTORY_DOWNLOADS
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();

        return directory +
                File.separatorChar +
                context.getString(R.string.cloud_sync_folder_name) +
                File.separatorChar;

    }

    /**
     * Size in bytes of the content behind uri, or null when the provider reports none.
     */
    public Long getFileSizeByUri(Uri uri) {
        // try-with-resources closes the cursor and allows a null result from query. The size is
        // returned only when the first row exists and its SIZE column is not null.
        try (Cursor cursor = context.getContentResolver()
                .query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        }
        return null;
    }
}
