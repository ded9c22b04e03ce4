/*
 * Events of the save-to-cloud flow for one compose attachment: snackbars shown for a given
 * Duration, a request to open a move-to-folder screen for an Account2, and move outcomes. Because
 * the interface is sealed, a when over it can cover all five variants without an else branch.
 */
package com.meltarix.portal.android.mail.compose.data

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import kotlin.time.Duration

sealed interface SaveToCloudEvent {

    /**
     * Every variant overrides this, so a handler can read the attachment without first matching
     * the variant.
     */
    val attachment: ComposeAttachmentRepresentation

    data class SaveToCloudSnackbar(
        override val attachment: ComposeAttachmentRepresentation,
        val duration: Duration,
    ) : SaveToCloudEvent

    data class StartMoveToFolderActivity(
        override val attachment: ComposeAttachmentRepresentation,
        val account: Account2,
    ) : SaveToCloudEvent

    data class MoveSavedFileSnackbar(
        override val attachment: ComposeAttachmentRepresentation,
        val saveToCloudId: String,
        val duration: Duration,
    ) : SaveToCloudEvent

    data class MoveSuccessSnackbar(
        override val attachment: ComposeAttachmentRepresentation,
    ) : SaveToCloudEvent

    data class MoveCanceledSnackbar(
        override val attachment: ComposeAttachmentRepresentation,
    ) : SaveToCloudEvent
}
