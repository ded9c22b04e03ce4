package com.meltarix.portal.android.mail.outboxsync.enums

/**
 * Sync state of an outbox mail, stored as its ordinal (SENDING is 1 in the outbox queries).
 */
enum class OutboxSyncState {
    PENDING,
    SENDING,
    ERROR;

    companion object {
        fun fromInt(integer: Int): OutboxSyncState = values()[integer]
    }
}
