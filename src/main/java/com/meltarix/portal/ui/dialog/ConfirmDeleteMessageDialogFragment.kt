/*
 * Asks the user to confirm deleting the selected mails, using a custom view with a "don't show
 * again" checkbox. onAttach resolves the listener and onCreate reads whether the message is a
 * draft. On confirmation it deletes through the listener first. If the box is checked, it then
 * turns off one of two confirmation flags: the draft flag in DeleteDraftDialogPreferences or the
 * general flag in ConfirmDeletePreferences.
 */
package com.meltarix.portal.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.core.content.edit
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment

class ConfirmDeleteMessageDialogFragment : GenericDialogFragment() {

    /**
     * Stays false when the draft key is absent from the arguments.
     */
    private var isDraft: Boolean = false
    private lateinit var listener: OnDeleteDialogListener
    private var checkbox: CheckBox? = null
    private lateinit var deleteDraftDialogPreferences: DeleteDraftDialogPreferences
    private lateinit var confirmDeletePreferences : ConfirmDeletePreferences

    interface OnDeleteDialogListener {
        fun directlyDeleteSelectedMails()
    }

    override fun getCustomView(): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.compose_dialog_delete_confirmation, null)
        checkbox = view.findViewById(R.id.composeDontShowAgain)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment takes precedence over the host context, and attaching throws if
        // neither implements the listener.
        listener = parentFragment as? OnDeleteDialogListener ?: (context as? OnDeleteDialogListener)
                ?: throw IllegalArgumentException("OnDeleteDialogListener not implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deleteDraftDialogPreferences =
                DeleteDraftDialogPreferences(requireContext().applicationContext)
        confirmDeletePreferences =
            ConfirmDeletePreferences(requireContext().applicationContext)

        arguments?.let {
            if (it.containsKey("extra.messageIsDraft")) {
                val messageIsDraft = it.getBoolean("extra.messageIsDraft")
                isDraft = messageIsDraft
            }
        }
    }

    override fun onPositiveButtonClicked() {
        listener.directlyDeleteSelectedMails()
        // The checkbox is set in getCustomView, so !! assumes that view was built; deletion has
        // already run whether or not the box is checked.
        if (checkbox!!.isChecked) {
            if (isDraft) {
                // apply() writes asynchronously, as the KTX edit block below also does by default.
                deleteDraftDialogPreferences.prefs.edit()
                    .putBoolean("show_delete_draft_confirmation", false).apply()
            } else {
                confirmDeletePreferences.prefs.edit {
                    putBoolean("show_delete_confirmation", false)
                }
            }
        }
    }
}
