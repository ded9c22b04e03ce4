/*
 * Holds one mail draft as an immutable value: its account, addressing, subject, preview,
 * references to body and quote content, sync state, priority and read or flag status.
 */
package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import java.util.Date

/**
 * Five fields have defaults (draftId and creationTime 0, hasAttachments false, uid and
 * previousDraftVersionId null), so callers may omit them; every field is val, so changes go
 * through copy().
 */
public data class DraftRepresentation(
    public val draftId: Long = 0,
    public val accountId: Long,
    public val date: Date?,
    public val draftSyncState: DraftSyncState,
    public val bodyUri: String?,
    public val localQuoteUri: String?,
    public val subject: String,
    public val sender: String,
    public val from: String,
    public val previewText: String,
    public val uid: String? = null,
    public val to: String,
    public val cc: String,
    public val bcc: String,
    public val priority: DraftPriority,
    public val dispositionNotificationRequested: Boolean,
    public val previousDraftVersionId: Long? = null,
    public val isRead: Boolean,
    public val isFlagged: Boolean,
    public val creationTime: Long = 0,
    public val hasAttachments: Boolean = false
)
