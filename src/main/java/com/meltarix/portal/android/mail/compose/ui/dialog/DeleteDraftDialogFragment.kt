/*
 * Asks the user to confirm deleting a draft and calls the host's Listener.deleteDraft on
 * confirmation. A checkbox lets the user stop being asked. That opt-out is stored as
 * "show_delete_draft_confirmation" in preferences obtained from the compose injection component.
 * When the flag is false, onAttach deletes, dismisses and finishes the activity instead of waiting
 * for the dialog. Back presses and outside touches cannot close the dialog, so only its two
 * buttons do.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.R
import dagger.internal.Preconditions

class DeleteDraftDialogFragment : DialogFragment() {

    private var listener: Listener? = null
    private lateinit var checkbox: CheckBox

    /**
     * Resolved on first use, which is the preference check in onAttach.
     */
    private val deleteDraftDialogPreferences: DeleteDraftDialogPreferences by lazy {
        // Throws if the compose module has not been initialised.
        checkNotNull(ComposeModule.composeInjectionComponent).deleteDraftDialogPreferences()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attaching context must be the listener. Any other type fails with
        // IllegalStateException through error().
        when (context) {
            is Listener -> {
                this.listener = context

                // The user opted out of the confirmation, so delete right away
                if (!deleteDraftDialogPreferences.prefs.getBoolean("show_delete_draft_confirmation", true)) {
                    listener?.deleteDraft()
                    dismiss()
                    activity?.finish()
                }
            }
            else -> error("OnDraftChangedListener is not implemented")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val resources = requireContext().resources
        val builder = MaterialAlertDialogBuilder(requireActivity())
            .setTitle(resources.getString(R.string.compose_dialog_confirm_delete_title))
            .setMessage(resources.getString(R.string.compose_dialog_confirm_delete_message))
            .setNegativeButton(resources.getString(R.string.compose_dialog_confirm_delete_cancel_button)) { _, _ -> dismiss() }
            .setPositiveButton(resources.getString(R.string.compose_dialog_confirm_delete_confirm_button)) { _, _ ->
                listener?.deleteDraft()
                // The flag is stored as the inverse of the checkbox. Ticking "don't show again"
                // writes false, so the next onAttach deletes without asking.
                deleteDraftDialogPreferences.prefs.edit()
                    .putBoolean("show_delete_draft_confirmation", !checkbox.isChecked)
                    .apply()
            }
            .setCancelable(false)

        // The checkbox reference is assigned here, and the positive button reads it later.
        val composeDialogView = LayoutInflater.from(context).inflate(R.layout.compose_dialog_delete_confirmation, null)
        checkbox = composeDialogView.findViewById(R.id.composeDontShowAgain)
        builder.setView(composeDialogView)

        return builder.create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    interface Listener {
        fun deleteDraft()
    }
}
