/*
 * Forwards each move-to-trash confirmation dialog event to the view model by setting it as the
 * current value, so observers receive the latest event.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment

class MoveToTrashDialogEventConsumer(private val model: ExternalShareViewModel) :
    (ConfirmationDialogFragment.ConfirmationDialogEvent) -> Unit {
    override fun invoke(confirmationDialogEvent: ConfirmationDialogFragment.ConfirmationDialogEvent) {
        model.moveToTrashConfirmationDialog.value = confirmationDialogEvent
    }
}
