/*
 * Shows a confirmation dialog for swipe-deleting a mail that cannot be undone, with an option to
 * stop asking that switches the adapter to deleting such swipes directly.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.ui.dialog.ConfirmNotUndoableSwipe2DeleteDialog

class ShowConfirmNotUndoableSwipeDeleteDialog(
        private val fragment: MailListFragment
) : Function1<Long, Unit> {
    override fun invoke(mailId: Long) {
        val transaction = fragment.childFragmentManager.beginTransaction()
        val context = fragment.requireContext()
        val model = fragment.viewModel

        ConfirmNotUndoableSwipe2DeleteDialog().apply {
            neverShowAgainCallback = Runnable {
                model.mailListModuleAdapter.setDirectlyDeleteNotUndoableSwipes()
            }

            arguments = GenericDialogFragment.getGenericArgsBundle(
                    R.string.confirm_not_undoable_swipe_delete_dialog_title,
                    R.string.confirm_not_undoable_swipe_delete_dialog_message,
                    R.string.confirm_not_undoable_swipe_delete_dialog_positive_button,
                    R.string.confirm_not_undoable_swipe_delete_dialog_negative_button,
                    false,
                    context
            ).apply {
                // The mail id travels in the dialog arguments under "mailId".
                putLong("mailId", mailId)
            }
        }.also {
            // The dialog goes on the back stack, so Back dismisses it. show() then adds it with
            // this tag and commits the transaction.
            transaction.addToBackStack(null)
            it.show(transaction, "ConfirmNotUndoableSwipe2DeleteDialog")
        }
    }
}
