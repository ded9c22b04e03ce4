package com.meltarix.portal.android.mail.types

/**
 * The sync state of a mail. The ordinal is what the mail table stores: SYNCED (0) shows no sync
 * icon, every other state does.
 */
enum class MailSyncState {
    SYNCED,
    UNSYNCED,
    TEMPORARY,
    REMOTE_SYNCED,
    NOT_SYNCED,
    GENERIC_ERROR,
    NETWORK_ERROR,
    QUOTA_EXCEEDED,
    ATTACHMENTS_LOST,
    MESSAGE_TOO_BIG,
    TOO_BIG_MESSAGE,
}
