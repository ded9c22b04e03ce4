/*
 * Room entity for one saved revision of a draft: addressees, subject, priority, read-receipt flag
 * and sync state, with the body stored in a separate file referenced by bodyUri.
 */
package com.meltarix.portal.android.mail.draftsync.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import java.util.Date

@Entity
data class Revision(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val draftId: Long,
    val previousRevisionId: Long? = null,
    val subject: String?,
    val sender: String,
    val from: String?,
    val previewText: String? = null,
    val to: String?,
    val cc: String?,
    val bcc: String?,
    val priority: DraftPriority,
    val dispositionNotificationRequested: Boolean,
    val bodyUri: String?,
    val localQuoteUri: String? = null,
    val draftSyncState: DraftSyncState,
    val creationDate: Date
)
