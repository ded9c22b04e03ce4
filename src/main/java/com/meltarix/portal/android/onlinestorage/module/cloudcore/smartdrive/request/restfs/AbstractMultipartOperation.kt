/*
 * Base for operations whose result maps keys to per-part responses. It reports the first failed
 * part as the error and counts the parts that have a given status.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.os.Parcel
import android.util.Pair

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialMultiResource

abstract class AbstractMultipartOperation<PR : ResponsePartialMultiResource> :
        AbstractRestFSOperation<Map<String, PR>> {
    constructor(
            path: String?,
            method: Method?,
            body: String?,
            accountId: AccountId?,
            resourceId: String?

    ) : super(path, method, body, accountId, resourceId)

    /**
     * Throws IllegalStateException on a null map. Otherwise it picks the first part, in map
     * iteration order, with a status of 400 or above, and falls back to (200, "").
     */
    final override fun getMultipartError(value: Map<String, PR>?): Pair<Int, String?> =
            checkNotNull(value).values.firstOrNull {
               it.statusCode >= 400
            }?.let {
                Pair<Int, String?>(it.statusCode, it.entityString)
            } ?: Pair<Int, String?>(200, "")

    /**
     * Counts exact matches only, so a 201 part is not counted when asking for 200.
     */
    fun countStatus(status: Int, value: Map<String, PR>) =
            value.values.count { it.statusCode == status }

    constructor(parcel: Parcel) : super(parcel)
}
