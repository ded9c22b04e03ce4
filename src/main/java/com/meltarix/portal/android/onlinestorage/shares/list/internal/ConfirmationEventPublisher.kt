/*
 * Forwards a confirmation dialog event to the view model by republishing its current shares state
 * with the event attached, so that publishState hands it to observers.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment

private class ConfirmationEventPublisher(private val model: InternalSharesViewModel) :
    Function1<ConfirmationDialogFragment.ConfirmationDialogEvent?, Unit> {
    override fun invoke(event: ConfirmationDialogFragment.ConfirmationDialogEvent?) {
        val oldState = model.sharesState
        oldState.let { model.publishState(InternalSharesState(it.shares, it.state, it.exception, event)) }

    }
}
