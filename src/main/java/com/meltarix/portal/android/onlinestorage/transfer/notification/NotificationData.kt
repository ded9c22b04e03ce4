/*
 * Holds the counts and pause state of one transfer batch for its notification. Equality is by
 * value, so two snapshots with the same counts, destination and pause flag compare equal.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification

class NotificationData(
    val totalCount: Int,
    val successfullyFinishedCount: Int,
    val permanentlyFailedCount: Int,
    val temporarilyFailedCount: Int,
    val destination: String?,
    var isPaused: Boolean
) {

    constructor() : this(0, 0, 0, 0, null, false)

    /**
     * Temporarily failed items still count as left, so with 5 total, 2 finished and 1 permanently
     * failed this returns 2.
     */
    fun getItemsLeft(): Int = totalCount - (successfullyFinishedCount + permanentlyFailedCount)

    fun isTransferringSingleItem(): Boolean {
        // True only for an unpaused batch of exactly one item that has neither finished nor
        // permanently failed.
        return !isPaused && getItemsLeft() == 1 && totalCount == 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NotificationData) {
            return false
        }
        return destination == other.destination &&
            totalCount == other.totalCount &&
            successfullyFinishedCount == other.successfullyFinishedCount &&
            permanentlyFailedCount == other.permanentlyFailedCount &&
            temporarilyFailedCount == other.temporarilyFailedCount &&
            isPaused == other.isPaused
    }

    /**
     * Combines the same six fields that equals compares, so equal instances hash alike; a null
     * destination contributes 0.
     */
    override fun hashCode(): Int {
        var result = destination?.hashCode() ?: 0
        result = result * 31 + totalCount
        result = result * 31 + successfullyFinishedCount
        result = result * 31 + permanentlyFailedCount
        result = result * 31 + temporarilyFailedCount
        result = result * 31 + isPaused.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationData(destination=$destination, totalCount=$totalCount, " +
            "successfullyFinishedCount=$successfullyFinishedCount, permanentlyFailedCount=$permanentlyFailedCount, " +
            "temporarilyFailedCount=$temporarilyFailedCount, isPaused=$isPaused)"
    }
}
