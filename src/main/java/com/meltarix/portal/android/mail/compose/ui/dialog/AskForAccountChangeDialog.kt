/*
 * Shows a confirmation dialog about switching the compose identity, which also discards
 * attachments, and reports a positive answer to the host activity. The activity must implement
 * AskForAccountChangeResult, and the fragment needs an arguments bundle holding the target
 * identity under "identity". The negative button only dismisses.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity

class AskForAccountChangeDialog : DialogFragment() {

    private lateinit var askForAccountChangeResult: AskForAccountChangeResult

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the host activity does not implement the callback
        // interface.
        askForAccountChangeResult = activity as AskForAccountChangeResult

        // requireArguments throws if no bundle was set. A missing "identity" key yields null, and
        // then the positive button only dismisses without calling back.
        val identityToChangeTo = requireArguments().getParcelable<ComposeIdentity>("identity")

        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.compose_dialog_ask_for_account_change_title)
            .setMessage(R.string.compose_dialog_ask_for_account_change_text)
            .setPositiveButton(R.string.compose_dialog_ask_for_account_change_positive_button_text) { _, _ ->
                dismissAllowingStateLoss()
                identityToChangeTo?.let { askForAccountChangeResult.changeAccountAndDiscardAttachments(it) }
            }
            .setNegativeButton(R.string.compose_dialog_ask_for_account_change_negative_button_text) { _, _ -> dismissAllowingStateLoss() }
        return builder.create()
    }

    interface AskForAccountChangeResult {
        fun changeAccountAndDiscardAttachments(identityToChangeTo: ComposeIdentity)
    }
}
