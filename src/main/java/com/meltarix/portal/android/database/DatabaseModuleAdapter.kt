package com.meltarix.portal.android.database

import android.net.Uri

/**
 * Hook the database module calls so its host can notify observers that data under a uri changed.
 */
interface DatabaseModuleAdapter {
    /**
     * @param uri uri to notify
     */
    fun notifyUri(uri: Uri)
}
