package com.meltarix.portal.android.onlinestorage.transfer.service

/**
 * Codes of the transfer queues' status column, as TransferQueueHelper's selections read them:
 * 1 pending, 2 in progress, 3 failed, 4 cancelled, 5 finished, 6 paused. TransferItem keeps the
 * code itself, so both conversions leave it as it is.
 */
object TransferStatus {
    const val TRANSFER_STATUS_FAILED = 3

    /** An item that ended without an error worth retrying or showing; it counts as finished. */
    const val TRANSFER_STATUS_NO_PERMANENT_ERROR = 5

    /** The status of a queue row, as TransferItem keeps it. */
    @JvmStatic
    fun fromInteger(value: Int): Int = value

    /** The column value for a status that TransferItem keeps. */
    @JvmStatic
    fun getValue(status: Int): Int = status
}
