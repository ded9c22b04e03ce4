package com.meltarix.portal.android.onlinestorage.shares.settings

import com.meltarix.portal.android.onlinestorage.shares.settings.data.Permission

/**
 * Picks the permission that a share's settings show as selected. A new share, or one that is not
 * writable, is shared for viewing; a writable share gets the writing permission its folder offers
 * (Contributor for a moments folder, Editor for any other), as the access settings list them.
 */
class PermissionManager {

    fun getSelectedPermission(customizedShare: Boolean, isMomentsFolder: Boolean, writable: Boolean): Permission =
        when {
            !customizedShare || !writable -> Permission.Viewer
            isMomentsFolder -> Permission.Contributor
            else -> Permission.Editor
        }
}
