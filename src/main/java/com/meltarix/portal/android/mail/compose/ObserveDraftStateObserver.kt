/*
 * Shows a long toast for each unhandled draft load, save or delete outcome, using the application
 * context.
 */
package com.meltarix.portal.android.mail.compose

import android.widget.Toast
import androidx.lifecycle.Observer
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.util.viewmodel.Event

class ObserveDraftStateObserver<T>(private val activity: MailComposeActivity) : Observer<T> {
    override fun onChanged(event: T) {
        // The observer is generic, but it treats each value as an Event that wraps a DraftState.
        // When contentIfNotHandled gives null, it returns before any toast.
        val draftState = (event as Event<*>).contentIfNotHandled as DraftState? ?: return
        // This when is an expression with no else branch, so it must cover every DraftState.
        // Adding a state will not compile until it is mapped to a message here.
        val messageId = when (draftState) {
            DraftState.LOAD_ERROR -> R.string.compose_load_draft_error
            DraftState.SAVE_NEW_SUCCESS -> R.string.compose_draft_message_saved
            DraftState.SAVE_EXISTING_SUCCESS -> R.string.compose_draft_changes_saved
            DraftState.SAVE_ERROR -> R.string.compose_draft_message_not_saved
            DraftState.DELETE_SUCCESS -> R.string.compose_draft_deleted
            DraftState.DELETE_ERROR -> R.string.compose_delete_draft_error
        }
        Toast.makeText(activity.applicationContext, messageId, Toast.LENGTH_LONG)
            .show()
    }
}
