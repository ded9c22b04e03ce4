/*
 * Exposes one scheme-less Uri, parsed from a relative path, for folder data.
 */
package com.meltarix.portal.android.database.room.contract

import android.net.Uri

public object FolderContract {
    public val FOLDER_URI: Uri = Uri.parse("/folder")
}
