package com.meltarix.portal.android.mail.mailsync.sync

import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse

/**
 * What a sync of one folder changes locally: the local ids of the mails to delete, and the
 * fetched headers of the mails to update and to insert.
 */
data class SyncChangeSet(
    val messagesToDelete: List<Long>,
    val messagesToUpdate: List<RestMessageHeaderResponse>,
    val messagesToInsert: List<RestMessageHeaderResponse>
)
