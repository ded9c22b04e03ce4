/*
 * Shows a confirmation dialog built from the arguments that newInstance sets, and reports the
 * user's answer to ConfirmationDialogEventBus under the event tag. The positive button posts
 * CONFIRMED, while the negative button and a cancel post CANCELED. An event reaches only a subject
 * the bus already holds for that tag. A listener must therefore call getEvents(tag) before the
 * user answers, or the answer is lost.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider

/**
 * Asks the user to confirm an action. The texts and the event tag come in the arguments; the
 * answer goes to ConfirmationDialogEventBus under that tag.
 */
class ConfirmationDialogFragment : DialogFragment() {

    enum class ConfirmationDialogEvent { CONFIRMED, CANCELED }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was not created through newInstance.
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(TITLE_TEXT))
            .setMessage(arguments.getString(MESSAGE_TEXT))
            .setPositiveButton(arguments.getString(POSITIVE_BUTTON_TEXT)) { _, _ ->
                post(ConfirmationDialogEvent.CONFIRMED)
            }
            .setNegativeButton(arguments.getString(NEGATIVE_BUTTON_TEXT)) { _, _ ->
                post(ConfirmationDialogEvent.CANCELED)
            }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        post(ConfirmationDialogEvent.CANCELED)
    }

    fun show(fragmentManager: FragmentManager) {
        // This overload always uses the class's simple name as the fragment tag.
        show(fragmentManager, ConfirmationDialogFragment::class.java.simpleName)
    }

    private fun post(event: ConfirmationDialogEvent) {
        // Without an event tag, nothing is posted.
        val tag = requireArguments().getString(EVENT_TAG) ?: return
        // This plain map lookup, unlike getEvents, creates no subject, so an event for a tag with
        // no subject is dropped.
        ComponentProvider.getApplicationComponent().confirmationDialogEventBus.taggedBuses[tag]?.onNext(event)
    }

    companion object {
        private const val TITLE_TEXT = "title_text"
        private const val MESSAGE_TEXT = "message_text"
        private const val POSITIVE_BUTTON_TEXT = "positive_button_text"
        private const val NEGATIVE_BUTTON_TEXT = "negative_button_text"
        private const val EVENT_TAG = "event_tag"

        @JvmStatic
        fun newInstance(
            title: String,
            message: String,
            positiveButtonText: String,
            negativeButtonText: String,
            eventTag: String,
        ): ConfirmationDialogFragment = ConfirmationDialogFragment().apply {
            // Fragment arguments survive recreation, so the dialog rebuilds its texts after a
            // configuration change.
            arguments = Bundle().apply {
                putString(TITLE_TEXT, title)
                putString(MESSAGE_TEXT, message)
                putString(POSITIVE_BUTTON_TEXT, positiveButtonText)
                putString(NEGATIVE_BUTTON_TEXT, negativeButtonText)
                putString(EVENT_TAG, eventTag)
            }
        }
    }
}
