/*
 * Each method forwards its arguments unchanged to the static ResourceHelper and returns its
 * result, so callers can hold an instance instead of calling the static methods directly.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.ContentResolver
import android.net.Uri
import android.util.Pair

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

class ResourceHelperWrapper {

    fun isTempResource(resourceId: String?): Boolean {
        return ResourceHelper.isTempResource(resourceId)
    }

    /**
     * Returns an android.util.Pair with the display name first and the size second, as
     * ResourceHelper gives them.
     */
    fun getDisplayNameAndSizeByUri(contentResolver: ContentResolver, uri: Uri): Pair<String, Long> {
        return ResourceHelper.getDisplayNameAndSizeByUri(contentResolver, uri)
    }

    /**
     * The result maps each conflicting uri to a String from ResourceHelper; parentKey and
     * accountId are passed through untouched.
     */
    fun getConflictedItems(
        contentResolver: ContentResolver,
        parentKey: String,
        uris: List<Uri>,
        accountId: AccountId
    ): Map<Uri, String> {
        return ResourceHelper.getConflictedItems(
            contentResolver, parentKey, uris, accountId
        )
    }
}
