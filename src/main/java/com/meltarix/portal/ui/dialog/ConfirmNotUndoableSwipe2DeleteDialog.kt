/*
 * Confirms a swipe deletion that cannot be undone. On confirmation it runs neverShowAgainCallback
 * if the box is checked and then reports the mail id to the listener. The negative button and
 * cancelling both go through cancelDeletion, which asks the listener to abort.
 */
package com.meltarix.portal.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment

class ConfirmNotUndoableSwipe2DeleteDialog : GenericDialogFragment() {
    private lateinit var checkbox: CheckBox
    private lateinit var listener: OnConfirmUndoableSwipe
    /**
     * Must be assigned before a confirmation with the box checked, or reading the lateinit
     * property throws.
     */
    lateinit var neverShowAgainCallback: Runnable

    override fun getCustomView(): View {
        val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.compose_dialog_delete_confirmation, null)
        checkbox = view.findViewById(R.id.composeDontShowAgain)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = parentFragment as? OnConfirmUndoableSwipe ?: (context as? OnConfirmUndoableSwipe)
                ?: throw IllegalArgumentException("OnDeleteDialogListener not implemented")
    }

    override fun onPositiveButtonClicked() {
        if (checkbox.isChecked) {
            neverShowAgainCallback.run()
        }

        // getLong yields 0 for a missing key, so the listener then receives 0; it is skipped only
        // when there is no arguments bundle at all.
        arguments?.getLong("mailId")?.also {
            listener.swipeConfirmed(it)
        }
    }

    override fun onNegativeButtonClicked() {
        cancelDeletion()
    }

    override fun onCancel(dialog: DialogInterface) {
        cancelDeletion()
    }

    private fun cancelDeletion() {
        // The id is only tested for presence, which fails only when the arguments bundle is
        // missing.
        val mailId = arguments?.getLong("mailId")
        if (mailId != null) {
            listener.abortDeletion()
        }
    }
}
