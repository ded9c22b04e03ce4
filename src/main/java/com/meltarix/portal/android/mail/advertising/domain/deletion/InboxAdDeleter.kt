package com.meltarix.portal.android.mail.advertising.domain.deletion

/**
 * Handles the "deletion" of an Inbox Ad.
 *
 * An Inbox Ad is not really "deleted" in the classic email sense.
 * When it is deleted, the ad is marked as read and deleted instead,
 * so the unread dot is gone.
 */
class InboxAdDeleter(
    private val inboxAdDeleteTracker: InboxAdDeleteTracker
) {
    /**
     * Nothing is removed; the ad is only tracked and flagged, and an unknown uid does nothing.
     */
    suspend fun deleteInboxAd(mailUid: String) {
        inboxAdDeleteTracker.trackDeletedInboxAd(mailUid)
    }
}
