/*
 * Copies the current state with the dialog answer, which may be null, and publishes it, so that
 * publishState forwards the answer once.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment

internal class ConfirmationDialogHandler(
    val model: ExternalSharesViewModel
) : Function1<ConfirmationDialogFragment.ConfirmationDialogEvent?, Unit> {

    override operator fun invoke(event: ConfirmationDialogFragment.ConfirmationDialogEvent?) {
        val state = model.sharesState.copy(deleteShareConfirmationDialogEvent = event)
        this.model.publishState(state)
    }
}
