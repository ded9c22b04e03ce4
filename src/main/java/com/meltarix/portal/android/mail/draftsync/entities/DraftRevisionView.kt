package com.meltarix.portal.android.mail.draftsync.entities

import androidx.room.DatabaseView

/**
 * Pairs each draft with the ids of its revisions.
 */
@DatabaseView(
    "SELECT draft.id AS draftId, revision.id AS revisionId FROM draft INNER JOIN revision ON draft.id = revision.draft_id"
)
data class DraftRevisionView(
    val draftId: Long,
    val revisionId: Long
)
