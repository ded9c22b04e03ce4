/*
 * Base for POST operations whose result maps keys to per-part responses. After a response, each
 * part turns its URLs into internal keys through this operation, and the error count comes from
 * the overall status and the per-part statuses.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.os.Parcel

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialMultiResource

abstract class AbstractChildrenOperation<PR : ResponsePartialMultiResource> :
    AbstractMultipartOperation<PR> {
    constructor(
            accountId: AccountId?,
            path: String?,
            resourceId: String?
    ) : super(path, Method.POST, null, accountId, resourceId)

    /**
     * A null map is skipped, and every part is handed this operation so it can resolve its own
     * URLs.
     */
    override fun convertURLsToInternalIds(
            value: Map<String, PR>?
    ) {
        value?.let {
            it.values.forEach { response ->
                response.convertURLsToInternalKeys(this)
            }
        }
    }

    /**
     * An overall 200 means no errors. Otherwise the errors are the builder's expected part count
     * minus the parts with 200 or 201; for example, 5 expected with two 200s and one 201 gives 2.
     */
    open fun countMultipartErrors(value: Map<String, PR>): Int {
        return when (statusCode) {
            // Big hammer on a GROUP SYNC return code of '200'.
            // If the opetaion return the overall result of '200' everything went fine.
            200 -> 0
            // Otherwise everything went more like the following:
            else -> (countStatus(200, value) + countStatus(201, value)).let { success ->
                builder().expectedResultPartsCount - success
            }
        }
    }

    constructor(parcel: Parcel) : super(parcel)

    constructor(
            path: String?,
            method: Method?,
            body: String?,
            accountId: AccountId?,
            resourceId: String?
    ) : super(path, method, body, accountId, resourceId)
}
