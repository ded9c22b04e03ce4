package com.meltarix.portal.android.mail.compose

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs a block with a time limit: its result, or null when it takes longer than timeOutMillis.
 */
class ValidationTimeOutWrapper {
    suspend fun <T> doWithTimeOut(timeOutMillis: Long, block: suspend () -> T): T? =
        withTimeoutOrNull(timeOutMillis) { block() }
}
