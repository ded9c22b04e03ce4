/*
 * Completes a stop-share request: it copies the view model's current state with the indicator set
 * to DONE and finishOnSuccess set to true, then publishes it so observers of the finish flag
 * receive the change.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import io.reactivex.functions.Action

class FinishOnSuccessAction(private val model: ShareDetailViewModel) : Action {
    override fun run() {
        model.publishState(model.state.let { oldState ->
            ShareDetailState(
                oldState.resource,
                oldState.shareDetail,
                oldState.shareUrl,
                ShareDetailActivity.IndicatorState.DONE,
                oldState.generalError,
                oldState.createShareError,
                oldState.permissionPinValidity,
                true,
                oldState.pinDialogState,
                oldState.isSpinnerWritable,
                oldState.stopShareConfirmationDialogEvent
            )
        })
    }
}
