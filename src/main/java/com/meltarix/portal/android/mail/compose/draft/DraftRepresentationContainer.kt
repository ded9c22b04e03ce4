/*
 * Holds a loaded draft for the compose screen.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState

/**
 * DraftLoader fills this with converted attachments in an ArrayList and copies the quote URI and
 * sync state unchanged from the stored draft.
 */
data class DraftRepresentationContainer(
    val composeMailRepresentation: ComposeMailRepresentation,
    val composeAttachments: ArrayList<ComposeAttachmentRepresentation>,
    val localQuoteUri: String?,
    val draftSyncState: DraftSyncState
)
