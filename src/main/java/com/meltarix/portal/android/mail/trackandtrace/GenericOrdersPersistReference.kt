/*
 * Acts as a three-argument function that passes every call straight to the repo's
 * persistGenericOrders.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse

class GenericOrdersPersistReference(
    private val repo: TrackAndTraceRepo
) : (String, GenericOrdersListResponse, Boolean) -> Unit by repo::persistGenericOrders
