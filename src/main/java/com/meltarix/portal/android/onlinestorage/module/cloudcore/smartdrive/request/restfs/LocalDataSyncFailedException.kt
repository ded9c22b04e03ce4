/*
 * A checked exception that signals a failed write of response data to the local database; its
 * constructors take a message, a cause, or both.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

open class LocalDataSyncFailedException : Exception {
    constructor(detailMessage: String?, e: Throwable?) : super(detailMessage, e)

    constructor(e: Throwable?) : super(e)

    constructor(message: String?) : super(message)
}
