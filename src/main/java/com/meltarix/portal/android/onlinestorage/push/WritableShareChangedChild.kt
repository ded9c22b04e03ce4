package com.meltarix.portal.android.onlinestorage.push

/**
 * An object added to a writable share.
 *
 * @param resourceId The resource id of the object added to a writable share.
 * @param parentResourceId The resource id of the folder that contains the object defined by [resourceId].
 */
data class WritableShareChangedChild(val resourceId: String, val parentResourceId: String)
