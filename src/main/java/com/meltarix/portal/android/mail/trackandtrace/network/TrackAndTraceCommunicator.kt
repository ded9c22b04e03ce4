/*
 * Declares the paged generic-orders request, which suspends until done; ifNoneMatch may be null,
 * and failures are declared as RequestException.
 */
package com.meltarix.portal.android.mail.trackandtrace.network

import com.meltarix.portal.android.lib.RequestException

interface TrackAndTraceCommunicator {

    @Throws(RequestException::class)
    suspend fun requestGenericOrders(
        offset: Int,
        limit: Int,
        attachmentsFilter: AttachmentsFilter,
        unreadFilter: UnreadFilter,
        ifNoneMatch: String?
    ): Any?
}
