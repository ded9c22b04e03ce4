/*
 * Base for search requests. Each one POSTs to "search" with no body and an empty resource id, is
 * flagged as automatic, and has URL conversion and local DB sync hooks that do nothing.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

import java.util.AbstractMap

abstract class AbstractSearchOperation<T> : AbstractRestFSOperation<T> {
    final override fun convertURLsToInternalIds(
            value: T
    ): Unit = Unit

    final override fun syncLocalDB(
            context: Context?,
            value: T,
            urlToIdMappings: AbstractMap<*, *>?
    ): Unit = Unit

    constructor(accountId: AccountId?) : super(
        "search",
        Method.POST,
        null,
        accountId,
        ""
    ) {
        isAutomaticOperation = true
    }

    constructor(parcel: Parcel) : super(parcel)
}
