/*
 * Defines the contract between the preview screen and its view model: the user actions it can send
 * and the state it renders. Preview wraps actions of the shared unified preview component, and
 * currentAttachmentId is null when no attachment is selected.
 */
package com.meltarix.portal.ui.attachment.preview

import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewAction
import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewState

object MailFilePreviewScreen {
    sealed interface Action {
        data object Download : Action

        data object SaveInCloud : Action

        data object Share : Action

        data object Open : Action

        data object Print : Action

        data class Preview(
            val action: UnifiedPreviewAction,
        ) : Action
    }

    data class State(
        val unifiedPreviewState: UnifiedPreviewState,
        val currentAttachmentId: Long?,
    )
}
