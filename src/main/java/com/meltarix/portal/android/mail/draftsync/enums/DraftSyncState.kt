package com.meltarix.portal.android.mail.draftsync.enums

/**
 *
 * Define the status of the remote draft sync
 *
 */
enum class DraftSyncState {

    /**
     * The draft message last version is remote synced.
     */
    SYNCED,

    /**
     * The draft sync is paused due to no connectivity.
     * Doesn't count against messages quota.
     */
    PENDING,

    /**
     * Something happen and the sync of the draft message was not completed.
     * It will be retried.
     * Doesn't count against messages quota.
     */
    GENERIC_ERROR,

    /**
     * The draft message sync failed because the message size is higher than the limit.
     * Doesn't count against messages quota.
     */
    DRAFT_TOO_BIG,

    /**
     * The draft message sync failed because  the mailbox quota was exceeded.
     * Doesn't count against messages quota.
     */
    MAILBOX_QUOTA_EXCEEDED,

    /**
     * The draft message sync failed because of an authorization error.
     * Doesn't count against messages quota.
     */
    AUTHORIZATION_ERROR,

    /**
     * Transient state for draft messages representing a compose action in progress
     * (e.g., forward, reply, reply-all) whose final state is unknown yet.
     */
    TEMPORARY_DRAFT;

    /**
     * Keyed by ordinal, so declaration order is the stored int mapping; inserting or reordering
     * constants changes what saved values mean.
     */
    companion object {
        internal val map = values().associateBy(DraftSyncState::ordinal)

        /**
         * Returns null outside 0..6: fromInt(6) is TEMPORARY_DRAFT, while fromInt(7) and
         * fromInt(-1) are null.
         */
        fun fromInt(type: Int) = map[type]
    }
}
